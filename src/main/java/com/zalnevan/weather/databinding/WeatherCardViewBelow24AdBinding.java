/*
 * Binds the weather_card_view_below_24_ad layout, a FrameLayout root with one required
 * AdBelow24HoursView child under the id ad_container. inflate builds the layout and passes it to
 * bind, which returns the binding or throws naming the absent id.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.home.module.main.advertise.AdBelow24HoursView;

public final class WeatherCardViewBelow24AdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdBelow24HoursView adContainer;

  public WeatherCardViewBelow24AdBinding(@NonNull FrameLayout rootView, @NonNull AdBelow24HoursView adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherCardViewBelow24AdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherCardViewBelow24AdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; with a non-null parent it only lends layout
    // parameters. addView attaches the root on request, which needs a parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.weather_card_view_below_24_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherCardViewBelow24AdBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.ad_container;
      AdBelow24HoursView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException; the ad view is
      // searched for beneath it.
      return new WeatherCardViewBelow24AdBinding((FrameLayout) rootView, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
