/*
 * Answers the Wi-Fi tip dialog: confirming starts the video in the activity, and cancelling asks
 * ActivityStack to finish WeatherVideoActivity.
 */
package brivolor

import activity.ActivityStack
import com.weather.lib_video.WeatherVideoActivity
import com.weather.lib_video.widget.WifiTipDialog

class WifiTipCallback(val activity: WeatherVideoActivity) : WifiTipDialog.Callback {

    override fun onConfirm() {
        activity.playVideo()
    }

    override fun onCancel() {
        ActivityStack.finishByClass(WeatherVideoActivity::class.java)
    }

}
