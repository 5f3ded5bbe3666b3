/*
 * Behaves like ContainerHideCallback: dismissal sets the container to GONE, then calls onAdClose,
 * skipping whichever is null.
 */
package ad.self

import advertise.selfad.ViewDismissListener
import adprovider.AdCallback
import android.view.View
import android.view.ViewGroup

class ContainerHideCallbackAlt(private val container: ViewGroup?, private val callback: AdCallback?) :
    ViewDismissListener {
    override fun onDismiss() {
        container?.visibility = View.GONE
        callback?.onAdClose()
    }
}
