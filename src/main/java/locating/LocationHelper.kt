package locating

import android.app.Activity

/** A screen's locating helper: the screen hears through callback when locating fails. */
class LocationHelper(val activity: Activity) {

    var callback: Callback? = null

    interface Callback {
        fun onFailed()
    }
}
