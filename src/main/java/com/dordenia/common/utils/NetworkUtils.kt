package com.dordenia.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

@Suppress("DEPRECATION")
object NetworkUtils {

    private fun activeNetwork(context: Context?): NetworkInfo? {
        context ?: return null
        return try {
            val manager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            manager?.activeNetworkInfo
        } catch (e: Throwable) {
            null
        }
    }

    /** True when a network is connected; false for a null context. */
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = activeNetwork(context)?.isConnected == true

    /** True when the connected network is a mobile (cellular) one. */
    @JvmStatic
    fun isMobileNetwork(context: Context?): Boolean {
        val info = activeNetwork(context) ?: return false
        return info.isConnected && info.type == ConnectivityManager.TYPE_MOBILE
    }
}
