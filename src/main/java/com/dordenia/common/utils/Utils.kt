package com.dordenia.common.utils

import android.util.Log

/**
 * Runs [block] and returns its value; any Throwable is logged under "Utils.runSafety" and
 * gives null.
 */
inline fun <T> runSafety(block: () -> T): T? {
    return try {
        block()
    } catch (e: Throwable) {
        Log.e("Utils.runSafety", e.message, e)
        null
    }
}
