/*
 * On dismissal, hides the given container and then tells the ad callback the ad closed; a null
 * container or callback is skipped.
 */
package ad.self

import advertise.selfad.ViewDismissListener
import adprovider.AdCallback
import android.view.View
import android.view.ViewGroup

class ContainerHideCallback(
    private val container: ViewGroup?,
    private val callback: AdCallback?
) : ViewDismissListener {
    override fun onDismiss() {

        container?.visibility = View.GONE
        callback?.onAdClose()
    }
}
