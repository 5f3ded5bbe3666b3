package com.zalnevan.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnevan.weather.advertise.textchain.BaiTextChainAdView;
import com.zalnevan.weather.home.module.main.widget.DailyCurveView;
import com.zalnevan.weather.home.module.main.widget.FifteenSwitchView;

/**
 * Binding for the fifteen-day card. getRoot returns the outer LinearLayout.
 */
public final class WeatherCardViewFifteenDayBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final BaiTextChainAdView adView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final DailyCurveView curveView;

    @NonNull
    public final FifteenSwitchView switchView;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments are positional and out of field order: curveView comes second and adView ninth.
     * rootView and contentLayout are both LinearLayout, so swapping them compiles but changes what
     * getRoot returns.
     */
    public WeatherCardViewFifteenDayBinding(@NonNull LinearLayout rootView,
            @NonNull DailyCurveView curveView, @NonNull LinearLayout contentLayout,
            @NonNull RecyclerView switchContentLayout, @NonNull ImageView arrowIcon,
            @NonNull TextView titleText, @NonNull FrameLayout switchTabLayout,
            @NonNull FifteenSwitchView switchView, @NonNull BaiTextChainAdView adView,
            @NonNull TextView tvAdFlag) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.adView = adView;
        this.contentLayout = contentLayout;
        this.curveView = curveView;
        this.switchView = switchView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
