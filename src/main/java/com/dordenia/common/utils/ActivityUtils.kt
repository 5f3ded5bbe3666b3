package com.dordenia.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

object ActivityUtils {

    /**
     * Starts [intent] from any context: a context that is not an activity gets
     * FLAG_ACTIVITY_NEW_TASK. A null context or intent, or a start that fails (no such screen),
     * returns false and is logged, never thrown.
     */
    @JvmStatic
    fun startActivitySafely(context: Context?, intent: Intent?): Boolean {
        if (context == null || intent == null) {
            return false
        }
        return try {
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            true
        } catch (e: Throwable) {
            Log.e("ActivityUtils", "startActivity failed: $intent", e)
            false
        }
    }

    /** Starts the screen [cls] with [extras] (none when null). */
    @JvmStatic
    fun startActivity(context: Context?, cls: Class<*>, extras: Bundle?): Boolean {
        context ?: return false
        val intent = Intent(context, cls)
        extras?.let { intent.putExtras(it) }
        return startActivitySafely(context, intent)
    }

    /**
     * True when [activity] was opened from the home screen's city drawer, i.e. its start origin
     * is "start_origin_value_menu".
     */
    @JvmStatic
    fun isFromHome(activity: Activity?): Boolean {
        return activity?.intent?.getStringExtra("start_origin_key") == "start_origin_value_menu"
    }
}
