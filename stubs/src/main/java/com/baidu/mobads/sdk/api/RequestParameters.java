/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: only the
 * members this app calls. It starts no network: every request delivers one plain ad (a title and a
 * placeholder image) on the main thread and reports exposure and clicks on the views the app registers.
 */
package com.baidu.mobads.sdk.api;

public final class RequestParameters {
    private RequestParameters() {}

    public static final class Builder {
        /** The stand-in keeps no extras: it starts no network, so nothing would read them. */
        public Builder addExtra(String key, String value) { return this; }

        public RequestParameters build() { return new RequestParameters(); }
    }
}
