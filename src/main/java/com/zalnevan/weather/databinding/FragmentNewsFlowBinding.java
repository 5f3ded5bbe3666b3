package com.zalnevan.weather.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalnevan.weather.common.widget.FixedViewPager;
import com.zalnevan.weather.home.news.widget.FloatingRefreshView;

/**
 * Holds the same views as WeatherCardViewNewsFlowBinding and takes them in the same constructor
 * order.
 */
public final class FragmentNewsFlowBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FloatingRefreshView refreshView;

    @NonNull
    public final View shadowView;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final FixedViewPager viewPager;

    /**
     * shadowView comes before refreshView here, unlike the field order. Callers must follow this
     * parameter order.
     */
    public FragmentNewsFlowBinding(@NonNull RelativeLayout rootView,
            @NonNull View shadowView, @NonNull FloatingRefreshView refreshView,
            @NonNull SlidingTabLayout tabLayout, @NonNull FixedViewPager viewPager) {
        this.rootView = rootView;
        this.refreshView = refreshView;
        this.shadowView = shadowView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
