/*
 * Turns a stored menu city into the id, type and location string a weather request needs. For a
 * location-based city it prefers the last saved coordinate string from preferences over the city's
 * own "longitude,latitude".
 */
package com.zalnevan.weather.module.weather

import com.dordenia.database.core.model.DBMenuCity
import app.preference.PreferenceHelper

class CityQuery {
    var cityId: String?
        private set

    var cityType: Int = 0
        private set

    var location: String?
        private set

    constructor(menuCity: DBMenuCity?) {
        this.cityId = null
        this.location = null
        // A null city leaves cityId and location null, so isValid returns false and fetchWeather
        // sends no request.
        if (menuCity != null) {
            this.cityId = menuCity.cityId
            this.cityType = menuCity.cityType
            val lastLocation = PreferenceHelper.BooleanPrefs.getString("last_location_lon_lat_key", null)
            this.location =
                if (menuCity.isLocation() && !lastLocation.isNullOrEmpty()) {
                    lastLocation
                } else {
                    "${menuCity.longitude},${menuCity.latitude}"
                }
        }
    }

    fun isValid(): Boolean {
        return !cityId.isNullOrEmpty() && !location.isNullOrEmpty()
    }

}
