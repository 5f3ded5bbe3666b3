package com.zalnevan.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalnevan.weather.common.widget.FixedViewPager;
import com.zalnevan.weather.home.module.fifteen.widget.FifteenSlidingTabLayout;

/**
 * 十五天天气
 */
public final class ActivityFifteenDaysBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout; every field is final and set only by the constructor.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final FifteenSlidingTabLayout tabLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final FixedViewPager viewPager;

  /**
   * Arguments are positional in field order, and backImage and locationImage are both ImageViews,
   * so swapping them compiles unnoticed.
   */
  public ActivityFifteenDaysBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull FifteenSlidingTabLayout tabLayout, @NonNull View divider,
      @NonNull ImageView locationImage, @NonNull TextView cityText,
      @NonNull FixedViewPager viewPager) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.tabLayout = tabLayout;
    this.divider = divider;
    this.locationImage = locationImage;
    this.cityText = cityText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
