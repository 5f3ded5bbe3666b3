package com.zalnevan.weather.module.weather.objects.menu;

import java.io.Serializable;
import java.util.List;

/** The answer to the menu weather call: one entry per asked city. */
public class MenuResponse implements Serializable {
    private List<MenuWeather> weatherList;

    public List<MenuWeather> getWeatherList() { return weatherList; }
    public void setWeatherList(List<MenuWeather> weatherList) { this.weatherList = weatherList; }
}
