/*
 * Wraps the inflated news-channel fragment layout, which adds a loading view to the channel's
 * retry button, empty view, refresh layout, list and tips view. inflate creates the tree
 * unattached and calls bind. bind looks up six required children in a fixed order and hands them
 * to the constructor, which keeps each under a short name and under an id-derived name. A missing
 * child ends binding with a NullPointerException that names its id.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.home.news.widget.NewsFlowToastView;
import com.zalnevan.weather.home.news.widget.NewsLoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 资讯频道 Fragment 的视图绑定实现。
 */
public final class FragmentNewsChannelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Holds the view found under fragment_news_channel_empty_view, also reachable as
     * fragmentNewsChannelEmptyView.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Holds the view found under fragment_news_channel_loading_view, the same object as
     * fragmentNewsChannelLoadingView.
     */
    @NonNull
    public final NewsLoadingView loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Found under fragment_news_channel_refresh_view, whereas FragmentLayoutNewsChannelBinding
     * looks up fragment_news_channel_refresh_layout.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Holds the view found under fragment_news_channel_tips_view, the same object as
     * fragmentNewsChannelTipsView.
     */
    @NonNull
    public final NewsFlowToastView toastView;

    /**
     * Holds the view found under empty_data_retry_button; emptyDataRetryButton is the same object.
     */
    @NonNull
    public final TextView titleText;

    /**
     * The same views under the names of their ids, which the callers use.
     */
    @NonNull
    public final TextView emptyDataRetryButton;

    @NonNull
    public final LinearLayout fragmentNewsChannelEmptyView;

    @NonNull
    public final NewsLoadingView fragmentNewsChannelLoadingView;

    @NonNull
    public final RecyclerView fragmentNewsChannelRecyclerView;

    @NonNull
    public final SmartRefreshLayout fragmentNewsChannelRefreshView;

    @NonNull
    public final NewsFlowToastView fragmentNewsChannelTipsView;

    /**
     * bind passes the retry button as titleText and the empty view as contentLayout, so a direct
     * caller must keep this positional order.
     */
    public FragmentNewsChannelBinding(@NonNull LinearLayout rootLayout,
                                      @NonNull TextView titleText,
                                      @NonNull LinearLayout contentLayout,
                                      @NonNull NewsLoadingView loadingView,
                                      @NonNull RecyclerView recyclerView,
                                      @NonNull SmartRefreshLayout refreshLayout,
                                      @NonNull NewsFlowToastView toastView) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toastView = toastView;
        // The aliases copy the short-name parameters, so every pair shares one view object and one
        // state.
        this.emptyDataRetryButton = titleText;
        this.fragmentNewsChannelEmptyView = contentLayout;
        this.fragmentNewsChannelLoadingView = loadingView;
        this.fragmentNewsChannelRecyclerView = recyclerView;
        this.fragmentNewsChannelRefreshView = refreshLayout;
        this.fragmentNewsChannelTipsView = toastView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentNewsChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root get layout params from parent
        // without being added yet.
        View root = inflater.inflate(R.layout.fragment_news_channel, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsChannelBinding bind(@NonNull View rootView) {
        // The views are looked up in turn; the first one missing is named in the exception.
        int id;
        // A break jumps past the return with id at the failed lookup. For example, if the tips
        // view exists but the loading view does not, the message names
        // fragment_news_channel_loading_view.
        missingId: {
            id = R.id.fragment_news_channel_tips_view;
            NewsFlowToastView fragmentNewsChannelTipsView =
                    ViewBindings.findChildViewById(rootView, id);
            if (fragmentNewsChannelTipsView == null) {
                break missingId;
            }

            id = R.id.fragment_news_channel_loading_view;
            NewsLoadingView fragmentNewsChannelLoadingView =
                    ViewBindings.findChildViewById(rootView, id);
            if (fragmentNewsChannelLoadingView == null) {
                break missingId;
            }

            id = R.id.fragment_news_channel_empty_view;
            LinearLayout fragmentNewsChannelEmptyView =
                    ViewBindings.findChildViewById(rootView, id);
            if (fragmentNewsChannelEmptyView == null) {
                break missingId;
            }

            id = R.id.empty_data_retry_button;
            TextView emptyDataRetryButton = ViewBindings.findChildViewById(rootView, id);
            if (emptyDataRetryButton == null) {
                break missingId;
            }

            id = R.id.fragment_news_channel_refresh_view;
            SmartRefreshLayout fragmentNewsChannelRefreshView =
                    ViewBindings.findChildViewById(rootView, id);
            if (fragmentNewsChannelRefreshView == null) {
                break missingId;
            }

            id = R.id.fragment_news_channel_recycler_view;
            RecyclerView fragmentNewsChannelRecyclerView =
                    ViewBindings.findChildViewById(rootView, id);
            if (fragmentNewsChannelRecyclerView == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws
            // ClassCastException.
            return new FragmentNewsChannelBinding((LinearLayout) rootView, emptyDataRetryButton,
                    fragmentNewsChannelEmptyView, fragmentNewsChannelLoadingView,
                    fragmentNewsChannelRecyclerView, fragmentNewsChannelRefreshView,
                    fragmentNewsChannelTipsView);
        }
        // Turns the failing numeric id into its resource name so that the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
