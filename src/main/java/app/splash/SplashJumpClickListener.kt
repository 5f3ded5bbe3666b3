/*
 * Ends the splash early: a debounced tap logs an event, then calls complete() on the owning
 * splash.
 */
package app.splash

import android.view.View
import app.ui.click.DebouncedClickListener
import app.util.AppUtils

/**
 * desc   : 跳转，取消，关闭
 */
class SplashJumpClickListener(val splash: SplashAdView) : DebouncedClickListener() {

    override fun onDebouncedClick(v: View?) {
        if("sampleco".isNotEmpty()) {
            AppUtils.logEvent("kp_zalnevan_djtg", null)
        }
        splash.complete()
    }

}
