package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.common.widget.HourlyTrendView;

public final class WeatherCardViewLatest24HoursBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView hourlyForecastTitleView;

  @NonNull
  public final TextView hourlyForecastTitleSunriseTextView;

  @NonNull
  public final TextView hourlyForecastTitleSunsetTextView;

  @NonNull
  public final HourlyTrendView hourlyForecast24HoursTrendView;

  public WeatherCardViewLatest24HoursBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hourlyForecastTitleView, @NonNull TextView hourlyForecastTitleSunriseTextView, @NonNull TextView hourlyForecastTitleSunsetTextView, @NonNull HourlyTrendView hourlyForecast24HoursTrendView) {
    this.rootView = rootView;
    this.hourlyForecastTitleView = hourlyForecastTitleView;
    this.hourlyForecastTitleSunriseTextView = hourlyForecastTitleSunriseTextView;
    this.hourlyForecastTitleSunsetTextView = hourlyForecastTitleSunsetTextView;
    this.hourlyForecast24HoursTrendView = hourlyForecast24HoursTrendView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherCardViewLatest24HoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherCardViewLatest24HoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weather_card_view_latest_24_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherCardViewLatest24HoursBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.hourly_forecast_title_view;
      TextView hourlyForecastTitleView = ViewBindings.findChildViewById(rootView, id);
      if (hourlyForecastTitleView == null) {
        break missingId;
      }

      id = R.id.hourly_forecast_title_sunrise_text_view;
      TextView hourlyForecastTitleSunriseTextView = ViewBindings.findChildViewById(rootView, id);
      if (hourlyForecastTitleSunriseTextView == null) {
        break missingId;
      }

      id = R.id.hourly_forecast_title_sunset_text_view;
      TextView hourlyForecastTitleSunsetTextView = ViewBindings.findChildViewById(rootView, id);
      if (hourlyForecastTitleSunsetTextView == null) {
        break missingId;
      }

      id = R.id.hourly_forecast_24_hours_trend_view;
      HourlyTrendView hourlyForecast24HoursTrendView = ViewBindings.findChildViewById(rootView, id);
      if (hourlyForecast24HoursTrendView == null) {
        break missingId;
      }

      return new WeatherCardViewLatest24HoursBinding((ConstraintLayout) rootView, hourlyForecastTitleView, hourlyForecastTitleSunriseTextView, hourlyForecastTitleSunsetTextView, hourlyForecast24HoursTrendView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
