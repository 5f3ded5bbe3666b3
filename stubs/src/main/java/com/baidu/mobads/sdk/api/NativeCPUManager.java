/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: only the
 * members this app calls. It starts no network: every request delivers one plain ad (a title and a
 * placeholder image) on the main thread and reports exposure and clicks on the views the app registers.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The news ("CPU") feed: each page delivers one plain item. */
public class NativeCPUManager {
    private final String appId;
    private final CPUAdListener listener;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    public void setPageSize(int size) {}

    public void setRequestParameter(CPUAdRequest request) {}

    public void setRequestTimeoutMillis(int millis) {}

    public void loadAd(final int page, final int channelId, boolean refresh) {
        StandIn.post(() -> {
            if (listener == null) return;
            if (appId == null || appId.isEmpty()) {
                listener.onAdError("no app id", -1);
                return;
            }
            List<IBasicCPUData> items = new ArrayList<>();
            items.add(new Item(StandIn.TITLE + " " + channelId + "-" + page));
            listener.onAdLoaded(items);
        });
    }

    private static final class Item implements IBasicCPUData {
        private final String title;

        Item(String title) { this.title = title; }

        @Override public void handleClick(View view) {}

        @Override public String getTitle() { return title; }

        @Override public String getAuthor() { return "StandIn"; }

        @Override public String toString() { return title; }
    }

    public interface DataPostBackListener {
        void postback(org.json.JSONObject data);
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String message, int code);

        void onDisLikeAdClick(int position, String reason);

        void onExitLp();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener listener);
    }
}
