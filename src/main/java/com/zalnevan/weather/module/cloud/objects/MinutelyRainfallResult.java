package com.zalnevan.weather.module.cloud.objects;

import java.util.List;

/** The rain at a point for the next two hours. */
public class MinutelyRainfallResult {
    private Rainfall data;

    public Rainfall getData() { return data; }
    public void setData(Rainfall data) { this.data = data; }

    /** A summary and one intensity (mm/h) per minute from time on. */
    public static class Rainfall {
        private String description;
        private long time;
        private List<Double> precipitation;

        public String getDescription() { return description; }
        public void setDescription(String description) { this.description = description; }
        public long getTime() { return time; }
        public void setTime(long time) { this.time = time; }
        public List<Double> getPrecipitation() { return precipitation; }
        public void setPrecipitation(List<Double> precipitation) { this.precipitation = precipitation; }
    }
}
