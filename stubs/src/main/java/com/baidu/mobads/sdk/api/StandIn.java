/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: only the
 * members this app calls. It starts no network: every request delivers one plain ad (a title and a
 * placeholder image) on the main thread and reports exposure and clicks on the views the app registers.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** The stand-in's own helpers: the main-thread poster and the placeholder ad's content. */
final class StandIn {
    static final String TITLE = "示例广告";
    /** A framework picture, so the placeholder needs nothing from the network. */
    static final String IMAGE_URL = "android.resource://android/" + android.R.drawable.ic_menu_gallery;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static void post(Runnable r) { MAIN.post(r); }

    /** The splash and interstitial ad's view: its title on a solid light blue block, at least 120dp high. */
    static TextView adView(Context context) {
        TextView view = new TextView(context);
        view.setText(TITLE);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFF81D4FA);
        view.setMinHeight(Math.round(120 * context.getResources().getDisplayMetrics().density));
        view.setMinWidth(view.getMinHeight() * 2);
        return view;
    }

    private StandIn() {}
}
