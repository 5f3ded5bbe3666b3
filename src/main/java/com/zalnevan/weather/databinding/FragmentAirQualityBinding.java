package com.zalnevan.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnevan.weather.home.module.aqi.advertise.AdAqiBottomView;
import com.zalnevan.weather.home.module.aqi.advertise.AdAqiMiddleView;
import com.zalnevan.weather.home.module.aqi.widget.AqiDailyTrendView;
import com.zalnevan.weather.home.module.aqi.widget.AqiDashboardView;
import com.zalnevan.weather.home.module.aqi.widget.AqiHourlyTrendView;

public final class FragmentAirQualityBinding implements ViewBinding {
  /**
   * Fields are declared in a different order from the constructor parameters; each is assigned
   * once there.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AdAqiBottomView bottomAd;

  @NonNull
  public final AqiDashboardView dashboardView;

  @NonNull
  public final AqiDailyTrendView dailyTrendView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final AqiHourlyTrendView hourlyTrendView;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * middleAd and bottomAd have different view types, so they cannot be swapped by mistake.
   */
  @NonNull
  public final AdAqiMiddleView middleAd;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  /**
   * Parameter order differs from field order: firstImage comes second and bottomAd near the end.
   * Callers must follow this list, not the fields. Eight TextViews, four LinearLayouts counting
   * the root, two ImageViews and two Views repeat types, so a swap within one type compiles and
   * binds the wrong view.
   */
  public FragmentAirQualityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView firstImage, @NonNull AqiDashboardView dashboardView,
      @NonNull NestedScrollView scrollView, @NonNull AqiDailyTrendView dailyTrendView,
      @NonNull LinearLayout firstLayout, @NonNull AqiHourlyTrendView hourlyTrendView,
      @NonNull LinearLayout secondLayout, @NonNull LinearLayout thirdLayout,
      @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull RecyclerView recyclerView, @NonNull TextView thirdText,
      @NonNull View firstDivider, @NonNull TextView fourthText,
      @NonNull ImageView secondImage, @NonNull TextView fifthText,
      @NonNull View secondDivider, @NonNull AdAqiBottomView bottomAd,
      @NonNull AdAqiMiddleView middleAd, @NonNull TextView sixthText,
      @NonNull TextView seventhText, @NonNull TextView eighthText) {
    // Assignments follow the parameter order, not the declaration order.
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.dashboardView = dashboardView;
    this.scrollView = scrollView;
    this.dailyTrendView = dailyTrendView;
    this.firstLayout = firstLayout;
    this.hourlyTrendView = hourlyTrendView;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.recyclerView = recyclerView;
    this.thirdText = thirdText;
    this.firstDivider = firstDivider;
    this.fourthText = fourthText;
    this.secondImage = secondImage;
    this.fifthText = fifthText;
    this.secondDivider = secondDivider;
    this.bottomAd = bottomAd;
    this.middleAd = middleAd;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
