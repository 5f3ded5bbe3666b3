package com.dordenia.common.log.service

import com.google.gson.annotations.SerializedName

/** The stats server's answer to a log check: whether it wants this device's logs uploaded. */
class WKAutoLogCheckResult {
    @SerializedName("upload")
    var upload: Boolean = false
}
