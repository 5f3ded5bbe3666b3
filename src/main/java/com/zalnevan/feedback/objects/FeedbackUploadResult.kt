package com.zalnevan.feedback.objects

import com.google.gson.annotations.SerializedName

/** The answer to one uploaded picture: where the server keeps it. */
class FeedbackUploadResult {
    @SerializedName("url")
    val url: String? = null
}
