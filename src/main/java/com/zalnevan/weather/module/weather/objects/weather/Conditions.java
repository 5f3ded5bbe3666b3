/*
 * The current conditions, with most readings held as strings. A nested Background picks the home
 * background, and a nested Precipitation says whether something is falling now. Several getters
 * are aliases of the same field: getConditionCode and getWeatherType read conditionCode, and
 * getWeatherText, getConditionText, getConditionDesc and getWeatherDesc all read weatherText.
 * Setting one of these fields therefore changes every alias at once, and none of the aliases has a
 * setter of its own.
 */
package com.zalnevan.weather.module.weather.objects.weather;

import java.io.Serializable;

/** The weather now; the condition text and code go by several names among the callers. */
public class Conditions implements Serializable {
    /**
     * getWeatherType reads this too; set it through setConditionCode.
     */
    private String conditionCode;
    private String temperature;
    private String weatherText;
    private String windDirection;
    private String windSpeed;
    private String humidity;
    private String feelsLike;
    private String pressure;
    private String visibility;
    private Precipitation precipitation;
    /**
     * This stays null until set; it is separate from the other condition fields and may be shared
     * with the background views.
     */
    private Background background;
    /**
     * This is an Integer, so it is null when absent, and it is unrelated to the Background's own
     * type.
     */
    private Integer type;
    /**
     * This is a primitive long, so it reads 0 when never set, not null.
     */
    private long updateTime;

    public String getConditionCode() { return conditionCode; }
    public void setConditionCode(String conditionCode) { this.conditionCode = conditionCode; }
    /**
     * This alias has no setter, so writing the code through setConditionCode is the only way to
     * change it.
     */
    public String getWeatherType() { return conditionCode; }
    public String getTemperature() { return temperature; }
    public void setTemperature(String temperature) { this.temperature = temperature; }
    public String getWeatherText() { return weatherText; }
    public void setWeatherText(String weatherText) { this.weatherText = weatherText; }
    /**
     * This getter and the two below read weatherText, the same field as getWeatherText.
     */
    public String getConditionText() { return weatherText; }
    public String getConditionDesc() { return weatherText; }
    public String getWeatherDesc() { return weatherText; }
    public String getWindDirection() { return windDirection; }
    public void setWindDirection(String windDirection) { this.windDirection = windDirection; }
    public String getWindSpeed() { return windSpeed; }
    public void setWindSpeed(String windSpeed) { this.windSpeed = windSpeed; }
    public String getHumidity() { return humidity; }
    public void setHumidity(String humidity) { this.humidity = humidity; }
    public String getFeelsLike() { return feelsLike; }
    public void setFeelsLike(String feelsLike) { this.feelsLike = feelsLike; }
    public String getPressure() { return pressure; }
    public void setPressure(String pressure) { this.pressure = pressure; }
    public String getVisibility() { return visibility; }
    public void setVisibility(String visibility) { this.visibility = visibility; }
    public Precipitation getPrecipitation() { return precipitation; }
    public void setPrecipitation(Precipitation precipitation) { this.precipitation = precipitation; }
    public Background getBackground() { return background; }
    public void setBackground(Background background) { this.background = background; }
    public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }
    public long getUpdateTime() { return updateTime; }
    public void setUpdateTime(long updateTime) { this.updateTime = updateTime; }

    /** Rain or snow falling now at the location, with its text. */
    public static class Precipitation implements Serializable {
        /**
         * This is false unless set; description may be null even while it is true.
         */
        private boolean raining;
        private String description;

        public boolean isRaining() { return raining; }
        public void setRaining(boolean raining) { this.raining = raining; }
        public String getDescription() { return description; }
        public void setDescription(String description) { this.description = description; }
    }
}
