package com.zalnevan.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnevan.weather.home.news.widget.NewsFlowToastView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 资讯频道布局的视图绑定。
 */
public final class FragmentLayoutNewsChannelBinding implements ViewBinding {
    /**
     * getRoot returns this layout, so it must be the outermost view of the inflated layout.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final NewsFlowToastView toastView;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments are positional and not in field order: titleText comes second. rootLayout and
     * contentLayout are both LinearLayout, so swapping them still compiles.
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
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
