package com.dordenia.common.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/** Builds styled text piece by piece. */
class SpanBuilder {
    val builder = SpannableStringBuilder()

    /** Appends [text] in [color] (unchanged when null), bold when [bold] is true. */
    fun append(text: CharSequence?, color: Int?, bold: Boolean?): SpanBuilder {
        if (text.isNullOrEmpty()) {
            return this
        }
        val start = builder.length
        builder.append(text)
        val end = builder.length
        if (color != null) {
            builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (bold == true) {
            builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }
}
