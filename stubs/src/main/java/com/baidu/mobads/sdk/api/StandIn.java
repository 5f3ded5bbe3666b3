/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: only the
 * members this app calls. It starts no network: every request delivers one plain ad (a title and a
 * placeholder image) on the main thread and reports exposure and clicks on the views the app registers.
 */
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

/** The stand-in's own helpers: the main-thread poster and the placeholder ad's content. */
final class StandIn {
    static final String TITLE = "示例广告";
    /** A framework picture, so the placeholder needs nothing from the network. */
    static final String IMAGE_URL = "android.resource://android/" + android.R.drawable.ic_menu_gallery;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static void post(Runnable r) { MAIN.post(r); }

    private StandIn() {}
}
