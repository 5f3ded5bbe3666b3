package com.zalnevan.weather.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalnevan.weather.common.widget.FixedViewPager;
import com.zalnevan.weather.home.news.widget.FloatingRefreshView;

public final class WeatherCardViewNewsFlowBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final FloatingRefreshView refreshView;

    @NonNull
    public final FixedViewPager viewPager;

    @NonNull
    public final View shadowView;

    /**
     * Fields are declared in a different order, but arguments are positional. Callers must follow
     * this order, the same as FragmentNewsFlowBinding: shadowView, refreshView, tabLayout,
     * viewPager.
     */
    public WeatherCardViewNewsFlowBinding(@NonNull RelativeLayout rootView,
            @NonNull View shadowView, @NonNull FloatingRefreshView refreshView,
            @NonNull SlidingTabLayout tabLayout, @NonNull FixedViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.refreshView = refreshView;
        this.viewPager = viewPager;
        this.shadowView = shadowView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
