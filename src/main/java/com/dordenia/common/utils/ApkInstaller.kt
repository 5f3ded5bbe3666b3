package com.dordenia.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

object ApkInstaller {

    /**
     * Hands the downloaded [apk] to the system installer. From Android 7 the file goes through
     * the app's FileProvider ("<package>.fileprovider"). False when the file is missing or no
     * installer could be started.
     */
    @JvmStatic
    fun install(context: Context?, apk: File?): Boolean {
        if (context == null || apk == null || !apk.isFile) {
            return false
        }
        return try {
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(context, context.packageName + ".fileprovider", apk)
            } else {
                Uri.fromFile(apk)
            }
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            ActivityUtils.startActivitySafely(context, intent)
        } catch (e: Throwable) {
            false
        }
    }
}
