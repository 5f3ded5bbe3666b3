/*
 * Stand-in for the bytedance (CSJ) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves:
 * only the members this app calls. It starts no network: every request delivers one plain ad (a
 * title and a placeholder image) on the main thread and reports exposure and clicks on its views.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

/** Answers every request with the one plain ad. */
final class StandInAdNative implements TTAdNative {
    private final Context context;

    StandInAdNative(Context context) { this.context = context; }

    @Override
    public void loadSplashAd(AdSlot slot, final CSJSplashAdListener listener, int timeoutMillis) {
        StandIn.post(() -> {
            if (listener == null) return;
            if (slot == null || slot.codeId == null || slot.codeId.isEmpty()) {
                listener.onSplashLoadFail(new CSJAdError(-1, "no code id"));
                return;
            }
            Splash ad = new Splash(context);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    @Override
    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) { loadExpress(slot, listener); }

    @Override
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) { loadExpress(slot, listener); }

    private void loadExpress(final AdSlot slot, final NativeExpressAdListener listener) {
        StandIn.post(() -> {
            if (listener == null) return;
            if (slot == null || slot.codeId == null || slot.codeId.isEmpty()) {
                listener.onError(-1, "no code id");
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            ads.add(new StandInExpressAd(context));
            listener.onNativeExpressAdLoad(ads);
        });
    }

    /** Shown once attached; a tap counts as a click and closes it. */
    private static final class Splash implements CSJSplashAd {
        private final TextView view;
        private SplashAdListener listener;

        Splash(Context context) {
            view = StandIn.adView(context);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View v) { if (listener != null) listener.onSplashAdShow(Splash.this); }

                @Override public void onViewDetachedFromWindow(View v) {}
            });
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSplashAdClick(this);
                    listener.onSplashAdClose(this, 1);
                }
            });
        }

        @Override public View getSplashView() { return view; }

        @Override public void setSplashAdListener(SplashAdListener listener) {
            this.listener = listener;
            if (listener != null && view.isAttachedToWindow()) listener.onSplashAdShow(this);
        }
    }
}
