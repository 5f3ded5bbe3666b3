package com.dordenia.common.utils

import android.util.Log
import kotlin.random.Random

object MiscUtils {

    /** A random generator seeded with [seed], so one seed gives one sequence. */
    @JvmStatic
    fun randomFor(seed: Long): Random = Random(seed)

    /** Attaches [suppressed] to [error], unless they are the same throwable. */
    @JvmStatic
    fun addSuppressed(error: Throwable, suppressed: Throwable) {
        if (error !== suppressed) {
            error.addSuppressed(suppressed)
        }
    }

    @JvmStatic
    fun logError(e: Throwable) {
        Log.e("MiscUtils", e.message, e)
    }
}
