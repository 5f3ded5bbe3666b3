/*
 * Stand-in for the bytedance (CSJ) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves:
 * only the members this app calls. It starts no network: every request delivers one plain ad (a
 * title and a placeholder image) on the main thread and reports exposure and clicks on its views.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** The stand-in's own helpers. */
final class StandIn {
    static final String TITLE = "示例广告";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static void post(Runnable r) { MAIN.post(r); }

    /**
     * The plain ad's view: its title on a solid amber block, at least 120dp high, taking the whole width
     * that it is offered as an express ad of the accepted size does.
     */
    static TextView adView(Context context) {
        TextView view = new TextView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        view.setText(TITLE);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFFFC107);
        view.setMinHeight(Math.round(120 * context.getResources().getDisplayMetrics().density));
        return view;
    }

    private StandIn() {}
}
