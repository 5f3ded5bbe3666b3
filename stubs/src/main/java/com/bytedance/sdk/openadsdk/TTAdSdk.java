/*
 * Stand-in for the bytedance (CSJ) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves:
 * only the members this app calls. It starts no network: every request delivers one plain ad (a
 * title and a placeholder image) on the main thread and reports exposure and clicks on its views.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static volatile TTAdManager manager;

    private TTAdSdk() {}

    /** Keeps the config; the manager exists once start() has run. */
    public static void init(Context context, TTAdConfig config) {
        pending = config;
    }

    private static TTAdConfig pending;

    public static void start(Callback callback) {
        if (pending == null || pending.appId == null || pending.appId.isEmpty()) {
            if (callback != null) callback.fail(4000, "not initialised");
            return;
        }
        manager = new TTAdManager();
        if (callback != null) callback.success();
    }

    public static TTAdManager getAdManager() { return manager; }

    public interface Callback {
        void success();

        void fail(int code, String message);
    }
}
