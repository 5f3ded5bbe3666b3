package com.dordenia.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object IntentUtils {

    /** True when [uri] parses as a URI with a scheme (a deep link or web address). */
    @JvmStatic
    fun isValidUri(uri: String?): Boolean {
        if (uri.isNullOrBlank()) {
            return false
        }
        return try {
            !Uri.parse(uri.trim()).scheme.isNullOrEmpty()
        } catch (e: Throwable) {
            false
        }
    }

    /** Opens [uri] with whatever handles it (ACTION_VIEW); returns false when nothing could. */
    @JvmStatic
    fun openUri(context: Context?, uri: String?): Boolean {
        if (context == null || !isValidUri(uri)) {
            return false
        }
        return ActivityUtils.startActivitySafely(context, Intent(Intent.ACTION_VIEW, Uri.parse(uri!!.trim())))
    }
}
