package app.notify

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens the app's system details page when the notification settings page cannot be opened;
 * the callback hears when the notification prompt is over.
 */
class NotificationFallbackOpener {

    interface Callback {
        /** The prompt is over (settings returned, or nothing was asked). */
        fun onFinished()

        /** The user declined the prompt. */
        fun onCancel()
    }

    var callback: Callback? = null

    /** The name the tip dialog's listener uses. */
    val listener: Callback?
        get() = callback

    fun openFallbackSettings(activity: Activity) {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            activity.startActivityForResult(intent, 3021)
        } catch (e: Exception) {
            callback?.onFinished()
        }
    }
}
