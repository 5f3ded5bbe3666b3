/*
 * Gives typed access to the activity_rain_snow layout: a back image, a city text, a location
 * image, a RecyclerView and a status view. There is no bind method, so the lookup only runs on a
 * tree that inflate builds itself. inflate inflates the layout with no parent and finds the five
 * children by rain_snow_* ids. It throws naming the first one missing and otherwise wraps them
 * with the LinearLayout root.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnevan.dragonflyweather.R;

/**
 * 降雨降雪
 */
public final class ActivityRainSnowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Child with id rain_snow_back_view.
   */
  @NonNull
  public final ImageView backImage;

  /**
   * Child with id rain_snow_city_view.
   */
  @NonNull
  public final TextView cityText;

  /**
   * Child with id rain_snow_location_view.
   */
  @NonNull
  public final ImageView locationImage;

  /**
   * Child with id rain_snow_recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Child with id rain_snow_status_view; rainSnowStatusView is the same object.
   */
  @NonNull
  public final View statusView;

  /**
   * The status view under the name of its id, which the callers use.
   */
  @NonNull
  public final View rainSnowStatusView;

  public ActivityRainSnowBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull TextView cityText, @NonNull ImageView locationImage,
      @NonNull RecyclerView recyclerView, @NonNull View statusView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.cityText = cityText;
    this.locationImage = locationImage;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
    this.rainSnowStatusView = statusView;
  }

  @NonNull
  public static ActivityRainSnowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent; every child view below is required
    View rootView = inflater.inflate(R.layout.activity_rain_snow, null, false);
    int id;
    // A failed lookup breaks out past the return, with id still set to the id not found.
    missingId: {
      id = R.id.rain_snow_back_view;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.rain_snow_city_view;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.rain_snow_location_view;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.rain_snow_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rain_snow_status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException here.
      return new ActivityRainSnowBinding((LinearLayout) rootView, backImage, cityText,
          locationImage, recyclerView, statusView);
    }
    // The missing id appears in the message as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
