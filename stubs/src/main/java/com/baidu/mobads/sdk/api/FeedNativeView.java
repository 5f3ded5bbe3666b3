/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: only the
 * members this app calls. It starts no network: every request delivers one plain ad (a title and a
 * placeholder image) on the main thread and reports exposure and clicks on the views the app registers.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Shows the ad's placeholder picture with its title below. */
public class FeedNativeView extends LinearLayout {
    private final ImageView imageView;
    private final TextView titleView;

    public FeedNativeView(Context context) { this(context, null); }

    public FeedNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.LTGRAY);
        titleView = new TextView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(90)));
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdData(XAdNativeResponse response) {
        if (response == null) return;
        titleView.setText(response.getTitle());
        imageView.setImageResource(android.R.drawable.ic_menu_gallery);
    }

    public void changeViewLayoutParams(StyleParams params) {
        if (params == null || params.firstPicHeightDp <= 0) return;
        imageView.getLayoutParams().height = dp(params.firstPicHeightDp);
        if (params.firstPicWidthDp > 0) imageView.getLayoutParams().width = dp(params.firstPicWidthDp);
        imageView.requestLayout();
    }

    /** Like the SDK's own view, it takes the whole width that it is offered. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int dp(int dp) { return Math.round(dp * getResources().getDisplayMetrics().density); }
}
