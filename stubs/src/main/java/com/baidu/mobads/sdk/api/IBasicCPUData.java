/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: only the
 * members this app calls. It starts no network: every request delivers one plain ad (a title and a
 * placeholder image) on the main thread and reports exposure and clicks on the views the app registers.
 */
package com.baidu.mobads.sdk.api;

import android.view.View;

/** One news item of the content feed. */
public interface IBasicCPUData {
    void handleClick(View view);

    String getTitle();

    String getAuthor();
}
