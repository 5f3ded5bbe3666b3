/*
 * Binds the weather_card_view_three_day layout, a LinearLayout root, to ten required children.
 * They form two parallel groups, one for today and one for tomorrow. Each group holds a
 * LinearLayout container, an ImageView and TextViews for condition, temperature and AQI. inflate
 * creates the layout and passes its root to bind, which finds each child by id and then returns a
 * binding of all ten, or throws a NullPointerException naming an id it could not find.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;

public final class WeatherCardViewThreeDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * In the today group, the container and each child inside it are separate fields, so code can
   * reach any child without looking inside the container.
   */
  @NonNull
  public final LinearLayout weatherTtTodayContainer;

  @NonNull
  public final ImageView weatherTtTodayImage;

  @NonNull
  public final TextView weatherTtTodayCondition;

  @NonNull
  public final TextView weatherTtTodayTemperature;

  @NonNull
  public final TextView weatherTtTodayAqi;

  /**
   * The tomorrow group mirrors the today group field for field, with Tomorrow in place of Today in
   * each name.
   */
  @NonNull
  public final LinearLayout weatherTtTomorrowContainer;

  @NonNull
  public final ImageView weatherTtTomorrowImage;

  @NonNull
  public final TextView weatherTtTomorrowCondition;

  @NonNull
  public final TextView weatherTtTomorrowTemperature;

  @NonNull
  public final TextView weatherTtTomorrowAqi;

  /**
   * The constructor takes today's five views before tomorrow's five, each group in container,
   * image, condition, temperature, AQI order. The three TextViews per day share a type, so
   * swapping, say, condition and temperature in a call still compiles but fills the wrong views.
   */
  public WeatherCardViewThreeDayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout weatherTtTodayContainer, @NonNull ImageView weatherTtTodayImage, @NonNull TextView weatherTtTodayCondition, @NonNull TextView weatherTtTodayTemperature, @NonNull TextView weatherTtTodayAqi, @NonNull LinearLayout weatherTtTomorrowContainer, @NonNull ImageView weatherTtTomorrowImage, @NonNull TextView weatherTtTomorrowCondition, @NonNull TextView weatherTtTomorrowTemperature, @NonNull TextView weatherTtTomorrowAqi) {
    this.rootView = rootView;
    this.weatherTtTodayContainer = weatherTtTodayContainer;
    this.weatherTtTodayImage = weatherTtTodayImage;
    this.weatherTtTodayCondition = weatherTtTodayCondition;
    this.weatherTtTodayTemperature = weatherTtTodayTemperature;
    this.weatherTtTodayAqi = weatherTtTodayAqi;
    this.weatherTtTomorrowContainer = weatherTtTomorrowContainer;
    this.weatherTtTomorrowImage = weatherTtTomorrowImage;
    this.weatherTtTomorrowCondition = weatherTtTomorrowCondition;
    this.weatherTtTomorrowTemperature = weatherTtTomorrowTemperature;
    this.weatherTtTomorrowAqi = weatherTtTomorrowAqi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherCardViewThreeDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherCardViewThreeDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while a non-null parent still lends layout
    // parameters. addView then attaches only on request and needs a parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.weather_card_view_three_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherCardViewThreeDayBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      // Lookups follow the constructor's order, today's group first. If only
      // weather_tt_tomorrow_aqi is missing, nine lookups succeed before the block breaks, and that
      // id alone is reported.
      id = R.id.weather_tt_today_container;
      LinearLayout weatherTtTodayContainer = ViewBindings.findChildViewById(rootView, id);
      if (weatherTtTodayContainer == null) {
        break missingId;
      }

      id = R.id.weather_tt_today_image;
      ImageView weatherTtTodayImage = ViewBindings.findChildViewById(rootView, id);
      if (weatherTtTodayImage == null) {
        break missingId;
      }

      id = R.id.weather_tt_today_condition;
      TextView weatherTtTodayCondition = ViewBindings.findChildViewById(rootView, id);
      if (weatherTtTodayCondition == null) {
        break missingId;
      }

      id = R.id.weather_tt_today_temperature;
      TextView weatherTtTodayTemperature = ViewBindings.findChildViewById(rootView, id);
      if (weatherTtTodayTemperature == null) {
        break missingId;
      }

      id = R.id.weather_tt_today_aqi;
      TextView weatherTtTodayAqi = ViewBindings.findChildViewById(rootView, id);
      if (weatherTtTodayAqi == null) {
        break missingId;
      }

      id = R.id.weather_tt_tomorrow_container;
      LinearLayout weatherTtTomorrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (weatherTtTomorrowContainer == null) {
        break missingId;
      }

      id = R.id.weather_tt_tomorrow_image;
      ImageView weatherTtTomorrowImage = ViewBindings.findChildViewById(rootView, id);
      if (weatherTtTomorrowImage == null) {
        break missingId;
      }

      id = R.id.weather_tt_tomorrow_condition;
      TextView weatherTtTomorrowCondition = ViewBindings.findChildViewById(rootView, id);
      if (weatherTtTomorrowCondition == null) {
        break missingId;
      }

      id = R.id.weather_tt_tomorrow_temperature;
      TextView weatherTtTomorrowTemperature = ViewBindings.findChildViewById(rootView, id);
      if (weatherTtTomorrowTemperature == null) {
        break missingId;
      }

      id = R.id.weather_tt_tomorrow_aqi;
      TextView weatherTtTomorrowAqi = ViewBindings.findChildViewById(rootView, id);
      if (weatherTtTomorrowAqi == null) {
        break missingId;
      }

      // This cast is reached only after all ten lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException.
      return new WeatherCardViewThreeDayBinding((LinearLayout) rootView, weatherTtTodayContainer, weatherTtTodayImage, weatherTtTodayCondition, weatherTtTodayTemperature, weatherTtTodayAqi, weatherTtTomorrowContainer, weatherTtTomorrowImage, weatherTtTomorrowCondition, weatherTtTomorrowTemperature, weatherTtTomorrowAqi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
