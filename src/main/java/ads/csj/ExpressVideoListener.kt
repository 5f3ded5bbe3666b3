/*
 * Forwards an express ad's video playback events to the AdCallback. Start, pause, completion and
 * error are passed on, while load, resume, progress and retry are ignored.
 */
package ads.csj

import adprovider.AdCallback
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class ExpressVideoListener(
    private val callback: AdCallback?,
    private val cache: AdCache,
) : TTNativeExpressAd.ExpressVideoAdListener {
    override fun onVideoLoad() {
    }

    override fun onVideoAdStartPlay() {
        callback?.onVideoStart()
    }

    override fun onVideoAdPaused() {
        callback?.onVideoPause()
    }

    override fun onVideoAdContinuePlay() {
    }

    override fun onProgressUpdate(current: Long, total: Long) {
    }

    override fun onVideoAdComplete() {
        callback?.onVideoComplete()
    }

    override fun onClickRetry() {
    }

    /**
     * Both codes are dropped, so the callback only learns that an error happened.
     */
    override fun onVideoError(errorCode: Int, extraCode: Int) {
        callback?.onVideoError()
    }
}
