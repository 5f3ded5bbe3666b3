/*
 * Passes suppressed exceptions to Throwable.addSuppressed when the Android SDK level read by
 * reflection is 19 or higher, or cannot be read. Otherwise it uses the inherited ThrowableUtil
 * version.
 */
package compat

import app.throwable.ThrowableUtil

open class SuppressingStrategy : ThrowableUtil() {

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val s = SdkVersion.SDK_INT
        // A null level takes the direct call, as on a plain JVM with no Build class.
        if (s == null || s >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    object SdkVersion {
        @JvmField
        val SDK_INT: Int? = try {
            val sdkVersionClass = Class.forName("android.os.Build\$VERSION")
            (sdkVersionClass.getField("SDK_INT").get(null) as? Int)?.takeIf { it > 0 }
        } catch (ignored: Throwable) {
            null
        }
    }

}
