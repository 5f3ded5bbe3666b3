/*
 * An abstract FrameLayout that inflates a subclass-chosen layout into itself during construction
 * and then hands the result to the subclass.
 */
package com.zalnevan.weather.home.module.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Function: 基类的(FrameLayout)
 */
public abstract class BaseFrameLayout extends FrameLayout {

    public abstract int getLayoutId();

    public abstract void onViewInflated(View inflatedView);

    public BaseFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because getLayoutId and onViewInflated run inside the constructor, a subclass's own
        // field initializers have not run yet when they are called.
        init(context);
    }

    public final void init(Context context) {
        // With this as root, the layout is attached here and inflate returns this frame layout,
        // not the layout's root view.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), this);
        onViewInflated(view);
    }

    public BaseFrameLayout(Context context) {
        this(context, null, 0);
    }

    public BaseFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
