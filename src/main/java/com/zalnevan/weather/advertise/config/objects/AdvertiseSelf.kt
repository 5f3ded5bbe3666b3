/*
 * Holds one self-served ad entry read by Gson through the SerializedName keys, and performs its
 * click action. performAction returns at once on a null context. Otherwise it logs an event named
 * by code, then opens deepLink if that is non-empty and passes IntentUtils.isValidUri. Failing
 * that, type chooses how url opens: "web" in WebViewActivity, "download" through an ACTION_VIEW
 * intent, and "native" through IntentUtils.openUri. Any other type does nothing after the log. Any
 * Throwable raised inside is caught and logged, so a click does not propagate an exception.
 */
package com.zalnevan.weather.advertise.config.objects

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.annotations.SerializedName
import com.zalnevan.weather.module.web.WebViewActivity
import com.dordenia.common.utils.ActivityUtils
import com.dordenia.common.utils.IntentUtils
import app.logger.Logger
import app.util.AppUtils
import java.io.Serializable

class AdvertiseSelf : Serializable {

    @SerializedName("code")
    private var code: String? = null

    @SerializedName("type")
    private var type: String? = null

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("desc")
    private var desc: String? = null

    @SerializedName("image_url")
    private var imageUrl: String? = null

    @SerializedName("deep_link")
    private var deepLink: String? = null

    @SerializedName("url")
    private var url: String? = null

    fun getTitle(): String? {
        return title
    }

    fun getDesc(): String? {
        return desc
    }

    fun getImageUrl(): String? {
        return imageUrl
    }

    /**
     * Compares only the type field, independent of whether url is set.
     */
    fun isDownload() = type == "download"

    fun performAction(context: Context?) {
        if (context == null) {
            return
        }
        try {
            AppUtils.logEvent(code, null)

            // first check deep link
            if (!deepLink.isNullOrEmpty() && IntentUtils.isValidUri(deepLink)) {
                IntentUtils.openUri(context, deepLink)
                return
            }

            // handle
            if (type == "web") {
                WebViewActivity.start(context, url)
            } else if (type == "download") {
                val intent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(url)
                }
                ActivityUtils.startActivitySafely(context, intent)
            } else if (type == "native") {
                IntentUtils.openUri(context, url)
            }
        } catch (e: Throwable) {
            Logger.errorWithThrowable("Utils.runSafety", e)
        }
    }
}
