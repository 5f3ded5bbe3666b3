/*
 * Wraps the refresh header layout. inflate creates the tree unattached and calls bind, which finds
 * the one loading view under fragment_news_channel_loading_view. This is the same id that
 * FragmentNewsChannelBinding uses, but the search covers only this header's own tree.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.home.news.widget.NewsLoadingView;

/**
 * rootLayout is public and not final, and getRoot reads it on every call.
 */
public final class ViewLayoutRefreshHeaderBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootLayout;

    @NonNull
    public final NewsLoadingView fragmentNewsChannelLoadingView;

    public ViewLayoutRefreshHeaderBinding(@NonNull LinearLayout rootLayout,
            @NonNull NewsLoadingView fragmentNewsChannelLoadingView) {
        this.rootLayout = rootLayout;
        this.fragmentNewsChannelLoadingView = fragmentNewsChannelLoadingView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Reassigning rootLayout changes what getRoot returns. fragmentNewsChannelLoadingView
        // stays the view found at bind time.
        return rootLayout;
    }

    @NonNull
    public static ViewLayoutRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent without
        // adding it.
        View root = inflater.inflate(R.layout.view_layout_refresh_header, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLayoutRefreshHeaderBinding bind(@NonNull View rootView) {
        // The views are looked up in turn; the first one missing is named in the exception.
        int id;
        // With a single lookup, a failure can only name fragment_news_channel_loading_view.
        missingId: {
            id = R.id.fragment_news_channel_loading_view;
            NewsLoadingView fragmentNewsChannelLoadingView =
                    ViewBindings.findChildViewById(rootView, id);
            if (fragmentNewsChannelLoadingView == null) {
                break missingId;
            }

            // The cast requires the header's root to be a LinearLayout.
            return new ViewLayoutRefreshHeaderBinding((LinearLayout) rootView,
                    fragmentNewsChannelLoadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
