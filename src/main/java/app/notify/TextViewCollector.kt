/*
 * Visitor for NotifyUtils.walkViews that appends each TextView it visits to the given list, in
 * visiting order.
 */
package app.notify

import android.view.View
import android.widget.TextView
import app.notify.NotifyUtils.ViewVisitor

class TextViewCollector(val views: ArrayList<TextView>) : ViewVisitor {

    override fun visit(view: View?) {
        if (view != null && view is TextView) {
            views.add(view)
        }
    }
}
