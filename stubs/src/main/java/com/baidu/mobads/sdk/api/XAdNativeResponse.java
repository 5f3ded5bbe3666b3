/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: only the
 * members this app calls. It starts no network: every request delivers one plain ad (a title and a
 * placeholder image) on the main thread and reports exposure and clicks on the views the app registers.
 */
package com.baidu.mobads.sdk.api;

import android.view.View;
import java.util.Collections;
import java.util.List;

/** The one plain ad: a title, a placeholder image and an image style (28: one large picture). */
public class XAdNativeResponse implements NativeResponse {
    private final String title;

    public XAdNativeResponse(String title) { this.title = title; }

    @Override public String getTitle() { return title; }

    @Override public String getImageUrl() { return StandIn.IMAGE_URL; }

    @Override public List<String> getMultiPicUrls() { return Collections.singletonList(StandIn.IMAGE_URL); }

    public int getStyleType() { return 28; }

    /** Reports the exposure once the container is shown, and a click on each click view. */
    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           final AdInteractionListener listener) {
        if (listener == null) return;
        View.OnClickListener click = v -> listener.onAdClick();
        if (clickViews != null) for (View v : clickViews) if (v != null) v.setOnClickListener(click);
        if (creativeViews != null) for (View v : creativeViews) if (v != null) v.setOnClickListener(click);
        StandIn.post(listener::onADExposed);
    }
}
