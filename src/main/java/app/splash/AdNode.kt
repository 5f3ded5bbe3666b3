package app.splash

import app.util.AppUtils

/**
 * One splash ad in a chain. [isReady] starts its request (true: a request was issued); the node
 * then ends the splash with [complete] or hands over to the next node with [advance]. The chain's
 * end tells [listener] once.
 */
abstract class AdNode {

    var next: AdNode? = null

    var listener: SplashAdListener? = null

    private var finished = false

    abstract fun isReady(): Boolean

    /** Starts this node, or moves on at once when it issues no request. */
    fun start() {
        if (!isReady()) {
            advance()
        }
    }

    /** Ends the whole splash. */
    fun complete() {
        if (finished) return
        finished = true
        listener?.onSplashAdComplete()
    }

    /** Hands over to the next node, or ends the splash when this is the last. */
    fun advance() {
        if (finished) return
        finished = true
        val nextNode = next
        if (nextNode == null) {
            listener?.onSplashAdComplete()
        } else {
            nextNode.start()
        }
    }

    fun trackAnalyse(event: String) {
        AppUtils.logEvent(event, null)
    }
}
