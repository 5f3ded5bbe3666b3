/*
 * Serializable news channel read from the JSON fields id and name, defaulting to 0 and null.
 */
package com.zalnevan.weather.home.news.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NewsChannel : Serializable {
    @SerializedName("id")
    val channelId = 0
    @SerializedName("name")
    val channelName: String? = null
}
