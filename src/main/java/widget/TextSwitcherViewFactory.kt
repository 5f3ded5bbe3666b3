/*
 * Each call builds a fresh, identically styled TextView, so both children of the switcher look the
 * same.
 */
package widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewSwitcher

/** Makes the one-line text views that a text-link ad's TextSwitcher flips between. */
class TextSwitcherViewFactory(private val context: Context) : ViewSwitcher.ViewFactory {

    override fun makeView(): View {
        val textView = TextView(context)
        // The view fills the switcher's frame, so the vertical centering below applies across its
        // whole height.
        textView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        textView.gravity = Gravity.CENTER_VERTICAL
        textView.textSize = 13f
        textView.setTextColor(Color.parseColor("#666666"))
        // One line with an end ellipsis keeps long ad text from wrapping: the overflow is cut off
        // and replaced by an ellipsis.
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
        return textView
    }
}
