/*
 * Adds nothing to AppCompatImageView; both constructors only pass their arguments on, so it draws
 * as a plain image.
 */
package com.zalnevan.weather.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The image of an ad card. */
public class RoundImageView extends AppCompatImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
