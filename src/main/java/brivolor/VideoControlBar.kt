package brivolor

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.ui.callbacks.ClickHandler

/** A bar of video controls; a tap runs the callback's action while the bar is clickable (ClickHandler). */
class VideoControlBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface Callback {
        fun onAction()
    }

    @JvmField var callback: Callback? = null
    @JvmField var clickable = true

    init {
        setOnClickListener(ClickHandler(this, 4))
    }
}
