package steps

/**
 * The launch steps after the privacy protocol: the callback hears whether the user went on
 * (onAdStep) or declined (onCancel).
 */
class StepRunner {

    interface StepCallback {
        fun onCancel()
        fun onAdStep()
    }

    var callback: StepCallback? = null

    fun start() {}

    /** The protocol was accepted: go on to the ad step. */
    fun proceed() {
        start()
        callback?.onAdStep()
    }

    fun cancel() {
        callback?.onCancel()
    }
}
