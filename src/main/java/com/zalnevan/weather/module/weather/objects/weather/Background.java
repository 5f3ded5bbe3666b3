/*
 * A plain holder of a background choice. getBackgroundType is a second getter for type. reset
 * clears every field so the object can be reused, and initDefault builds on reset to make the
 * still default.
 */
package com.zalnevan.weather.module.weather.objects.weather;

import java.io.Serializable;

/** The home background for a condition: type 0 a still image, 1 an animated one. */
public class Background implements Serializable {
    private Integer type;
    private String code;
    private String resource;
    private String extra;
    private String variant;
    private String weatherType;
    /**
     * daytime defaults to true, and reset sets it back to true rather than false.
     */
    private boolean daytime = true;

    public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }
    /**
     * This reads the same type field as getType; it has no setter of its own.
     */
    public Integer getBackgroundType() { return type; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getResource() { return resource; }
    public void setResource(String resource) { this.resource = resource; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
    public String getVariant() { return variant; }
    public void setVariant(String variant) { this.variant = variant; }
    public String getWeatherType() { return weatherType; }
    public void setWeatherType(String weatherType) { this.weatherType = weatherType; }
    public boolean isDaytime() { return daytime; }
    public void setDaytime(boolean daytime) { this.daytime = daytime; }

    /**
     * Every nullable field goes back to null, so an object filled for one condition carries no
     * code, resource or variant into the next.
     */
    public void reset() {
        type = null;
        code = null;
        resource = null;
        extra = null;
        variant = null;
        weatherType = null;
        daytime = true;
    }

    /** The still background of a clear sky. */
    public void initDefault() {
        // Resetting first means no leftover resource or variant survives. The result is type 0 and
        // weatherType "0", with everything else as after reset.
        reset();
        type = 0;
        weatherType = "0";
    }
}
