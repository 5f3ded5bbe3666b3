package com.zalnevan.statistic.http.objects

import com.google.gson.annotations.SerializedName

/** The stats server's answer to a device registration. */
class RegisterDeviceResult {
    @SerializedName("device_id")
    var deviceId: String? = null
}
