package com.zalnevan.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalnevan.weather.home.module.main.widget.CirclePageIndicator;

/**
 * The root is typed as plain View, so callers that need layout methods must cast it themselves.
 */
public final class WeatherTitleViewLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView leftArrow;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final CirclePageIndicator pageIndicator;

    @NonNull
    public final ImageView rightArrow;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments are positional and out of field order. leftArrow and rightArrow are both
     * ImageView, and titleText and subtitleText both TextView, so a swap within either pair
     * compiles.
     */
    public WeatherTitleViewLayoutBinding(@NonNull View rootView, @NonNull TextView titleText,
            @NonNull CirclePageIndicator pageIndicator, @NonNull ImageView leftArrow,
            @NonNull LinearLayout contentLayout, @NonNull TextView subtitleText,
            @NonNull ImageView rightArrow) {
        this.rootView = rootView;
        this.leftArrow = leftArrow;
        this.contentLayout = contentLayout;
        this.pageIndicator = pageIndicator;
        this.rightArrow = rightArrow;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
