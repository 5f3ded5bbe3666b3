/*
 * Stand-in for the bytedance (CSJ) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves:
 * only the members this app calls. It starts no network: every request delivers one plain ad (a
 * title and a placeholder image) on the main thread and reports exposure and clicks on its views.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    final String appId;

    private TTAdConfig(String appId) { this.appId = appId; }

    public static final class Builder {
        private String appId;

        public Builder appId(String appId) { this.appId = appId; return this; }

        public Builder appName(String appName) { return this; }

        public TTAdConfig build() { return new TTAdConfig(appId); }
    }
}
