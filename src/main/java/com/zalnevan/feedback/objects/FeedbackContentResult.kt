package com.zalnevan.feedback.objects

import com.google.gson.annotations.SerializedName

/** A list of feedback messages, newest first. */
class FeedbackContentResult {
    @SerializedName("comments")
    val comments: List<FeedbackContent>? = null

    class FeedbackContent {
        @SerializedName("content")
        val content: String? = null
        /** The pictures' addresses. */
        @SerializedName("images")
        val images: List<String>? = null
        /** When it was sent, in milliseconds. */
        @SerializedName("time")
        val time = 0L
    }
}
