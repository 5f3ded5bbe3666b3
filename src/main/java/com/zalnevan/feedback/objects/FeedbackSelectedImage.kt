package com.zalnevan.feedback.objects

import android.net.Uri

/**
 * A picture picked for a feedback message. status: 0 picked, 1 uploading, 2 failed, 3 uploaded
 * (uploadedUrl then holds its address on the server). localPath is the compressed copy that is
 * uploaded.
 */
class FeedbackSelectedImage(val uri: Uri?) {
    var status = 0
    var localPath: String? = null
    var uploadedUrl: String? = null
}
