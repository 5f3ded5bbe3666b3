package com.dordenia.common.utils

import prefs.PreferenceHelper

/**
 * The device's last located position as (latitude, longitude), read from the saved
 * "longitude,latitude" pair; null when none was saved or it does not parse.
 */
fun currentLocation(): Pair<Double, Double>? {
    val lonLat = PreferenceHelper.getString("last_location_lon_lat_key", null) ?: return null
    val parts = lonLat.split(",")
    if (parts.size != 2) {
        return null
    }
    val longitude = parts[0].trim().toDoubleOrNull() ?: return null
    val latitude = parts[1].trim().toDoubleOrNull() ?: return null
    return Pair(latitude, longitude)
}
