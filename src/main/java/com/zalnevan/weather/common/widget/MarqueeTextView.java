package com.zalnevan.weather.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.callbacks.RunnableTask;

/** A one-line text that scrolls sideways when it is longer than the view, from its first layout on. */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        post(new RunnableTask(this, 2));
    }

    /** Starts the scrolling. */
    public void startScroll() {
        setSelected(true);
    }
}
