/*
 * Binds the 24-hour forecast card for a root the caller has already inflated; there is no inflate
 * method. bind finds the title, sunrise text, sunset text and hourly trend view and passes them to
 * the constructor. The trend and the two sunrise/sunset texts get both a short name and an
 * id-derived alias. The title is stored only as hourlyForecastTitleView. A missing child ends
 * binding with a NullPointerException that names its id.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.common.widget.HourlyTrendView;

public final class WeatherCardViewLatest24HoursBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View dividerView;

    /**
     * Holds the view found under hourly_forecast_24_hours_trend_view, the same object as
     * hourlyForecast24HoursTrendView.
     */
    @NonNull
    public final HourlyTrendView trendView;

    /**
     * Holds the sunrise text found under hourly_forecast_title_sunrise_text_view, the same object
     * as hourlyForecastTitleSunriseTextView.
     */
    @NonNull
    public final TextView summaryText;

    /**
     * Holds the sunset text found under hourly_forecast_title_sunset_text_view, the same object as
     * hourlyForecastTitleSunsetTextView.
     */
    @NonNull
    public final TextView timeText;

    /**
     * The same views under the names of their ids, which the callers use.
     */
    @NonNull
    public final HourlyTrendView hourlyForecast24HoursTrendView;

    @NonNull
    public final TextView hourlyForecastTitleSunriseTextView;

    @NonNull
    public final TextView hourlyForecastTitleSunsetTextView;

    /**
     * Filled from the constructor's titleText parameter; there is no short-name field for the
     * title.
     */
    @NonNull
    public final TextView hourlyForecastTitleView;

    /**
     * bind passes sunrise as summaryText and sunset as timeText. All three text parameters are
     * TextViews, so order alone decides which view lands where.
     */
    public WeatherCardViewLatest24HoursBinding(@NonNull ConstraintLayout rootView,
            @NonNull HourlyTrendView trendView, @NonNull View dividerView,
            @NonNull TextView summaryText, @NonNull TextView timeText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.trendView = trendView;
        this.summaryText = summaryText;
        this.timeText = timeText;
        this.hourlyForecast24HoursTrendView = trendView;
        this.hourlyForecastTitleSunriseTextView = summaryText;
        this.hourlyForecastTitleSunsetTextView = timeText;
        this.hourlyForecastTitleView = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static WeatherCardViewLatest24HoursBinding bind(@NonNull View rootView) {
        // The views are looked up in turn; the first one missing is named in the exception.
        int id;
        // A break leaves id at the failed lookup. For example, a missing sunset view means the
        // title and sunrise were found and hourly_forecast_title_sunset_text_view is named.
        missingId: {
            id = R.id.hourly_forecast_title_view;
            TextView hourlyForecastTitleView = ViewBindings.findChildViewById(rootView, id);
            if (hourlyForecastTitleView == null) {
                break missingId;
            }

            id = R.id.hourly_forecast_title_sunrise_text_view;
            TextView hourlyForecastTitleSunriseTextView =
                    ViewBindings.findChildViewById(rootView, id);
            if (hourlyForecastTitleSunriseTextView == null) {
                break missingId;
            }

            id = R.id.hourly_forecast_title_sunset_text_view;
            TextView hourlyForecastTitleSunsetTextView =
                    ViewBindings.findChildViewById(rootView, id);
            if (hourlyForecastTitleSunsetTextView == null) {
                break missingId;
            }

            id = R.id.hourly_forecast_24_hours_trend_view;
            HourlyTrendView hourlyForecast24HoursTrendView =
                    ViewBindings.findChildViewById(rootView, id);
            if (hourlyForecast24HoursTrendView == null) {
                break missingId;
            }

            // The layout holds no view for dividerView.
            return new WeatherCardViewLatest24HoursBinding((ConstraintLayout) rootView,
                    hourlyForecast24HoursTrendView, null, hourlyForecastTitleSunriseTextView,
                    hourlyForecastTitleSunsetTextView, hourlyForecastTitleView);
        }
        // Turns the failing numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
