/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: only the
 * members this app calls. It starts no network: every request delivers one plain ad (a title and a
 * placeholder image) on the main thread and reports exposure and clicks on the views the app registers.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class BaiduNativeManager {
    private final String placeId;

    public BaiduNativeManager(Context context, String placeId) { this.placeId = placeId; }

    /** Delivers one plain ad, or onNoAd for an empty place id. */
    public void loadFeedAd(RequestParameters parameters, final FeedAdListener listener) {
        if (listener == null) return;
        StandIn.post(() -> {
            if (placeId == null || placeId.isEmpty()) {
                listener.onNoAd(-1, "no place id", null);
                return;
            }
            List<NativeResponse> ads = new ArrayList<>();
            ads.add(new XAdNativeResponse(StandIn.TITLE));
            listener.onNativeLoad(ads);
        });
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message, NativeResponse response);

        void onNoAd(int code, String message, NativeResponse response);

        void onLpClosed();

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();
    }
}
