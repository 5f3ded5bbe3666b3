/*
 * Handles the two buttons of the notification tip dialog. Confirm tries to open the system
 * notification settings page for this app, and cancel forwards to the opener's listener when one
 * is set. On 360-brand devices, or when building or launching the intent throws, the opener's
 * fallback settings screen is used instead.
 */
package app.notify

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.zalnevan.weather.module.notify.widget.NotificationTipDialog

class NotificationSettingsListener(
    val launcher: NotificationFallbackOpener,
    val activity: FragmentActivity
) : NotificationTipDialog.TipActionListener {
    override fun onConfirm() {
        try {
            // 360 机型直接走备用方式
            if (Build.BRAND == "360") {
                launcher.openFallbackSettings(activity)
            } else {
                val intent = Intent()
                if (Build.VERSION.SDK_INT >= 26) {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                    val applicationInfo: ApplicationInfo? = activity.applicationInfo
                    intent.putExtra("android.provider.extra.CHANNEL_ID", applicationInfo?.uid ?: 0)
                } else {
                    // Below API 26 the same action is used, but the package and uid go in the
                    // app_package and app_uid extras.
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", activity.packageName)
                    val applicationInfo: ApplicationInfo? = activity.applicationInfo
                    intent.putExtra("app_uid", applicationInfo?.uid ?: 0)
                }
                // Request code 3022 is what the host activity receives in onActivityResult when
                // the settings page returns.
                activity.startActivityForResult(intent, 3022)
            }
        } catch (e: Exception) {
            launcher.openFallbackSettings(activity)
        }
    }

    override fun onCancel() {
        if (launcher.listener != null) {
            launcher.listener!!.onCancel()
        }
    }
}
