/*
 * Stand-in for the bytedance (CSJ) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves:
 * only the members this app calls. It starts no network: every request delivers one plain ad (a
 * title and a placeholder image) on the main thread and reports exposure and clicks on its views.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/** The stand-in's own helpers. */
final class StandIn {
    static final String TITLE = "示例广告";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static void post(Runnable r) { MAIN.post(r); }

    /** The plain ad's view: the placeholder picture, described by the title. */
    static ImageView adView(Context context) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(android.R.drawable.ic_menu_gallery);
        image.setContentDescription(TITLE);
        return image;
    }

    private StandIn() {}
}
