/*
 * Binds six views of the hourly_forecast_view layout: five TextViews and a HourlyCurveView. Unlike
 * a layout with its own root, inflate requires a parent and inflates the layout straight into it.
 * It then binds against parent, so the binding's root is the parent the caller supplied. bind
 * looks up the six views by id and throws a NullPointerException naming the first one missing; it
 * casts nothing, so any View can serve as root.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.home.module.main.widget.HourlyCurveView;

public final class HourlyForecastViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever was passed to bind; after inflate, that is the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView hourlyForecastTitleView;

  @NonNull
  public final TextView hourlyForecastTitleSunriseTextView;

  @NonNull
  public final TextView hourlyForecastTitleSunsetTextView;

  @NonNull
  public final TextView hourlyForecastMaxTemperatureTextView;

  @NonNull
  public final TextView hourlyForecastMinTemperatureTextView;

  @NonNull
  public final HourlyCurveView hourlyForecastCurveView;

  public HourlyForecastViewBinding(@NonNull View rootView, @NonNull TextView hourlyForecastTitleView, @NonNull TextView hourlyForecastTitleSunriseTextView, @NonNull TextView hourlyForecastTitleSunsetTextView, @NonNull TextView hourlyForecastMaxTemperatureTextView, @NonNull TextView hourlyForecastMinTemperatureTextView, @NonNull HourlyCurveView hourlyForecastCurveView) {
    this.rootView = rootView;
    this.hourlyForecastTitleView = hourlyForecastTitleView;
    this.hourlyForecastTitleSunriseTextView = hourlyForecastTitleSunriseTextView;
    this.hourlyForecastTitleSunsetTextView = hourlyForecastTitleSunsetTextView;
    this.hourlyForecastMaxTemperatureTextView = hourlyForecastMaxTemperatureTextView;
    this.hourlyForecastMinTemperatureTextView = hourlyForecastMinTemperatureTextView;
    this.hourlyForecastCurveView = hourlyForecastCurveView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No form without a parent and no attach flag, because the views only exist inside parent once
   * inflated.
   */
  @NonNull
  public static HourlyForecastViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checks explicitly, so a null parent fails here with the message "parent" before the inflater
    // is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to the non-null parent. Its return
    // value is not needed, because the views are found through parent next.
    inflater.inflate(R.layout.hourly_forecast_view, parent);
    // Binds against parent, so the lookups search all of parent's descendants. If this runs twice
    // on the same parent, two copies exist, and each lookup returns the first match it finds.
    return bind(parent);
  }

  /**
   * No cast is applied, so rootView of any class is accepted. Only the six ids must resolve below
   * it.
   */
  @NonNull
  public static HourlyForecastViewBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    // A break carries the failed lookup's id to the error path after the block.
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

      id = R.id.hourly_forecast_max_temperature_text_view;
      TextView hourlyForecastMaxTemperatureTextView = ViewBindings.findChildViewById(rootView, id);
      if (hourlyForecastMaxTemperatureTextView == null) {
        break missingId;
      }

      id = R.id.hourly_forecast_min_temperature_text_view;
      TextView hourlyForecastMinTemperatureTextView = ViewBindings.findChildViewById(rootView, id);
      if (hourlyForecastMinTemperatureTextView == null) {
        break missingId;
      }

      id = R.id.hourly_forecast_curve_view;
      HourlyCurveView hourlyForecastCurveView = ViewBindings.findChildViewById(rootView, id);
      if (hourlyForecastCurveView == null) {
        break missingId;
      }

      // Passes rootView uncast. Reached only when all six lookups succeed.
      return new HourlyForecastViewBinding(rootView, hourlyForecastTitleView, hourlyForecastTitleSunriseTextView, hourlyForecastTitleSunsetTextView, hourlyForecastMaxTemperatureTextView, hourlyForecastMinTemperatureTextView, hourlyForecastCurveView);
    }
    // Resolves the failed id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
