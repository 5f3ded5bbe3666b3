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
import com.zalnevan.weather.advertise.textchain.BaiTextChainAdView;
import com.zalnevan.weather.home.module.main.widget.DailyCurveView;
import com.zalnevan.weather.home.module.main.widget.FifteenSwitchView;

public final class WeatherCardViewFifteenDayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dailyForecastTitleTextView;

  @NonNull
  public final FifteenSwitchView dailyForecastTitleModeSwitchView;

  @NonNull
  public final BaiTextChainAdView dailyForecastTitleTextChainView;

  @NonNull
  public final DailyCurveView dailyForecastDailyCurveView;

  @NonNull
  public final LinearLayout dailyForecastDailyListView;

  @NonNull
  public final RecyclerView dailyForecastDailyRecyclerView;

  @NonNull
  public final LinearLayout dailyForecastDailySeeMoreView;

  @NonNull
  public final TextView dailyForecastDailySeeMoreTextView;

  @NonNull
  public final ImageView dailyForecastDailySeeMoreIvArrowView;

  public WeatherCardViewFifteenDayBinding(@NonNull LinearLayout rootView, @NonNull TextView dailyForecastTitleTextView, @NonNull FifteenSwitchView dailyForecastTitleModeSwitchView, @NonNull BaiTextChainAdView dailyForecastTitleTextChainView, @NonNull DailyCurveView dailyForecastDailyCurveView, @NonNull LinearLayout dailyForecastDailyListView, @NonNull RecyclerView dailyForecastDailyRecyclerView, @NonNull LinearLayout dailyForecastDailySeeMoreView, @NonNull TextView dailyForecastDailySeeMoreTextView, @NonNull ImageView dailyForecastDailySeeMoreIvArrowView) {
    this.rootView = rootView;
    this.dailyForecastTitleTextView = dailyForecastTitleTextView;
    this.dailyForecastTitleModeSwitchView = dailyForecastTitleModeSwitchView;
    this.dailyForecastTitleTextChainView = dailyForecastTitleTextChainView;
    this.dailyForecastDailyCurveView = dailyForecastDailyCurveView;
    this.dailyForecastDailyListView = dailyForecastDailyListView;
    this.dailyForecastDailyRecyclerView = dailyForecastDailyRecyclerView;
    this.dailyForecastDailySeeMoreView = dailyForecastDailySeeMoreView;
    this.dailyForecastDailySeeMoreTextView = dailyForecastDailySeeMoreTextView;
    this.dailyForecastDailySeeMoreIvArrowView = dailyForecastDailySeeMoreIvArrowView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherCardViewFifteenDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherCardViewFifteenDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weather_card_view_fifteen_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherCardViewFifteenDayBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.daily_forecast_title_text_view;
      TextView dailyForecastTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dailyForecastTitleTextView == null) {
        break missingId;
      }

      id = R.id.daily_forecast_title_mode_switch_view;
      FifteenSwitchView dailyForecastTitleModeSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (dailyForecastTitleModeSwitchView == null) {
        break missingId;
      }

      id = R.id.daily_forecast_title_text_chain_view;
      BaiTextChainAdView dailyForecastTitleTextChainView = ViewBindings.findChildViewById(rootView, id);
      if (dailyForecastTitleTextChainView == null) {
        break missingId;
      }

      id = R.id.daily_forecast_daily_curve_view;
      DailyCurveView dailyForecastDailyCurveView = ViewBindings.findChildViewById(rootView, id);
      if (dailyForecastDailyCurveView == null) {
        break missingId;
      }

      id = R.id.daily_forecast_daily_list_view;
      LinearLayout dailyForecastDailyListView = ViewBindings.findChildViewById(rootView, id);
      if (dailyForecastDailyListView == null) {
        break missingId;
      }

      id = R.id.daily_forecast_daily_recycler_view;
      RecyclerView dailyForecastDailyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dailyForecastDailyRecyclerView == null) {
        break missingId;
      }

      id = R.id.daily_forecast_daily_see_more_view;
      LinearLayout dailyForecastDailySeeMoreView = ViewBindings.findChildViewById(rootView, id);
      if (dailyForecastDailySeeMoreView == null) {
        break missingId;
      }

      id = R.id.daily_forecast_daily_see_more_text_view;
      TextView dailyForecastDailySeeMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (dailyForecastDailySeeMoreTextView == null) {
        break missingId;
      }

      id = R.id.daily_forecast_daily_see_more_iv_arrow_view;
      ImageView dailyForecastDailySeeMoreIvArrowView = ViewBindings.findChildViewById(rootView, id);
      if (dailyForecastDailySeeMoreIvArrowView == null) {
        break missingId;
      }

      return new WeatherCardViewFifteenDayBinding((LinearLayout) rootView, dailyForecastTitleTextView, dailyForecastTitleModeSwitchView, dailyForecastTitleTextChainView, dailyForecastDailyCurveView, dailyForecastDailyListView, dailyForecastDailyRecyclerView, dailyForecastDailySeeMoreView, dailyForecastDailySeeMoreTextView, dailyForecastDailySeeMoreIvArrowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
