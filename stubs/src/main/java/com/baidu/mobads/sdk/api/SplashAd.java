/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: only the
 * members this app calls. It starts no network: every request delivers one plain ad (a title and a
 * placeholder image) on the main thread and reports exposure and clicks on the views the app registers.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

/** Shows the plain ad in the container; the app's own countdown ends the splash. */
public class SplashAd {
    private final Context context;
    private final String placeId;
    private SplashInteractionListener listener;

    public SplashAd(Context context, String placeId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.placeId = placeId;
        this.listener = listener;
    }

    public void loadAndShow(final ViewGroup container) {
        StandIn.post(() -> {
            SplashInteractionListener l = listener;
            if (l == null) return;
            if (placeId == null || placeId.isEmpty() || container == null) {
                l.onAdFailed("no place id");
                return;
            }
            l.onADLoaded();
            l.onAdCacheSuccess();
            TextView image = StandIn.adView(context);
            image.setOnClickListener(v -> { if (listener != null) listener.onAdClick(); });
            container.removeAllViews();
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            l.onAdPresent();
            l.onAdExposed();
        });
    }

    public void destroy() { listener = null; }
}
