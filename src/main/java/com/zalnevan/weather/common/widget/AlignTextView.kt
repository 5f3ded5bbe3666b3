/*
 * Draws plain String text so that each line except the last is stretched to the full content width
 * by spacing its characters evenly. The last line is drawn left-aligned without stretching. Text
 * that is not a String, such as styled text, is drawn by the normal TextView path, and so is text
 * before a layout exists. For String text super.onDraw is skipped, so this method draws everything
 * itself.
 */
package com.zalnevan.weather.common.widget

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 对齐显示的TextView
 */
class AlignTextView : AppCompatTextView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) {
            return
        }
        val text = getText()
        if (text !is String) {
            super.onDraw(canvas)
            return
        }
        val layout = getLayout() ?: run {
            super.onDraw(canvas)
            return
        }

        for (i in 0 until layout.getLineCount()) {
            // Layout baselines are measured from the top of the text area, so the top padding is
            // added.
            val lineBaseline = layout.getLineBaseline(i) + getPaddingTop()
            val lineStart = layout.getLineStart(i)
            val lineEnd = layout.getLineEnd(i)

            var string: String
            var x: Float
            if (i == layout.getLineCount() - 1) {
                // The last line runs to the end of the text and is never stretched.
                string = getText().subSequence(lineStart, getText().length).toString()
                x = getPaddingLeft().toFloat()
                canvas.drawText(string, x, lineBaseline.toFloat(), getPaint())
            } else {
                string = text.substring(lineStart, lineEnd)
                val width = Layout.getDesiredWidth(text, lineStart, lineEnd, getPaint())
                x = getPaddingLeft().toFloat()

                if (string.isNotEmpty()) {
                    val lastIsBreak = string[string.length - 1] == '\n'
                    var gapWidth = 0f
                    val length = string.length
                    val lengthGaps = length - 1
                    // Lines of a single character and lines ending in a newline are drawn as they
                    // are, so a paragraph's final line is not stretched.
                    if ((lengthGaps != 0) && (!lastIsBreak)) {
                        // Leftover width is split among the gaps, e.g. a width of 300, padding 10
                        // and 10, a text width of 200 and 5 characters give (300-200-20)/4 = 20
                        // per gap.
                        gapWidth = (getMeasuredWidth() - width - getPaddingLeft() - getPaddingRight()) / lengthGaps
                        for (j in 0 until length) {
                            val c = string[j]
                            canvas.drawText(c.toString(), x, lineBaseline.toFloat(), getPaint())
                            // Each character starts after the previous character's own width plus
                            // one gap.
                            x += gapWidth + Layout.getDesiredWidth(c.toString(), getPaint())
                        }
                    } else {
                        canvas.drawText(string, x, lineBaseline.toFloat(), getPaint())
                    }
                }
            }
        } // for-end
    }

}
