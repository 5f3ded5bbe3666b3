package brivolor

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.view.OrientationEventListener
import com.weather.lib_video.WeatherVideoActivity

/**
 * The weather video's twin of OrientationListener. Maps sensor angle to screen mode. Angles are 0
 * to 359, or ORIENTATION_UNKNOWN (-1), which matches no range and is ignored.
 */
class WeatherOrientationListener(val activity: WeatherVideoActivity) : OrientationEventListener(activity) {
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onOrientationChanged(orientation: Int) {
        // Upright covers 20–50 and 320–350 degrees. 0–19 and 351–359 match nothing, so small tilts
        // change nothing. 50 also lies in the last range, but this branch is tested first and
        // wins.
        if ((20 until 51).contains(orientation) || (320 until 351).contains(orientation)) {
            // After a user toggle, sensor changes only update flags and never set
            // requestedOrientation.
            if (activity.userToggled) {
                if (!activity.isFullScreen || activity.autoRotateLandscape) {
                    activity.apply {
                        portraitAllowed = true
                        userToggled = false
                        isFullScreen = false
                    }
                } else {
                    return
                }
            } else {
                // Without a toggle, full screen follows the device: upright leaves full screen in
                // portrait.
                if (activity.isFullScreen) {
                    activity.apply {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        setFullScreen(false)
                        isFullScreen = false
                        userToggled = false
                    }
                }
            }
        } else if ((240 until 311).contains(orientation)) {
            if (activity.userToggled) {
                if (activity.isFullScreen || activity.portraitAllowed) {
                    activity.apply {
                        autoRotateLandscape = true
                        userToggled = false
                        isFullScreen = true
                    }
                } else {
                    return
                }
            } else {
                if (!activity.isFullScreen) {
                    activity.apply {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        setFullScreen(true)
                        isFullScreen = true
                        userToggled = false
                    }
                }
            }
        } else if ((50 until 81).contains(orientation)) {
            if (activity.userToggled) {
                if (activity.isFullScreen || activity.portraitAllowed) {
                    activity.apply {
                        autoRotateLandscape = true
                        userToggled = false
                        isFullScreen = true
                    }
                } else {
                    return
                }
            } else {
                if (!activity.isFullScreen) {
                    activity.apply {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        setFullScreen(true)
                        isFullScreen = true
                        userToggled = false
                    }
                }
            }
        }
    }
}
