package com.zalnevan.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zalnevan.weather.home.module.forty.advertise.AdFortyBottomView;
import com.zalnevan.weather.home.module.forty.advertise.AdFortyMiddleView;
import com.zalnevan.weather.home.module.forty.widget.FortyForecastRainView;
import com.zalnevan.weather.home.module.forty.widget.FortyForecastTempView;
import com.zalnevan.weather.home.module.forty.widget.FortyWeatherDetailCardView;
import com.zalnevan.weather.home.module.forty.widget.FortyWeatherLiveIndexView;
import com.zalnevan.weather.home.module.forty.widget.FortyWeatherViewPager;
import com.zalnevan.weather.home.module.main.widget.CirclePageIndicator;

public final class FragmentFortyWeatherBinding implements ViewBinding {
  /**
   * Fields are declared in a different order from the constructor parameters; each is final and
   * assigned once there.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * bottomAd and middleAd have distinct ad view types, so they cannot be swapped unnoticed.
   */
  @NonNull
  public final AdFortyBottomView bottomAd;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FortyForecastRainView rainView;

  @NonNull
  public final FortyForecastTempView tempView;

  @NonNull
  public final FortyWeatherViewPager viewPager;

  @NonNull
  public final FortyWeatherDetailCardView detailCardView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final FortyWeatherLiveIndexView liveIndexView;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final CirclePageIndicator pageIndicator;

  /**
   * errorView holds a ViewNetworkErrorBinding object rather than one of the view types used by the
   * other fields.
   */
  @NonNull
  public final ViewNetworkErrorBinding errorView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AdFortyMiddleView middleAd;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final View thirdDivider;

  /**
   * Parameter order differs from field order: rainView and tempView come first and bottomAd last,
   * so follow this list when calling. Four ImageViews, four dividers typed View, two TextViews and
   * two LinearLayouts counting the root repeat types. A swap within one type compiles and binds
   * the wrong view.
   */
  public FragmentFortyWeatherBinding(@NonNull LinearLayout rootView,
      @NonNull FortyForecastRainView rainView, @NonNull FortyForecastTempView tempView,
      @NonNull ImageView firstImage, @NonNull View firstDivider,
      @NonNull CirclePageIndicator pageIndicator, @NonNull FortyWeatherViewPager viewPager,
      @NonNull NestedScrollView scrollView, @NonNull View secondDivider,
      @NonNull FortyWeatherDetailCardView detailCardView, @NonNull ViewNetworkErrorBinding errorView,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull TextView firstText,
      @NonNull View thirdDivider, @NonNull FortyWeatherLiveIndexView liveIndexView,
      @NonNull LinearLayout contentLayout, @NonNull AdFortyMiddleView middleAd,
      @NonNull View fourthDivider, @NonNull ImageView fourthImage, @NonNull TextView secondText,
      @NonNull AdFortyBottomView bottomAd) {
    // Assignments follow the parameter order, not the declaration order.
    this.rootView = rootView;
    this.rainView = rainView;
    this.tempView = tempView;
    this.firstImage = firstImage;
    this.firstDivider = firstDivider;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
    this.scrollView = scrollView;
    this.secondDivider = secondDivider;
    this.detailCardView = detailCardView;
    this.errorView = errorView;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstText = firstText;
    this.thirdDivider = thirdDivider;
    this.liveIndexView = liveIndexView;
    this.contentLayout = contentLayout;
    this.middleAd = middleAd;
    this.fourthDivider = fourthDivider;
    this.fourthImage = fourthImage;
    this.secondText = secondText;
    this.bottomAd = bottomAd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
