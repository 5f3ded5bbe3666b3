package popup

/**
 * The launch popups of the home page run one after another; a Callback hears when one is over.
 */
object PopupController {

    interface Callback {
        fun onResult()
    }
}
