package com.zalnevan.feedback.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import app.listener.MultiClickListener;
import app.loadview.LoadViewCallback;

/**
 * The loading, empty and failed state of the feedback list; a tap asks the callback to load again.
 */
public class FeedbackLoadView extends AppCompatTextView {
    public LoadViewCallback loadViewCallback;

    public FeedbackLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(new MultiClickListener(this, 1));
    }
}
