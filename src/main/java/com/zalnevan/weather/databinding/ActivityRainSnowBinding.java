package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View rainSnowStatusView;

  public ActivityRainSnowBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage, @NonNull TextView cityText, @NonNull ImageView locationImage, @NonNull RecyclerView recyclerView, @NonNull View rainSnowStatusView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.cityText = cityText;
    this.locationImage = locationImage;
    this.recyclerView = recyclerView;
    this.rainSnowStatusView = rainSnowStatusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRainSnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRainSnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rain_snow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRainSnowBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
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
      View rainSnowStatusView = ViewBindings.findChildViewById(rootView, id);
      if (rainSnowStatusView == null) {
        break missingId;
      }

      return new ActivityRainSnowBinding((LinearLayout) rootView, backImage, cityText, locationImage, recyclerView, rainSnowStatusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
