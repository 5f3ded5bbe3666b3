package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.home.module.main.widget.CirclePageIndicator;

public final class WeatherTitleViewLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView homeWeatherTitleCityName;

  @NonNull
  public final LinearLayout homeWeatherTitlePageState;

  @NonNull
  public final ImageView homeWeatherTitleStateImage;

  @NonNull
  public final TextView homeWeatherTitleStateDesc;

  @NonNull
  public final CirclePageIndicator homeWeatherTitleIndicator;

  public WeatherTitleViewLayoutBinding(@NonNull View rootView, @NonNull TextView homeWeatherTitleCityName, @NonNull LinearLayout homeWeatherTitlePageState, @NonNull ImageView homeWeatherTitleStateImage, @NonNull TextView homeWeatherTitleStateDesc, @NonNull CirclePageIndicator homeWeatherTitleIndicator) {
    this.rootView = rootView;
    this.homeWeatherTitleCityName = homeWeatherTitleCityName;
    this.homeWeatherTitlePageState = homeWeatherTitlePageState;
    this.homeWeatherTitleStateImage = homeWeatherTitleStateImage;
    this.homeWeatherTitleStateDesc = homeWeatherTitleStateDesc;
    this.homeWeatherTitleIndicator = homeWeatherTitleIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherTitleViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.weather_title_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WeatherTitleViewLayoutBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.home_weather_title_city_name;
      TextView homeWeatherTitleCityName = ViewBindings.findChildViewById(rootView, id);
      if (homeWeatherTitleCityName == null) {
        break missingId;
      }

      id = R.id.home_weather_title_page_state;
      LinearLayout homeWeatherTitlePageState = ViewBindings.findChildViewById(rootView, id);
      if (homeWeatherTitlePageState == null) {
        break missingId;
      }

      id = R.id.home_weather_title_state_image;
      ImageView homeWeatherTitleStateImage = ViewBindings.findChildViewById(rootView, id);
      if (homeWeatherTitleStateImage == null) {
        break missingId;
      }

      id = R.id.home_weather_title_state_desc;
      TextView homeWeatherTitleStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (homeWeatherTitleStateDesc == null) {
        break missingId;
      }

      id = R.id.home_weather_title_indicator;
      CirclePageIndicator homeWeatherTitleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (homeWeatherTitleIndicator == null) {
        break missingId;
      }

      return new WeatherTitleViewLayoutBinding(rootView, homeWeatherTitleCityName, homeWeatherTitlePageState, homeWeatherTitleStateImage, homeWeatherTitleStateDesc, homeWeatherTitleIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
