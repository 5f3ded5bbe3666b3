/*
 * Wraps the inflated news-channel layout so callers reach its child views through typed fields
 * instead of repeated id lookups. inflate builds the view tree from the layout resource and hands
 * its root to bind. bind finds five required children by id and passes them to the constructor,
 * which stores each one twice: under a short name and under an id-derived name, both pointing at
 * the same object. A missing child stops binding with a NullPointerException that names the id.
 * The fields are final and set once, so a binding always reflects the tree it was built from.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 资讯频道布局的视图绑定。
 */
public final class FragmentLayoutNewsChannelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Holds the view that bind found under fragment_news_channel_empty_view;
     * fragmentNewsChannelEmptyView is the same object.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Holds the view found under fragment_news_channel_tips_view, which is also reachable as
     * fragmentNewsChannelTipsView.
     */
    @NonNull
    public final NewsFlowToastView toastView;

    /**
     * Holds the view found under empty_data_retry_button, not a title; emptyDataRetryButton is the
     * same object.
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
    public final RecyclerView fragmentNewsChannelRecyclerView;

    @NonNull
    public final SmartRefreshLayout fragmentNewsChannelRefreshLayout;

    @NonNull
    public final NewsFlowToastView fragmentNewsChannelTipsView;

    /**
     * Parameter order differs from field order: bind passes the retry button as titleText and the
     * empty view as contentLayout, so a direct caller must follow that order.
     */
    public FragmentLayoutNewsChannelBinding(@NonNull LinearLayout rootLayout,
                                            @NonNull TextView titleText,
                                            @NonNull LinearLayout contentLayout,
                                            @NonNull RecyclerView recyclerView,
                                            @NonNull SmartRefreshLayout refreshLayout,
                                            @NonNull NewsFlowToastView toastView) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toastView = toastView;
        // Each alias is assigned from a short-name parameter, so a change made through one name of
        // a pair is seen through the other.
        this.emptyDataRetryButton = titleText;
        this.fragmentNewsChannelEmptyView = contentLayout;
        this.fragmentNewsChannelRecyclerView = recyclerView;
        this.fragmentNewsChannelRefreshLayout = refreshLayout;
        this.fragmentNewsChannelTipsView = toastView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the view handed to bind, which inflate creates unattached so that the caller
        // decides where it goes.
        return rootLayout;
    }

    @NonNull
    public static FragmentLayoutNewsChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive the root's layout params
        // from parent without adding it, which leaves the addView below as the only attach step.
        View root = inflater.inflate(R.layout.fragment_layout_news_channel, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLayoutNewsChannelBinding bind(@NonNull View rootView) {
        // The views are looked up in turn; the first one missing is named in the exception.
        int id;
        // A break out of this labeled block skips the return and leaves id at the lookup that just
        // failed; for example, a missing empty view leaves id at fragment_news_channel_empty_view.
        missingId: {
            id = R.id.fragment_news_channel_tips_view;
            NewsFlowToastView fragmentNewsChannelTipsView =
                    ViewBindings.findChildViewById(rootView, id);
            if (fragmentNewsChannelTipsView == null) {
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

            id = R.id.fragment_news_channel_refresh_layout;
            SmartRefreshLayout fragmentNewsChannelRefreshLayout =
                    ViewBindings.findChildViewById(rootView, id);
            if (fragmentNewsChannelRefreshLayout == null) {
                break missingId;
            }

            id = R.id.fragment_news_channel_recycler_view;
            RecyclerView fragmentNewsChannelRecyclerView =
                    ViewBindings.findChildViewById(rootView, id);
            if (fragmentNewsChannelRecyclerView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new FragmentLayoutNewsChannelBinding((LinearLayout) rootView,
                    emptyDataRetryButton, fragmentNewsChannelEmptyView,
                    fragmentNewsChannelRecyclerView, fragmentNewsChannelRefreshLayout,
                    fragmentNewsChannelTipsView);
        }
        // getResourceName turns the numeric id back into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
