/*
 * Derives daily log file names from a timestamp and locates their directory.
 */
package app.logger

import android.annotation.SuppressLint
import android.content.Context
import app.util.AppUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * desc   : 日志IO相关
 */
object LogFiles {

    @SuppressLint("ConstantLocale")
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    fun formatFileName(timeMillis: Long): String {
        // Names are yyyy-MM-dd plus .log, so comparing them as strings orders them by day.
        return dateFormat.format(Date(timeMillis)) + ".log"
    }

    fun logDirectory(): File? {
        val context = AppUtils.getApplication().applicationContext
        // Falls back to a private app directory when the external files directory is unavailable.
        return context.getExternalFilesDir("logger") ?: context.getDir("logger", Context.MODE_PRIVATE)
    }

}
