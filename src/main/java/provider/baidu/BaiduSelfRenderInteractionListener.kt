/*
 * Forwards clicks on a registered self-rendered Baidu ad to the AdCallback and only logs exposure,
 * exposure-failure, status and union-click events.
 */
package provider.baidu

import adprovider.AdCallback
import app.logger.Logger
import com.baidu.mobads.sdk.api.NativeResponse

class BaiduSelfRenderInteractionListener(private val callback: AdCallback?) : NativeResponse.AdInteractionListener {

    /**
     * The callback is notified before logging; with a null callback the click is only logged.
     */
    override fun onAdClick() {
        callback?.onAdClick()
        Logger.debugWithTag("BaiduSelfRenderGenerator", "onAdClick")
    }

    override fun onADExposed() {
        Logger.debugWithTag("BaiduSelfRenderGenerator", "onADExposed")
    }

    override fun onADExposureFailed(code: Int) {
        Logger.debugWithTag("BaiduSelfRenderGenerator", "onADExposureFailed:$code")
    }

    override fun onADStatusChanged() {
        Logger.debugWithTag("BaiduSelfRenderGenerator", "onADStatusChanged")
    }

    override fun onAdUnionClick() {
        Logger.debugWithTag("BaiduSelfRenderGenerator", "onAdUnionClick")
    }
}
