/*
 * Used with NotifyUtils.walkViews to write the text color of each TextView reading exactly
 * DUMMY_TITLE into the shared IntRef, so the last match wins.
 */
package app.notify

import android.view.View
import android.widget.TextView
import app.notify.NotifyUtils.ViewVisitor
import kotlin.jvm.internal.Ref

class DummyTitleColorFinder(val colorRef: Ref.IntRef) : ViewVisitor {

    override fun visit(view: View?) {
        if (view != null && view is TextView) {
            if (view.text.toString() == "DUMMY_TITLE") {
                colorRef.element = view.currentTextColor
            }
        }
    }
}
