/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: only the
 * members this app calls. It starts no network: every request delivers one plain ad (a title and a
 * placeholder image) on the main thread and reports exposure and clicks on the views the app registers.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/** An interstitial: load() caches the plain ad, show() opens it in a dialog. */
public class ExpressInterstitialAd {
    private final String placeId;
    private ExpressInterstitialListener listener;
    private boolean loaded;

    public ExpressInterstitialAd(Context context, String placeId) { this.placeId = placeId; }

    public void setLoadListener(ExpressInterstitialListener listener) { this.listener = listener; }

    public void setDownloadListener(InterAdDownloadWindowListener listener) {}

    public void setDialogFrame(boolean dialogFrame) {}

    public void load() {
        StandIn.post(() -> {
            if (listener == null) return;
            if (placeId == null || placeId.isEmpty()) {
                listener.onNoAd(-1, "no place id");
                return;
            }
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(Activity activity) {
        if (!loaded || activity == null || activity.isFinishing()) return;
        Dialog dialog = new Dialog(activity);
        TextView image = StandIn.adView(activity);
        image.setOnClickListener(v -> { if (listener != null) listener.onAdClick(); });
        dialog.setContentView(image);
        dialog.setOnDismissListener(d -> { if (listener != null) listener.onAdClose(); });
        dialog.show();
        if (listener != null) listener.onADExposed();
    }

    public interface InterAdDownloadWindowListener {
        void adDownloadWindowShow();

        void adDownloadWindowClose();

        void onADPermissionShow();

        void onADPermissionClose();

        void onADPrivacyClick();

        void onADPrivacyClose();
    }
}
