/*
 * Holds one forecast hour as settable fields, mostly strings kept as given, with a few alias
 * getters and small formatting helpers for display. getCalendar converts the stored epoch time in
 * the default time zone and returns a new instance on each call, so callers may change it. Like
 * the daily class, it is Serializable without a fixed serialVersionUID, so changing its fields
 * breaks reading older serialized copies.
 */
package com.zalnevan.weather.module.weather.objects.weather;

import java.io.Serializable;
import java.util.Calendar;

/** One hour of the forecast. */
public class HourWeather implements Serializable {
    private long time;
    private String temperature;
    private String humidity;
    /**
     * windSpeed is separate from windLevel and does not feed getWindText.
     */
    private String windSpeed;
    private String windDirection;
    private String windLevel;
    private String pressure;
    private String visibility;
    private String airQualityLevel;
    private String aqi;
    /**
     * getIconCode reads this code, while getCondition reads description, unlike the daily class,
     * where getCondition returns a text field.
     */
    private String conditionCode;
    private String description;
    private String rainText;
    private boolean hotDay;
    private boolean coldDay;
    private boolean rainOrSnow;

    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public long getTimeMillis() { return time; }
    /** A new Calendar at this hour's time. */
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }
    public String getTemperature() { return temperature; }
    public void setTemperature(String temperature) { this.temperature = temperature; }
    public String getHumidity() { return humidity; }
    public void setHumidity(String humidity) { this.humidity = humidity; }
    public String getWindSpeed() { return windSpeed; }
    public void setWindSpeed(String windSpeed) { this.windSpeed = windSpeed; }
    public String getWindDirection() { return windDirection; }
    public void setWindDirection(String windDirection) { this.windDirection = windDirection; }
    public String getPressure() { return pressure; }
    public void setPressure(String pressure) { this.pressure = pressure; }
    public String getVisibility() { return visibility; }
    public void setVisibility(String visibility) { this.visibility = visibility; }
    public String getAirQualityLevel() { return airQualityLevel; }
    public void setAirQualityLevel(String airQualityLevel) { this.airQualityLevel = airQualityLevel; }
    public String getAqi() { return aqi; }
    public void setAqi(String aqi) { this.aqi = aqi; }
    public String getConditionCode() { return conditionCode; }
    public void setConditionCode(String conditionCode) { this.conditionCode = conditionCode; }
    public String getIconCode() { return conditionCode; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getCondition() { return description; }
    /** Wind text shown under an hour: direction and level. */
    public String getWindText() {
        // No separator is inserted: direction "NE" and level "3" give "NE3". Only a direction
        // gives "NE", only a level gives "3", and neither gives null rather than an empty string.
        if (windDirection == null) return windLevel;
        return windLevel == null ? windDirection : windDirection + windLevel;
    }
    /** Rain text shown under an hour. */
    public String getRainText() { return rainText; }
    public boolean isHotDay() { return hotDay; }
    public boolean isColdDay() { return coldDay; }
    public boolean isRainOrSnow() { return rainOrSnow; }

    public String formatTemperature(String unit) {
        // The unit is appended without a space: "25" with "°" gives "25°"; a missing temperature
        // gives "--" without the unit.
        return temperature == null ? "--" : temperature + unit;
    }
}
