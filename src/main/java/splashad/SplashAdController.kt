package splashad

import android.content.Context
import android.view.ViewGroup
import app.preference.PreferenceHelper
import app.splash.AdNode
import app.splash.CsjSplashController
import app.splash.SplashAdListener
import app.splash.SplashAdView
import app.user.UserFlags
import overlay.SplashOverlay
import splash.BaiduSplashAd

/**
 * Drives the splash ads: builds one node per switched-on splash slot ("enable_advertise_splash_key"
 * for slot "splash", "enable_advertise_splash_key2" for slot "splash2") from the providers of the
 * slot's policy, runs them in turn and tells the listener when they are over.
 */
class SplashAdController {

    var isInitialized = false
        private set

    /** The ad SDKs are set up by the start tasks; this marks the splash ads ready to run. */
    fun initialize() {
        isInitialized = true
    }

    /** Builds the nodes and starts the first; with none, the listener is told at once. */
    fun start(context: Context, container: ViewGroup, overlay: SplashOverlay?, listener: SplashAdListener) {
        val nodes = ArrayList<AdNode>()
        if (PreferenceHelper.getBoolean("enable_advertise_splash_key", false)) {
            createNode(context, container, overlay, "splash", "baidu")?.let { nodes.add(it) }
        }
        if (PreferenceHelper.getBoolean("enable_advertise_splash_key2", false)) {
            createNode(context, container, overlay, "splash2", "csj")?.let { nodes.add(it) }
        }
        if (nodes.isEmpty()) {
            listener.onSplashAdComplete()
            return
        }
        for (i in nodes.indices) {
            nodes[i].listener = listener
            nodes[i].next = nodes.getOrNull(i + 1)
        }
        nodes[0].start()
    }

    /** The slot's first configured provider, else [defaultSource], picks the node. */
    private fun createNode(
        context: Context,
        container: ViewGroup,
        overlay: SplashOverlay?,
        slot: String,
        defaultSource: String
    ): AdNode? {
        val policy = UserFlags.getAdvertisePolicy(slot)
        val source = listOfNotNull(policy?.getFirstSource(), policy?.getSecondSource(), policy?.getThirdSource())
            .firstOrNull { it.isNotEmpty() } ?: defaultSource
        return when (source) {
            "baidu" -> BaiduSplashAd(context, container, slot, overlay, TIMEOUT_MILLIS)
            "csj" -> CsjSplashController(context, container, slot, overlay, TIMEOUT_MILLIS)
            "gromore" -> splash.SplashAdController(context, container, slot, overlay, TIMEOUT_MILLIS)
            "zalnevan" -> SplashAdView(context, container, slot, overlay)
            else -> null
        }
    }

    companion object {
        private const val TIMEOUT_MILLIS = 3500L
    }
}
