package com.zalnevan.weather.module.cloud.objects;

import java.util.List;

/** One satellite cloud frame: its image and the map corners it covers [lat1, lon1, lat2, lon2]. */
public class SatelliteCloudImage {
    private String url;
    private List<Double> bounds;
    private long time;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public List<Double> getBounds() { return bounds; }
    public void setBounds(List<Double> bounds) { this.bounds = bounds; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
}
