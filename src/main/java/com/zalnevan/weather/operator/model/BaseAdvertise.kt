/*
 * Gson model shared by operator entries, holding the fields parsed from the JSON. handleClick
 * decides what a click opens from deepLink, type and url.
 */
package com.zalnevan.weather.operator.model

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.annotations.SerializedName
import com.zalnevan.weather.module.web.WebViewActivity
import com.dordenia.common.utils.ActivityUtils
import com.dordenia.common.utils.IntentUtils
import app.common.CommonUtils
import app.logger.Logger
import java.io.Serializable

/**
 * 广告运营位基类
 */
open class BaseAdvertise : Serializable {

    @SerializedName("id")
    private val id: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("url")
    private val url: String? = null

    @SerializedName("type")
    private val type: String? = null

    @SerializedName("category")
    val category: String? = null

    @SerializedName("icon_url")
    val iconUrl: String? = null

    @SerializedName("desc")
    private val desc: String? = null

    @SerializedName("code")
    private val code: String? = null

    @SerializedName("deep_link")
    private val deepLink: String? = null

    /**
     * 处理点击事件
     */
    fun handleClick(context: Context?) {
        if (context == null) {
            return
        }
        // A non-empty deep link that IntentUtils accepts as a URI wins and ends the handling.
        // Otherwise type selects the action; for example, deepLink "" with type "web" opens
        // WebViewActivity with url and name. An unknown or null type does nothing, and any
        // Throwable from the chosen action is logged rather than thrown.
        try {
            // 先尝试跳转deeplink
            if (!deepLink.isNullOrEmpty() && IntentUtils.isValidUri(deepLink)) {
                IntentUtils.openUri(context, deepLink)
                return
            }
            // 反馈
            if (type == "feedback") {
                CommonUtils.restoreCachedState(context)
            } else if (type == "web") {
                // 原生跳转h5页面
                WebViewActivity.start(context, url, name)
            } else if (type == "download") {
                // "download" hands the url to whatever app handles ACTION_VIEW, through
                // ActivityUtils.startActivitySafely.
                val browserIntent = Intent()
                browserIntent.action = Intent.ACTION_VIEW
                browserIntent.data = Uri.parse(url)
                ActivityUtils.startActivitySafely(context, browserIntent)
            } else if (type == "native") {
                IntentUtils.openUri(context, url)
            }
        } catch (e: Throwable) {
            Logger.errorWithThrowable("Utils.runSafety", e)
        }
    }
}
