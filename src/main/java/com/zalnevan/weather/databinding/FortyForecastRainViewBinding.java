/*
 * Gives typed access to the forty_forecast_rain_view layout: a FortyRainTrendView and three text
 * views under a LinearLayout root. inflate builds the layout without attaching it, adds it to the
 * parent when asked, and calls bind. bind looks the four children up by id and throws naming the
 * first one that is absent. The constructor files each child under a generic name and an id-based
 * alias for the same object.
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
import com.zalnevan.weather.home.module.forty.widget.FortyRainTrendView;

public final class FortyForecastRainViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Child with id forty_forecast_rain_curve_view; fortyForecastRainCurveView is the same object.
   */
  @NonNull
  public final FortyRainTrendView trendView;

  /**
   * Child with id forty_forecast_rain_see_more_view; fortyForecastRainSeeMoreView is the same
   * object.
   */
  @NonNull
  public final TextView firstText;

  /**
   * Child with id forty_forecast_rain_title_text_view; fortyForecastRainTitleTextView is the same
   * object.
   */
  @NonNull
  public final TextView secondText;

  /**
   * Child with id forty_rain_desc_view; fortyRainDescView is the same object.
   */
  @NonNull
  public final TextView thirdText;

  /**
   * The same views under the names of their ids, which the callers use.
   */
  @NonNull
  public final FortyRainTrendView fortyForecastRainCurveView;

  @NonNull
  public final TextView fortyForecastRainSeeMoreView;

  @NonNull
  public final TextView fortyForecastRainTitleTextView;

  @NonNull
  public final TextView fortyRainDescView;

  /**
   * The three TextView parameters share a type, so swapping firstText, secondText and thirdText
   * still compiles; bind supplies them in alphabetical order of their ids.
   */
  public FortyForecastRainViewBinding(@NonNull LinearLayout rootView,
      @NonNull FortyRainTrendView trendView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.trendView = trendView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fortyForecastRainCurveView = trendView;
    this.fortyForecastRainSeeMoreView = firstText;
    this.fortyForecastRainTitleTextView = secondText;
    this.fortyRainDescView = thirdText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FortyForecastRainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.forty_forecast_rain_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FortyForecastRainViewBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    // A failed lookup breaks out past the return, leaving id set to the missing id.
    missingId: {
      id = R.id.forty_forecast_rain_curve_view;
      FortyRainTrendView fortyForecastRainCurveView = ViewBindings.findChildViewById(rootView, id);
      if (fortyForecastRainCurveView == null) {
        break missingId;
      }

      id = R.id.forty_forecast_rain_see_more_view;
      TextView fortyForecastRainSeeMoreView = ViewBindings.findChildViewById(rootView, id);
      if (fortyForecastRainSeeMoreView == null) {
        break missingId;
      }

      id = R.id.forty_forecast_rain_title_text_view;
      TextView fortyForecastRainTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fortyForecastRainTitleTextView == null) {
        break missingId;
      }

      id = R.id.forty_rain_desc_view;
      TextView fortyRainDescView = ViewBindings.findChildViewById(rootView, id);
      if (fortyRainDescView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FortyForecastRainViewBinding((LinearLayout) rootView, fortyForecastRainCurveView,
          fortyForecastRainSeeMoreView, fortyForecastRainTitleTextView, fortyRainDescView);
    }
    // The missing id is shown as package:type/entry in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
