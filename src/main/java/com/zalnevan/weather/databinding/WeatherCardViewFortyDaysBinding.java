/*
 * Binds the forty-day forecast card. inflate creates the tree unattached and calls bind. bind
 * finds the title, curve, description and see-more views and passes them to the constructor. Only
 * the curve and description get short-name fields. The title and see-more views are stored solely
 * under their id-derived names. A missing child ends binding with a NullPointerException that
 * names its id.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.home.module.main.widget.FortyCurveView;

public final class WeatherCardViewFortyDaysBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds the view found under forty_forecast_curve_view, the same object as
     * fortyForecastCurveView.
     */
    @NonNull
    public final FortyCurveView curveView;

    @NonNull
    public final View dividerView;

    /**
     * Holds the view found under forty_forecast_description_text_view, the same object as
     * fortyForecastDescriptionTextView.
     */
    @NonNull
    public final TextView descText;

    /**
     * The same views under the names of their ids, which the callers use.
     */
    @NonNull
    public final FortyCurveView fortyForecastCurveView;

    @NonNull
    public final TextView fortyForecastDescriptionTextView;

    /**
     * Filled from the constructor's titleText parameter, which bind sets to the see-more view; no
     * short-name field exists for it.
     */
    @NonNull
    public final TextView fortyForecastSeeMoreView;

    /**
     * Filled from the dividerDescText parameter, which bind sets to the title text view.
     */
    @NonNull
    public final TextView fortyForecastTitleTextView;

    /**
     * The names titleText and dividerDescText do not match what bind passes: the see-more view
     * goes into the first and the title into the second, and both are kept only in alias fields.
     */
    public WeatherCardViewFortyDaysBinding(@NonNull LinearLayout rootView,
            @NonNull FortyCurveView curveView, @NonNull TextView descText,
            @NonNull TextView titleText, @NonNull View dividerView,
            @NonNull TextView dividerDescText) {
        this.rootView = rootView;
        this.curveView = curveView;
        this.dividerView = dividerView;
        this.descText = descText;
        this.fortyForecastCurveView = curveView;
        this.fortyForecastDescriptionTextView = descText;
        this.fortyForecastSeeMoreView = titleText;
        this.fortyForecastTitleTextView = dividerDescText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static WeatherCardViewFortyDaysBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent without
        // adding it.
        View root = inflater.inflate(R.layout.weather_card_view_forty_days, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeatherCardViewFortyDaysBinding bind(@NonNull View rootView) {
        // The views are looked up in turn; the first one missing is named in the exception.
        int id;
        // A break leaves id at the failed lookup. For example, if the title exists but the curve
        // does not, forty_forecast_curve_view is named.
        missingId: {
            id = R.id.forty_forecast_title_text_view;
            TextView fortyForecastTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (fortyForecastTitleTextView == null) {
                break missingId;
            }

            id = R.id.forty_forecast_curve_view;
            FortyCurveView fortyForecastCurveView = ViewBindings.findChildViewById(rootView, id);
            if (fortyForecastCurveView == null) {
                break missingId;
            }

            id = R.id.forty_forecast_description_text_view;
            TextView fortyForecastDescriptionTextView =
                    ViewBindings.findChildViewById(rootView, id);
            if (fortyForecastDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.forty_forecast_see_more_view;
            TextView fortyForecastSeeMoreView = ViewBindings.findChildViewById(rootView, id);
            if (fortyForecastSeeMoreView == null) {
                break missingId;
            }

            // The layout holds no view for dividerView.
            return new WeatherCardViewFortyDaysBinding((LinearLayout) rootView,
                    fortyForecastCurveView, fortyForecastDescriptionTextView,
                    fortyForecastSeeMoreView, null, fortyForecastTitleTextView);
        }
        // Turns the failing numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
