package com.zalnevan.weather.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnevan.weather.common.widget.HourlyTrendView;

public final class WeatherCardViewLatest24HoursBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final HourlyTrendView trendView;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView timeText;

    /**
     * Arguments are positional. trendView comes before dividerView, unlike the fields, and
     * summaryText, timeText and titleText are three adjacent TextViews whose order must match the
     * parameter names.
     */
    public WeatherCardViewLatest24HoursBinding(@NonNull ConstraintLayout rootView,
            @NonNull HourlyTrendView trendView, @NonNull View dividerView,
            @NonNull TextView summaryText, @NonNull TextView timeText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.trendView = trendView;
        this.summaryText = summaryText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
