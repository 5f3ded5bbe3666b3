package com.dordenia.common.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

object DeviceUtils {

    /**
     * The device IMEI, or null without the phone-state permission or where the system no longer
     * gives it to apps (Android 10 and later).
     */
    @JvmStatic
    @SuppressLint("MissingPermission", "HardwareIds")
    @Suppress("DEPRECATION")
    fun getImei(context: Context?): String? {
        context ?: return null
        if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null
        }
        return try {
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) manager?.imei else manager?.deviceId
        } catch (e: Throwable) {
            null
        }
    }

    /** The client id: the device's ANDROID_ID, or null when unavailable. */
    @JvmStatic
    @SuppressLint("HardwareIds")
    fun getCid(context: Context?): String? {
        context ?: return null
        return try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Throwable) {
            null
        }
    }
}
