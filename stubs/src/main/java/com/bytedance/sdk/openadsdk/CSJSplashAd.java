/*
 * Stand-in for the bytedance (CSJ) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves:
 * only the members this app calls. It starts no network: every request delivers one plain ad (a
 * title and a placeholder image) on the main thread and reports exposure and clicks on its views.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface CSJSplashAd {
    View getSplashView();

    void setSplashAdListener(SplashAdListener listener);

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
