package com.zalnevan.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnevan.weather.common.widget.MarqueeTextView;
import com.zalnevan.weather.home.module.main.advertise.AdHomeLowerLeftView;
import com.zalnevan.weather.operator.OperatorAdView;

/**
 * Binding for the condition card: a ConstraintLayout root with twenty-three child view fields, all
 * final and set once in the constructor.
 */
public final class WeatherCardViewConditionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView alertIcon;

    @NonNull
    public final LinearLayout alertLayout;

    @NonNull
    public final TextView airText;

    @NonNull
    public final ConstraintLayout airLayout;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ImageView conditionIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final RecyclerView hourlyRecyclerView;

    @NonNull
    public final ImageView humidityIcon;

    @NonNull
    public final TextView humidityText;

    @NonNull
    public final AdHomeLowerLeftView lowerLeftAdView;

    @NonNull
    public final MarqueeTextView marqueeText;

    @NonNull
    public final OperatorAdView operatorAdView;

    @NonNull
    public final TextView pressureText;

    @NonNull
    public final ImageView summaryIcon;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final ConstraintLayout summaryLayout;

    @NonNull
    public final TextView temperatureText;

    @NonNull
    public final ImageView windIcon;

    @NonNull
    public final TextView windText;

    /**
     * Twenty-four arguments, in an order unrelated to the field order. They are positional, and
     * many share a type: six ImageView, six TextView, three plain View, two LinearLayout and three
     * ConstraintLayout counting the root. A swap within one type compiles and binds the wrong
     * view, so match each argument to its parameter name.
     */
    public WeatherCardViewConditionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView airText, @NonNull ImageView alertIcon,
            @NonNull ConstraintLayout airLayout, @NonNull TextView humidityText,
            @NonNull ImageView arrowIcon, @NonNull View bottomDivider,
            @NonNull RecyclerView hourlyRecyclerView, @NonNull MarqueeTextView marqueeText,
            @NonNull LinearLayout alertLayout, @NonNull ImageView conditionIcon,
            @NonNull ImageView humidityIcon, @NonNull ImageView summaryIcon,
            @NonNull ConstraintLayout summaryLayout, @NonNull TextView pressureText,
            @NonNull AdHomeLowerLeftView lowerLeftAdView, @NonNull OperatorAdView operatorAdView,
            @NonNull ImageView windIcon, @NonNull LinearLayout footerLayout,
            @NonNull View divider, @NonNull View footerDivider,
            @NonNull TextView summaryText, @NonNull TextView temperatureText,
            @NonNull TextView windText) {
        this.rootView = rootView;
        this.alertIcon = alertIcon;
        this.alertLayout = alertLayout;
        this.airText = airText;
        this.airLayout = airLayout;
        this.arrowIcon = arrowIcon;
        this.bottomDivider = bottomDivider;
        this.conditionIcon = conditionIcon;
        this.divider = divider;
        this.footerDivider = footerDivider;
        this.footerLayout = footerLayout;
        this.hourlyRecyclerView = hourlyRecyclerView;
        this.humidityIcon = humidityIcon;
        this.humidityText = humidityText;
        this.lowerLeftAdView = lowerLeftAdView;
        this.marqueeText = marqueeText;
        this.operatorAdView = operatorAdView;
        this.pressureText = pressureText;
        this.summaryIcon = summaryIcon;
        this.summaryText = summaryText;
        this.summaryLayout = summaryLayout;
        this.temperatureText = temperatureText;
        this.windIcon = windIcon;
        this.windText = windText;
    }

    /**
     * Returns the root, not airLayout or summaryLayout, which share its type.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
