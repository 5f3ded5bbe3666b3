/*
 * Wraps the news-flow refresh footer. inflate creates the tree unattached and calls bind. bind
 * finds the one required ImageView and passes it to the constructor, which stores it as iconImage
 * and newsRefreshFooterLoadingView.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnevan.dragonflyweather.R;

public final class NewsFlowRefreshFooterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds the view found under news_refresh_footer_loading_view, the same object as
     * newsRefreshFooterLoadingView.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * The icon under the name of its id, which the callers use.
     */
    @NonNull
    public final ImageView newsRefreshFooterLoadingView;

    public NewsFlowRefreshFooterBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iconImage) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.newsRefreshFooterLoadingView = iconImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsFlowRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent without
        // adding it.
        View root = inflater.inflate(R.layout.news_flow_refresh_footer, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsFlowRefreshFooterBinding bind(@NonNull View rootView) {
        // The views are looked up in turn; the first one missing is named in the exception.
        int id;
        // With a single lookup, a failure here can only name news_refresh_footer_loading_view.
        missingId: {
            id = R.id.news_refresh_footer_loading_view;
            ImageView newsRefreshFooterLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (newsRefreshFooterLoadingView == null) {
                break missingId;
            }

            // The cast requires the footer's root to be a LinearLayout.
            return new NewsFlowRefreshFooterBinding((LinearLayout) rootView,
                    newsRefreshFooterLoadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
