/*
 * On dismissal, only sets the container to GONE; no ad callback is notified.
 */
package ad.self

import advertise.selfad.ViewDismissListener
import android.view.View
import android.view.ViewGroup

class ContainerHideOnDismiss(private val container: ViewGroup?) : ViewDismissListener {
    override fun onDismiss() {
        container?.visibility = View.GONE
    }
}
