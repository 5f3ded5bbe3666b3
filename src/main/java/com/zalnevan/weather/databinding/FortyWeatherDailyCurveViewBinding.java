package com.zalnevan.weather.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalnevan.weather.home.module.main.widget.FortyCurveView;

public final class FortyWeatherDailyCurveViewBinding implements ViewBinding {
  /**
   * The root is typed as a plain View, not a layout class, and is what getRoot returns.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FortyCurveView curveView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView secondText;

  /**
   * divider and rootView are both Views, so swapping them compiles.
   */
  public FortyWeatherDailyCurveViewBinding(@NonNull View rootView,
      @NonNull FortyCurveView curveView, @NonNull TextView firstText, @NonNull View divider,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.curveView = curveView;
    this.firstText = firstText;
    this.divider = divider;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
