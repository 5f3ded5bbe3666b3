/*
 * Gives typed access to the forty_weather_daily_curve_view layout: a FortyCurveView, two text
 * views and a divider. inflate builds the layout and passes its root to bind, which finds the four
 * children by id and throws naming the first one missing. The root is kept as a plain View, so any
 * root class is accepted.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.home.module.main.widget.FortyCurveView;

public final class FortyWeatherDailyCurveViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Child with id forty_curve_view; fortyCurveView is the same object.
   */
  @NonNull
  public final FortyCurveView curveView;

  /**
   * Child with id first_text.
   */
  @NonNull
  public final TextView firstText;

  /**
   * Child with id divider.
   */
  @NonNull
  public final View divider;

  /**
   * Child with id second_text.
   */
  @NonNull
  public final TextView secondText;

  /**
   * The curve view under the name of its id, which the callers use.
   */
  @NonNull
  public final FortyCurveView fortyCurveView;

  public FortyWeatherDailyCurveViewBinding(@NonNull View rootView,
      @NonNull FortyCurveView curveView, @NonNull TextView firstText, @NonNull View divider,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.curveView = curveView;
    this.firstText = firstText;
    this.divider = divider;
    this.secondText = secondText;
    this.fortyCurveView = curveView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FortyWeatherDailyCurveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root itself; attaching then happens by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.forty_weather_daily_curve_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FortyWeatherDailyCurveViewBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    // A null lookup breaks out past the return, and id still names the missing view.
    missingId: {
      id = R.id.forty_curve_view;
      FortyCurveView fortyCurveView = ViewBindings.findChildViewById(rootView, id);
      if (fortyCurveView == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // No cast is applied to rootView here, unlike the LinearLayout-rooted bindings.
      return new FortyWeatherDailyCurveViewBinding(rootView, fortyCurveView, firstText, divider,
          secondText);
    }
    // getResourceName turns the missing id into package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
