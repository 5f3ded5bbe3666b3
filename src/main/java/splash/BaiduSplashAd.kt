/*
 * Runs one SDK splash ad as an AdNode and acts as its own listener: isReady requests the ad into
 * adContainer, and the SDK then reports progress through the callbacks below. When the ad is
 * presented, the skip view appears and a SplashCountDownTimer starts. Dismissal, landing-page
 * close, timer finish and a skip click all end in complete(), while a load failure ends in
 * advance(). Dismissal, landing-page close and failure also cancel the timer and destroy the ad.
 */
package splash

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.adconfig.AdKeyMap
import overlay.SplashOverlay
import app.logger.Logger
import app.splash.AdNode
import app.util.AppUtils
import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.SplashAd
import com.baidu.mobads.sdk.api.SplashInteractionListener

class BaiduSplashAd(
    private val context: Context,
    private val adContainer: ViewGroup,
    private val adSlotId: String?,
    val viewHolder: SplashOverlay?,
    private val timoutMills: Long
) : AdNode(),
    SplashInteractionListener {

    private var ad: SplashAd? = null

    private var countDownTimer: SplashCountDownTimer? = null

    override fun isReady(): Boolean {
        Logger.debugWithTag("Splash", "bd: processSplashAction")

        AppUtils.logEvent(StringBuilder().apply {
            append("kp_")
            append("bd")
            append("_qq")
        }.toString(), null)

        // The skip view stays hidden until onAdPresent, but its click handler is attached before
        // loading starts.
        viewHolder?.apply {
            skipView.visibility = View.INVISIBLE
            skipView.setOnClickListener(SkipClickListener(this@BaiduSplashAd))
        }

        val slotId = AdKeyMap.getSlotId(adSlotId)
        // A missing or empty mapped slot id reports not ready without creating an ad.
        if (slotId.isNullOrEmpty()) {
            return false
        }

        // Extras are strings, so a timoutMills of 3000 is sent as "3000" and each flag as "true".
        val parameters = RequestParameters.Builder()
            .addExtra("timeout", timoutMills.toString())
            .addExtra("displayDownloadInfo", true.toString())
            .addExtra("use_dialog_frame", true.toString())
            .build()
        ad = SplashAd(context, slotId, parameters, this)
        ad?.loadAndShow(adContainer)

        // Reports whether ad is still set after loadAndShow; destroyAd, reached from the failure
        // and dismiss callbacks, clears it.
        return ad != null
    }

    /**
     * Repeat calls do nothing, because ad is null after the first call.
     */
    fun destroyAd() {
        ad?.destroy()
        ad = null
    }

    override fun onADLoaded() {
        Logger.debugWithTag("Splash", "bd: onADLoaded")

        AppUtils.logEvent(StringBuilder().apply {
            append("kp_")
            append("bd")
            append("_qqcg")
        }.toString(), null)
    }

    override fun onAdCacheFailed() {
        Logger.debugWithTag("Splash", "bd: onAdCacheFailed")
    }

    override fun onAdCacheSuccess() {
        Logger.debugWithTag("Splash", "bd: onAdCacheSuccess")
    }

    override fun onAdClick() {
        Logger.debugWithTag("Splash", "bd: onAdClick")
        AppUtils.logEvent(StringBuilder().apply {
            append("kp_")
            append("bd")
            append("_dj")
        }.toString(), null)
    }

    override fun onAdDismissed() {
        Logger.debugWithTag("Splash", "bd: onAdDismissed")
        countDownTimer?.cancel()
        destroyAd()
        complete()
    }

    override fun onAdExposed() {
        Logger.debugWithTag("Splash", "bd: onAdExposed")
    }

    override fun onAdFailed(errorMsg: String?) {
        Logger.debugWithTag("Splash", "bd: onAdFailed $errorMsg")
        AppUtils.logEvent(StringBuilder().apply {
            append("kp_")
            append("bd")
            append("_qqsb")
        }.toString(), null)

        countDownTimer?.cancel()
        countDownTimer = null
        destroyAd()
        // Failure ends with advance() instead of complete(), after the timer and ad are released.
        advance()
    }

    override fun onAdPresent() {
        Logger.debugWithTag("Splash", "bd: onAdPresent")
        AppUtils.logEvent(StringBuilder().apply {
            append("kp_")
            append("bd")
            append("_zx")
        }.toString(), null)

        viewHolder?.apply {
            skipView.visibility = View.VISIBLE
        }

        // Each presentation makes a fresh timer whose onFinish calls complete() without destroying
        // the ad.
        countDownTimer = SplashCountDownTimer(this)
        countDownTimer?.start()
    }

    override fun onAdSkip() {
        Logger.debugWithTag("Splash", "bd: onAdSkip")
        AppUtils.logEvent(StringBuilder().apply {
            append("kp_")
            append("bd")
            append("_djtg")
        }.toString(), null)
    }

    override fun onLpClosed() {
        Logger.debugWithTag("Splash", "bd: onLpClosed")
        countDownTimer?.cancel()
        countDownTimer = null
        destroyAd()
        complete()
    }

}
