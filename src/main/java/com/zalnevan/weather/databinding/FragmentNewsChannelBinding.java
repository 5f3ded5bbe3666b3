package com.zalnevan.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnevan.weather.home.news.widget.NewsFlowToastView;
import com.zalnevan.weather.home.news.widget.NewsLoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 资讯频道 Fragment 的视图绑定实现。
 */
public final class FragmentNewsChannelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * The one view this binding holds that FragmentLayoutNewsChannelBinding does not.
     */
    @NonNull
    public final NewsLoadingView loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final NewsFlowToastView toastView;

    @NonNull
    public final TextView titleText;

    /**
     * Same order as FragmentLayoutNewsChannelBinding, with loadingView inserted after
     * contentLayout. rootLayout and contentLayout share a type, so a swap still compiles.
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
    }

    /**
     * Returns rootLayout, not contentLayout, though both are LinearLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
