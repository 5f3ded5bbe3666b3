package splash

import android.view.View
import app.ui.click.DebouncedClickListener
import app.util.AppUtils

class SkipClickListener(private val splashAd: BaiduSplashAd) : DebouncedClickListener() {

    /**
     * Skipping ends the splash directly via complete().
     */
    override fun onDebouncedClick(v: View?) {
        AppUtils.logEvent("kp_bd_djtg", null)
        splashAd.complete()
    }

}
