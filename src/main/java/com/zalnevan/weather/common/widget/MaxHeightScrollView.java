/*
 * Caps a ScrollView's measured height at a pixel size read once from XML, letting it shrink to its
 * content below that cap.
 */
package com.zalnevan.weather.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.zalnevan.dragonflyweather.R;

/** A ScrollView no taller than its maxScrollHeight attribute (no limit when unset). */
public class MaxHeightScrollView extends ScrollView {

    private int mMaxHeight;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{R.attr.maxScrollHeight});
        // An unset or zero attribute leaves mMaxHeight at 0, which onMeasure treats as no cap.
        mMaxHeight = array.getDimensionPixelSize(0, 0);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMaxHeight > 0) {
            // The parent's height spec is replaced, not combined, so the parent's own limit is
            // dropped and the height becomes the content height, at most mMaxHeight.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
