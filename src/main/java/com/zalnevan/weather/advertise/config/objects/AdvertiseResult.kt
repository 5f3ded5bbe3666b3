package com.zalnevan.weather.advertise.config.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The ad config of the server: each slot's policy, the self-served ads by slot, the rapid flag. */
class AdvertiseResult : Serializable {

    @SerializedName("rapid_ad_strategy")
    var rapidAdStrategy: Boolean = false

    @SerializedName("policies")
    var policies: HashMap<String, AdvertisePolicy>? = null

    @SerializedName("self_ads")
    var selfAds: HashMap<String, AdvertiseSelf>? = null
}
