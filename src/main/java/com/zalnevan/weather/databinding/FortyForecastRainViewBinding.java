package com.zalnevan.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalnevan.weather.home.module.forty.widget.FortyRainTrendView;

public final class FortyForecastRainViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FortyRainTrendView trendView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Arguments follow field order. The three TextViews are interchangeable to the compiler, so
   * swapping them compiles but binds the wrong views.
   */
  public FortyForecastRainViewBinding(@NonNull LinearLayout rootView,
      @NonNull FortyRainTrendView trendView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.trendView = trendView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
