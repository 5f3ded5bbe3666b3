/*
 * Reads details of the running app from the PackageManager and can start another installed app.
 * Each public method takes a nullable Context and returns a neutral value (0, "" or false) instead
 * of throwing when the context is null or the lookup fails. The version and signature methods
 * share one lookup, packageInfo, which asks for this app's own package with the flags the caller
 * needs.
 */
package com.dordenia.common.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import java.security.MessageDigest

object PackageUtils {

    @Suppress("DEPRECATION")
    private fun packageInfo(context: Context, flags: Int = 0): PackageInfo? = try {
        context.packageManager.getPackageInfo(context.packageName, flags)
    } catch (e: Throwable) {
        null
    }

    /** This app's versionCode, 0 when unknown. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context?): Int {
        context ?: return 0
        return packageInfo(context)?.versionCode ?: 0
    }

    /** This app's versionName, "" when unknown. */
    @JvmStatic
    fun getVersionName(context: Context?): String {
        context ?: return ""
        return packageInfo(context)?.versionName ?: ""
    }

    /** This app's label. */
    @JvmStatic
    fun getAppName(context: Context?): String {
        context ?: return ""
        return try {
            context.applicationInfo.loadLabel(context.packageManager).toString()
        } catch (e: Throwable) {
            ""
        }
    }

    /** The distribution channel, from the manifest's UMENG_CHANNEL meta-data; "" when absent. */
    @JvmStatic
    fun getChannel(context: Context?): String {
        context ?: return ""
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get("UMENG_CHANNEL")?.toString() ?: ""
        } catch (e: Throwable) {
            ""
        }
    }

    /** The SHA-1 of this app's signing certificate, as colon-separated upper-case hex. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getSignatureSha1(context: Context?): String {
        context ?: return ""
        // Only the first certificate is hashed, and an app with none gives "". Each digest byte
        // becomes two upper-case hex digits, so a 20-byte SHA-1 gives 59 characters; bytes 0x0A
        // and 0xFF start it as "0A:FF".
        val signature = packageInfo(context, PackageManager.GET_SIGNATURES)?.signatures?.firstOrNull() ?: return ""
        return MessageDigest.getInstance("SHA-1").digest(signature.toByteArray())
            .joinToString(":") { String.format("%02X", it) }
    }

    /** Starts the launcher screen of [packageName]; false when it has none. */
    @JvmStatic
    fun launchApp(context: Context?, packageName: String?): Boolean {
        if (context == null || packageName.isNullOrEmpty()) {
            return false
        }
        // getLaunchIntentForPackage gives null for a package that is not installed or has no
        // launcher entry, which ends here with false.
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return false
        return ActivityUtils.startActivitySafely(context, intent)
    }
}
