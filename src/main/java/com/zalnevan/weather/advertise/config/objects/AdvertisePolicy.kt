package com.zalnevan.weather.advertise.config.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A slot's providers, tried in this order ("zalnevan", "csj", "baidu", "gromore" or "nul"). */
class AdvertisePolicy(
    @SerializedName("first") private val first: String? = null,
    @SerializedName("second") private val second: String? = null,
    @SerializedName("third") private val third: String? = null
) : Serializable {

    fun getFirstSource(): String? = first

    fun getSecondSource(): String? = second

    fun getThirdSource(): String? = third

    /** True when at least one provider is named. */
    fun isValid(): Boolean = !first.isNullOrEmpty() || !second.isNullOrEmpty() || !third.isNullOrEmpty()
}
