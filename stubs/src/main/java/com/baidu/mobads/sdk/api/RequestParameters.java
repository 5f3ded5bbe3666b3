/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: only the
 * members this app calls. It starts no network: every request delivers one plain ad (a title and a
 * placeholder image) on the main thread and reports exposure and clicks on the views the app registers.
 */
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public final class RequestParameters {
    final Map<String, String> extras;

    private RequestParameters(Map<String, String> extras) { this.extras = extras; }

    public static final class Builder {
        private final Map<String, String> extras = new HashMap<>();

        public Builder addExtra(String key, String value) { extras.put(key, value); return this; }

        public RequestParameters build() { return new RequestParameters(new HashMap<>(extras)); }
    }
}
