package com.zalnevan.weather.module.weather.objects.weather;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

/** One day of the forecast; callers read several fields under more than one name. */
public class DailyWeather implements Serializable {
    private long timeMillis;
    private String dayConditionCode;
    private String nightConditionCode;
    private String dayText;
    private String nightText;
    private String conditionText;
    private String maxTemperature;
    private String minTemperature;
    private String highTempText;
    private String aqi;
    private String tagCode;
    private String windText;
    private String extraText;
    private String windDirection;
    private String windLevel;
    private String humidity;
    private String pressure;
    private String rainProbability;
    private String visibility;
    private List<LiveIndex> liveIndexes;
    private Long sunrise;
    private Long sunset;
    private boolean holiday;
    private boolean workday;
    private boolean lowerTemperature;
    private boolean higherTemperature;
    private boolean hotDay;
    private boolean coldDay;
    private boolean rainy;
    private boolean snowy;

    public long getTimeMillis() { return timeMillis; }
    public void setTimeMillis(long timeMillis) { this.timeMillis = timeMillis; }
    public long getDateMillis() { return timeMillis; }
    public long getTime() { return timeMillis; }
    public long date() { return timeMillis; }
    /** A new Calendar on every call: callers move it. */
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar;
    }

    public String getDayConditionCode() { return dayConditionCode; }
    public void setDayConditionCode(String code) { this.dayConditionCode = code; }
    public String getDayIconCode() { return dayConditionCode; }
    public String getDayCondition() { return dayConditionCode; }
    public String getDayWeather() { return dayConditionCode; }
    public String getConditionCode() { return dayConditionCode; }
    public String getIconCode() { return dayConditionCode; }
    public String getNightConditionCode() { return nightConditionCode; }
    public void setNightConditionCode(String code) { this.nightConditionCode = code; }
    public String getNightIconCode() { return nightConditionCode; }
    public String getNightCondition() { return nightConditionCode; }
    public String getNightWeather() { return nightConditionCode; }

    public String getDayText() { return dayText; }
    public void setDayText(String dayText) { this.dayText = dayText; }
    public String getNightText() { return nightText; }
    public void setNightText(String nightText) { this.nightText = nightText; }
    public String getConditionText() { return conditionText; }
    public void setConditionText(String conditionText) { this.conditionText = conditionText; }
    public String getCondition() { return conditionText; }

    public String getMaxTemperature() { return maxTemperature; }
    public void setMaxTemperature(String maxTemperature) { this.maxTemperature = maxTemperature; }
    public String getHighTemp() { return maxTemperature; }
    public String getMaxTemp() { return maxTemperature; }
    public String getMinTemperature() { return minTemperature; }
    public void setMinTemperature(String minTemperature) { this.minTemperature = minTemperature; }
    public String getLowTemp() { return minTemperature; }
    public String getMinTemp() { return minTemperature; }
    public String getHighTempText() { return highTempText; }
    public void setHighTempText(String highTempText) { this.highTempText = highTempText; }
    public String getHighestTemp() { return highTempText; }

    /** "min~max" followed by the unit, "--" without temperatures. */
    public String getTemperatureRange(String unit) {
        if (minTemperature == null || maxTemperature == null) return "--";
        return minTemperature + "~" + maxTemperature + unit;
    }
    public String formatTemperatureRange(String unit) { return getTemperatureRange(unit); }
    public String formatTemperature(String unit) { return getTemperatureRange(unit); }
    public String formatTemp(String unit) { return getTemperatureRange(unit); }
    public String getTemperatureText() { return getTemperatureRange("°"); }
    public String getTempRange() { return getTemperatureRange("°"); }

    public String getAqi() { return aqi; }
    public void setAqi(String aqi) { this.aqi = aqi; }
    public String getAqiValue() { return aqi; }
    public String getTagCode() { return tagCode; }
    public void setTagCode(String tagCode) { this.tagCode = tagCode; }
    public String getWindText() { return windText; }
    public void setWindText(String windText) { this.windText = windText; }
    public String getExtraText() { return extraText; }
    public void setExtraText(String extraText) { this.extraText = extraText; }
    public String getWindDirection() { return windDirection; }
    public void setWindDirection(String windDirection) { this.windDirection = windDirection; }
    public String getWindLevel() { return windLevel; }
    public void setWindLevel(String windLevel) { this.windLevel = windLevel; }
    /** Direction and level joined by the separator. */
    public String windDescription(String separator) {
        return (windDirection == null ? "" : windDirection) + separator + (windLevel == null ? "" : windLevel);
    }
    public String getHumidity() { return humidity; }
    public void setHumidity(String humidity) { this.humidity = humidity; }
    public String getPressure() { return pressure; }
    public void setPressure(String pressure) { this.pressure = pressure; }
    public String getRainProbability() { return rainProbability; }
    public void setRainProbability(String rainProbability) { this.rainProbability = rainProbability; }
    public String getVisibility() { return visibility; }
    public void setVisibility(String visibility) { this.visibility = visibility; }
    public List<LiveIndex> getLiveIndexes() { return liveIndexes; }
    public void setLiveIndexes(List<LiveIndex> liveIndexes) { this.liveIndexes = liveIndexes; }
    public Long getSunrise() { return sunrise; }
    public void setSunrise(Long sunrise) { this.sunrise = sunrise; }
    public Long getSunset() { return sunset; }
    public void setSunset(Long sunset) { this.sunset = sunset; }

    public boolean isHoliday() { return holiday; }
    public boolean isWorkday() { return workday; }
    public boolean isLowerTemperature() { return lowerTemperature; }
    public boolean isHigherTemperature() { return higherTemperature; }
    public boolean isHotDay() { return hotDay; }
    public boolean isColdDay() { return coldDay; }
    public boolean isRainy() { return rainy; }
    public boolean isSnowy() { return snowy; }
    public boolean isRainAndSnow() { return rainy && snowy; }
    public boolean isRainOrSnow() { return rainy || snowy; }
    public boolean hasPrecipitation() { return rainy || snowy; }
    /** A day counts when it has a date and both temperatures. */
    public boolean isValid() { return timeMillis > 0 && maxTemperature != null && minTemperature != null; }
    public boolean isAvailable() { return isValid(); }
}
