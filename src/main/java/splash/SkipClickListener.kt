package splash

import android.view.View
import app.ui.click.DebouncedClickListener
import app.util.AppUtils

class SkipClickListener(private val splashAd: BaiduSplashAd) : DebouncedClickListener() {

    /**
     * Skipping ends the splash as a dismiss does: the countdown stops, the ad is destroyed, then
     * complete().
     */
    override fun onDebouncedClick(v: View?) {
        AppUtils.logEvent("kp_bd_djtg", null)
        splashAd.onAdDismissed()
    }

}
