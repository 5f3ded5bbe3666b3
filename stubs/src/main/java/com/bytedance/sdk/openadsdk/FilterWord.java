/*
 * Stand-in for the bytedance (CSJ) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves:
 * only the members this app calls. It starts no network: every request delivers one plain ad (a
 * title and a placeholder image) on the main thread and reports exposure and clicks on its views.
 */
package com.bytedance.sdk.openadsdk;

public class FilterWord {
    private final String id;
    private final String name;

    public FilterWord(String id, String name) { this.id = id; this.name = name; }

    public String getId() { return id; }

    public String getName() { return name; }
}
