package com.zalnevan.weather.module.weather.objects.weather;

import java.io.Serializable;

/** A city's air quality now; aqi, base and aqiBase are one reading under the names callers use. */
public class AirQuality implements Serializable {
    private AqiBase aqiBase;
    private Long publishTime;
    private AqiRank aqiRank;

    public AqiBase getAqiBase() { return aqiBase; }
    public void setAqiBase(AqiBase aqiBase) { this.aqiBase = aqiBase; }
    public AqiBase getAqi() { return aqiBase; }
    public AqiBase getBase() { return aqiBase; }
    public Long getPublishTime() { return publishTime; }
    public void setPublishTime(Long publishTime) { this.publishTime = publishTime; }
    public AqiRank getAqiRank() { return aqiRank; }
    public void setAqiRank(AqiRank aqiRank) { this.aqiRank = aqiRank; }

    /** The share of cities whose air is worse, in percent. */
    public static class AqiRank implements Serializable {
        private String percent;

        public String getPercent() { return percent; }
        public void setPercent(String percent) { this.percent = percent; }
    }
}
