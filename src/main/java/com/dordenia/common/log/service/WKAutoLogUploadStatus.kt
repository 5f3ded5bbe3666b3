package com.dordenia.common.log.service

import com.google.gson.annotations.SerializedName

/** The stats server's answer to a log upload: how many bytes it took. */
class WKAutoLogUploadStatus {
    @SerializedName("size")
    var size: Int = 0
}
