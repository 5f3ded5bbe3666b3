/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: only the
 * members this app calls. It starts no network: every request delivers one plain ad (a title and a
 * placeholder image) on the main thread and reports exposure and clicks on the views the app registers.
 */
package com.baidu.mobads.sdk.api;

import android.view.View;
import java.util.List;

public interface NativeResponse {
    String getTitle();

    String getImageUrl();

    List<String> getMultiPicUrls();

    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                    AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClick();

        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdUnionClick();
    }
}
