package testsupport

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The first view, depth first from [view] itself, that [match] accepts. */
fun findView(view: View, match: (View) -> Boolean): View? = when {
    match(view) -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findView(view.getChildAt(it), match) }
    else -> null
}

/** The first TextView from [view] on that shows exactly [text]. */
fun findText(view: View, text: String): View? = findView(view) { it is TextView && it.text.toString() == text }
