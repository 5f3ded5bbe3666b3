/*
 * One drawer row's weather, with every value kept as a server string. weatherCode is a second
 * getter for weatherType. formatTemperature joins the low and high into one label, in that order.
 */
package com.zalnevan.weather.module.weather.objects.menu;

import java.io.Serializable;

/** The short weather of a city in the drawer: condition and the day's high and low. */
public class MenuWeather implements Serializable {
    private String cityId;
    private String weatherType;
    private String weatherDesc;
    private String maxTemperature;
    private String minTemperature;

    public String getCityId() { return cityId; }
    public void setCityId(String cityId) { this.cityId = cityId; }
    public String getWeatherType() { return weatherType; }
    public void setWeatherType(String weatherType) { this.weatherType = weatherType; }
    /**
     * This returns the same field as getWeatherType and has no setter of its own; change it
     * through setWeatherType.
     */
    public String weatherCode() { return weatherType; }
    public String getWeatherDesc() { return weatherDesc; }
    public void setWeatherDesc(String weatherDesc) { this.weatherDesc = weatherDesc; }
    public String getMaxTemperature() { return maxTemperature; }
    public void setMaxTemperature(String maxTemperature) { this.maxTemperature = maxTemperature; }
    public String getMinTemperature() { return minTemperature; }
    public void setMinTemperature(String minTemperature) { this.minTemperature = minTemperature; }

    /** "min~max°", or null without temperatures. */
    public String formatTemperature() {
        // Both values are required. They are joined as given, without parsing: min "12" and max
        // "20" give "12~20°", while empty strings give "~°".
        if (minTemperature == null || maxTemperature == null) return null;
        return minTemperature + "~" + maxTemperature + "°";
    }
}
