package testsupport

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dordenia.common.`R$id`
import org.robolectric.shadows.ShadowToast

/** The first view, depth first from [view] itself, that [match] accepts. */
fun findView(view: View, match: (View) -> Boolean): View? = when {
    match(view) -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findView(view.getChildAt(it), match) }
    else -> null
}

/** The first TextView from [view] on that shows exactly [text]. */
fun findText(view: View, text: String): View? = findView(view) { it is TextView && it.text.toString() == text }

/** The text of the app's custom toast shown last, or null when none has shown. */
fun latestToast(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(`R$id`.common_toast_tip_center_content)?.text?.toString()
