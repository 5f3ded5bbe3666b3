/*
 * Bundles all weather data of one city into nested Serializable holders that are filled through
 * setters and read back through getters and aliases. The lookup methods search only
 * dailyForecasts: findDailyWeather matches a time by year and day of year in the default time
 * zone, and the today, tomorrow and yesterday getters feed it the current clock shifted by whole
 * days. futureForecasts is kept apart and is never searched, so a day that sits only in that list
 * is not found by these lookups. The nested classes hold tips, update times and media urls, with
 * no logic of their own.
 */
package com.zalnevan.weather.module.weather.objects.weather;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

/**
 * A city's whole weather as the server sends it: now, hours, days (from yesterday), the days after
 * the fifteen-day list up to day 40, air quality, alerts, tips and extras.
 */
public class WeatherObject implements Serializable {
    private BaseInfos baseInfos;
    /**
     * conditions alone decides isAvailable; the other parts may be null even for data that counts
     * as available.
     */
    private Conditions conditions;
    private AirQuality airQuality;
    private List<PreAlert> preAlerts;
    private List<HourWeather> hourlyWeathers;
    private List<DailyWeather> dailyForecasts;
    /**
     * getFortyWeathers returns this list itself, not a copy, so changes made through it show here.
     */
    private List<DailyWeather> futureForecasts;
    private DailyTips dailyTips;
    private Extras extras;

    public BaseInfos getBaseInfos() { return baseInfos; }
    public void setBaseInfos(BaseInfos baseInfos) { this.baseInfos = baseInfos; }
    public Conditions getConditions() { return conditions; }
    public void setConditions(Conditions conditions) { this.conditions = conditions; }
    public AirQuality getAirQuality() { return airQuality; }
    public void setAirQuality(AirQuality airQuality) { this.airQuality = airQuality; }
    public List<PreAlert> getPreAlerts() { return preAlerts; }
    public void setPreAlerts(List<PreAlert> preAlerts) { this.preAlerts = preAlerts; }
    public List<PreAlert> getAlerts() { return preAlerts; }
    public List<HourWeather> getHourlyWeathers() { return hourlyWeathers; }
    public void setHourlyWeathers(List<HourWeather> hourlyWeathers) { this.hourlyWeathers = hourlyWeathers; }
    public List<HourWeather> getHourWeathers() { return hourlyWeathers; }
    public List<DailyWeather> getDailyForecasts() { return dailyForecasts; }
    public void setDailyForecasts(List<DailyWeather> dailyForecasts) { this.dailyForecasts = dailyForecasts; }
    public List<DailyWeather> getDailyWeathers() { return dailyForecasts; }
    public List<DailyWeather> getFutureForecasts() { return futureForecasts; }
    public void setFutureForecasts(List<DailyWeather> futureForecasts) { this.futureForecasts = futureForecasts; }
    public List<DailyWeather> getFortyWeathers() { return futureForecasts; }
    public DailyTips getDailyTips() { return dailyTips; }
    public void setDailyTips(DailyTips dailyTips) { this.dailyTips = dailyTips; }
    public Extras getExtras() { return extras; }
    public void setExtras(Extras extras) { this.extras = extras; }

    /** Usable data has the weather now. */
    public boolean isAvailable() { return conditions != null; }

    /** The day of the daily list that holds the given time, or null. */
    public DailyWeather findDailyWeather(long timeMillis) {
        // A missing list gives null, the same result as no matching day, so callers cannot tell
        // the two apart.
        if (dailyForecasts == null) {
            return null;
        }
        Calendar wanted = Calendar.getInstance();
        wanted.setTimeInMillis(timeMillis);
        for (DailyWeather day : dailyForecasts) {
            Calendar calendar = day.getCalendar();
            // Comparing year and day of year rather than millis lets any time of day match: a day
            // stored at 00:00 matches a request for 23:30 of that same local day. The scan returns
            // the first match, so a duplicate day later in the list is never returned.
            if (calendar.get(Calendar.YEAR) == wanted.get(Calendar.YEAR)
                    && calendar.get(Calendar.DAY_OF_YEAR) == wanted.get(Calendar.DAY_OF_YEAR)) {
                return day;
            }
        }
        return null;
    }

    /**
     * Starts from the current time, so results shift at local midnight; the time of day is carried
     * along but does not matter to the day match.
     */
    private DailyWeather dayFromToday(int offset) {
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_MONTH rolls over month and year ends, so offset -1 on the first of a
        // month reaches the last day of the month before.
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return findDailyWeather(calendar.getTimeInMillis());
    }

    public DailyWeather getTodayWeather() { return dayFromToday(0); }
    public DailyWeather getDailyWeather() { return dayFromToday(0); }
    public DailyWeather getTomorrowWeather() { return dayFromToday(1); }
    public DailyWeather getYesterdayWeather() { return dayFromToday(-1); }

    /** When the server issued this weather. */
    public static class BaseInfos implements Serializable {
        /**
         * Epoch time of issue; a primitive, so 0 when never set.
         */
        private long updateTime;

        public long getUpdateTime() { return updateTime; }
        public void setUpdateTime(long updateTime) { this.updateTime = updateTime; }
    }

    /** The forty-day texts: a template whose "%s" marks take the highlights, and the trend tips. */
    public static class DailyTips implements Serializable {
        /**
         * The template and highlights stay separate here; substitution is left to whoever reads
         * these fields.
         */
        private String template;
        private List<String> highlights;
        private TempTips temp;
        private RainTips rain;

        public String getTemplate() { return template; }
        public void setTemplate(String template) { this.template = template; }
        public List<String> getHighlights() { return highlights; }
        public void setHighlights(List<String> highlights) { this.highlights = highlights; }
        public TempTips getTemp() { return temp; }
        public void setTemp(TempTips temp) { this.temp = temp; }
        public RainTips getRain() { return rain; }
        public void setRain(RainTips rain) { this.rain = rain; }
    }

    /** The temperature trend: 1 warmer, -1 colder. */
    public static class TempTips implements Serializable {
        private String desc;
        private List<String> keywords;
        private HighestLowestInfo highestLowestInfo;
        /**
         * updateTime is a boxed Long here, unlike in BaseInfos, so it can be null.
         */
        private Long updateTime;
        /**
         * hasLowerTemperature and hasHigherTemperature are read through getHas-style getters, so
         * bean tools see properties named hasLowerTemperature and hasHigherTemperature.
         */
        private boolean hasLowerTemperature;
        private boolean hasHigherTemperature;
        /**
         * trend is boxed: null means no trend was given, distinct from the values 1 and -1; other
         * integers pass through unchecked.
         */
        private Integer trend;

        public String getDesc() { return desc; }
        public void setDesc(String desc) { this.desc = desc; }
        public List<String> getKeywords() { return keywords; }
        public void setKeywords(List<String> keywords) { this.keywords = keywords; }
        public HighestLowestInfo getHighestLowestInfo() { return highestLowestInfo; }
        public void setHighestLowestInfo(HighestLowestInfo info) { this.highestLowestInfo = info; }
        public Long getUpdateTime() { return updateTime; }
        public void setUpdateTime(Long updateTime) { this.updateTime = updateTime; }
        public boolean getHasLowerTemperature() { return hasLowerTemperature; }
        public void setHasLowerTemperature(boolean value) { this.hasLowerTemperature = value; }
        public boolean getHasHigherTemperature() { return hasHigherTemperature; }
        public void setHasHigherTemperature(boolean value) { this.hasHigherTemperature = value; }
        public Integer getTrend() { return trend; }
        public void setTrend(Integer trend) { this.trend = trend; }
    }

    public static class HighestLowestInfo implements Serializable {
        /**
         * Holds only a text line for the temperature tips.
         */
        private String text;

        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
    }

    public static class RainTips implements Serializable {
        private String desc;
        private List<String> keywords;
        /**
         * Same shape as the temperature tips, minus the extremes, flags and trend.
         */
        private Long updateTime;

        public String getDesc() { return desc; }
        public void setDesc(String desc) { this.desc = desc; }
        public List<String> getKeywords() { return keywords; }
        public void setKeywords(List<String> keywords) { this.keywords = keywords; }
        public Long getUpdateTime() { return updateTime; }
        public void setUpdateTime(Long updateTime) { this.updateTime = updateTime; }
    }

    /** The city's voice broadcast (an mp3 url), satellite frames and weather video. */
    public static class Extras implements Serializable {
        private String voiceText;
        private List<Satellite> satellites;
        private VideoInfo videoInfo;

        public String getVoiceText() { return voiceText; }
        public void setVoiceText(String voiceText) { this.voiceText = voiceText; }
        public List<Satellite> getSatellites() { return satellites; }
        public void setSatellites(List<Satellite> satellites) { this.satellites = satellites; }
        public VideoInfo getVideoInfo() { return videoInfo; }
        public void setVideoInfo(VideoInfo videoInfo) { this.videoInfo = videoInfo; }
    }

    public static class Satellite implements Serializable {
        /**
         * Each satellite frame and the video are plain url strings with no parsing or checks.
         */
        private String url;

        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
    }

    public static class VideoInfo implements Serializable {
        private String videoUrl;

        public String getVideoUrl() { return videoUrl; }
        public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
    }
}
