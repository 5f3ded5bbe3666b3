package app.ui.result

/**
 * Outcomes of the steps a screen waits on before going on.
 */
object ResultHelper {

    /** The share image may be written (storage permission granted), or the share was given up. */
    interface ShareListener {
        fun onImageReady()
        fun onCancel()
    }
}
