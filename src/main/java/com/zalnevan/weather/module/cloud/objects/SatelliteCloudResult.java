/*
 * Holds the list of satellite cloud frames; images stays null until it is set.
 */
package com.zalnevan.weather.module.cloud.objects;

import java.util.List;

/** The satellite cloud frames, oldest first. */
public class SatelliteCloudResult {
    private List<SatelliteCloudImage> images;

    public List<SatelliteCloudImage> getImages() { return images; }
    public void setImages(List<SatelliteCloudImage> images) { this.images = images; }
}
