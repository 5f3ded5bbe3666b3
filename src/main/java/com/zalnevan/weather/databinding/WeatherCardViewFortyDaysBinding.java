package com.zalnevan.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalnevan.weather.home.module.main.widget.FortyCurveView;

/**
 * Binding for the forty-day card.
 */
public final class WeatherCardViewFortyDaysBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FortyCurveView curveView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView descText;

    /**
     * Arguments are positional and three of them are TextView. descText must be the third
     * argument, since that is the one assigned to the field.
     */
    public WeatherCardViewFortyDaysBinding(@NonNull LinearLayout rootView,
            @NonNull FortyCurveView curveView, @NonNull TextView descText,
            @NonNull TextView titleText, @NonNull View dividerView,
            @NonNull TextView dividerDescText) {
        this.rootView = rootView;
        this.curveView = curveView;
        this.dividerView = dividerView;
        this.descText = descText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
