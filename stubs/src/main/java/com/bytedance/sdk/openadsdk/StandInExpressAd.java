/*
 * Stand-in for the bytedance (CSJ) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves:
 * only the members this app calls. It starts no network: every request delivers one plain ad (a
 * title and a placeholder image) on the main thread and reports exposure and clicks on its views.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import java.util.Arrays;

/** The plain express ad: an image view; as an interstitial it opens in a dialog. */
final class StandInExpressAd implements TTNativeExpressAd {
    private final TextView view;
    private ExpressAdInteractionListener listener;
    private TTDislikeDialogAbstract dislikeDialog;
    private boolean destroyed;

    StandInExpressAd(Context context) {
        view = StandIn.adView(context);
        view.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(v, 2); });
        view.setOnLongClickListener(v -> {
            if (dislikeDialog != null) dislikeDialog.show();
            return dislikeDialog != null;
        });
    }

    @Override public int getImageMode() { return TTAdConstant.IMAGE_MODE_LARGE_IMG; }

    @Override public View getExpressAdView() { return view; }

    @Override public void setExpressInteractionListener(ExpressAdInteractionListener listener) { this.listener = listener; }

    @Override public void setVideoAdListener(ExpressVideoAdListener listener) {}

    @Override public DislikeInfo getDislikeInfo() {
        return new DislikeInfo(Arrays.asList(new FilterWord("1", "不感兴趣"), new FilterWord("2", "看过了")));
    }

    @Override public void setDislikeDialog(TTDislikeDialogAbstract dialog) { dislikeDialog = dialog; }

    /** Rendering the plain picture always succeeds; the exposure follows once it is attached. */
    @Override public void render() {
        StandIn.post(() -> {
            if (destroyed || listener == null) return;
            listener.onRenderSuccess(view, 0f, 0f);
            if (view.getParent() != null) listener.onAdShow(view, 2);
        });
    }

    @Override public void showInteractionExpressAd(Activity activity) {
        if (destroyed || activity == null || activity.isFinishing()) return;
        if (view.getParent() != null) return;
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
        });
        dialog.show();
        if (listener != null) listener.onAdShow(view, 2);
    }

    @Override public void destroy() { destroyed = true; listener = null; }
}
