/*
 * Shows a house splash image in the container when an ad with an image URL exists for the slot.
 * isReady() logs an event, hides the skip view and wires it to finish the splash. If an ad is
 * found, it replaces the container's content with a full-size, center-cropped image whose click
 * runs the ad's action, and posts complete() after three seconds on the main looper. It returns
 * true only when the image was shown.
 */
package app.splash

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.common.CommonUtils
import overlay.SplashOverlay
import app.logger.Logger
import app.ui.click.DebouncedClickListener
import app.user.UserFlags
import app.util.AppUtils

/**
 * desc   : 开屏广告
 */
class SplashAdView(val context: Context, val container: ViewGroup, val slotId: String?, val skipHolder: SplashOverlay?): AdNode() {

    val handler: Handler = Handler(Looper.getMainLooper())

    override fun isReady(): Boolean {
        Logger.debugWithTag("Splash", "sampleco: processSplashAction")
        if("sampleco".isNotEmpty()) {
            AppUtils.logEvent("kp_zalnevan_qq", null)
        }

        // click
        skipHolder?.let {
            it.skipView.visibility = View.INVISIBLE
            it.skipView.setOnClickListener(SplashJumpClickListener(this))
        }
        // advertise
        UserFlags.advertise.findSelfAdvertise(slotId)?.let { ad ->
            if (!ad.getImageUrl().isNullOrEmpty()) {
                val imageView = ImageView(context)
                imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP

                // Existing children are removed so the ad image is the container's only child.
                container.removeAllViews()
                container.addView(imageView)
                CommonUtils.loadImageWithPlaceholder(imageView, ad.getImageUrl())
                imageView.setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(v: View?) {
                        Logger.debugWithTag("Splash", "sampleco: onClick")
                        ad.performAction(context)
                    }
                })
                handler.postDelayed({ complete() }, 3000L)
                return true
            }
        }
        return false
    }

}
