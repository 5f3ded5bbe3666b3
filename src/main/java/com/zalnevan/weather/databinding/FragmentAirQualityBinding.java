package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.home.module.aqi.advertise.AdAqiBottomView;
import com.zalnevan.weather.home.module.aqi.advertise.AdAqiMiddleView;
import com.zalnevan.weather.home.module.aqi.widget.AqiDailyTrendView;
import com.zalnevan.weather.home.module.aqi.widget.AqiDashboardView;
import com.zalnevan.weather.home.module.aqi.widget.AqiHourlyTrendView;

public final class FragmentAirQualityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View airQualityStatusView;

  @NonNull
  public final ImageView airQualityBackView;

  @NonNull
  public final TextView airQualityTitleView;

  @NonNull
  public final ImageView airQualityTitleIvLoc;

  @NonNull
  public final LinearLayout airQualityLoadingLayout;

  @NonNull
  public final LinearLayout airQualityEmptyLayout;

  @NonNull
  public final TextView airQualityRetryButton;

  @NonNull
  public final NestedScrollView airQualityContentLayout;

  @NonNull
  public final AqiDashboardView airQualityCircleView;

  @NonNull
  public final TextView airQualityPublishTimeView;

  @NonNull
  public final TextView airQualitySuggestTipsView;

  @NonNull
  public final AdAqiMiddleView aqiAdContainer;

  @NonNull
  public final LinearLayout airQualityMainPollutantTitle;

  @NonNull
  public final TextView airQualityMainPollutantTitleView;

  @NonNull
  public final RecyclerView airQualityRecyclerView;

  @NonNull
  public final TextView aqiQualityRankDescView;

  @NonNull
  public final TextView aqiQualityHourlyTrendTitleView;

  @NonNull
  public final AqiHourlyTrendView airQualityHourlyTrendView;

  @NonNull
  public final TextView aqiQualityDailyTrendTitleView;

  @NonNull
  public final AqiDailyTrendView airQualityDailyTrendView;

  @NonNull
  public final AdAqiBottomView aqiAdBottom;

  public FragmentAirQualityBinding(@NonNull LinearLayout rootView, @NonNull View airQualityStatusView, @NonNull ImageView airQualityBackView, @NonNull TextView airQualityTitleView, @NonNull ImageView airQualityTitleIvLoc, @NonNull LinearLayout airQualityLoadingLayout, @NonNull LinearLayout airQualityEmptyLayout, @NonNull TextView airQualityRetryButton, @NonNull NestedScrollView airQualityContentLayout, @NonNull AqiDashboardView airQualityCircleView, @NonNull TextView airQualityPublishTimeView, @NonNull TextView airQualitySuggestTipsView, @NonNull AdAqiMiddleView aqiAdContainer, @NonNull LinearLayout airQualityMainPollutantTitle, @NonNull TextView airQualityMainPollutantTitleView, @NonNull RecyclerView airQualityRecyclerView, @NonNull TextView aqiQualityRankDescView, @NonNull TextView aqiQualityHourlyTrendTitleView, @NonNull AqiHourlyTrendView airQualityHourlyTrendView, @NonNull TextView aqiQualityDailyTrendTitleView, @NonNull AqiDailyTrendView airQualityDailyTrendView, @NonNull AdAqiBottomView aqiAdBottom) {
    this.rootView = rootView;
    this.airQualityStatusView = airQualityStatusView;
    this.airQualityBackView = airQualityBackView;
    this.airQualityTitleView = airQualityTitleView;
    this.airQualityTitleIvLoc = airQualityTitleIvLoc;
    this.airQualityLoadingLayout = airQualityLoadingLayout;
    this.airQualityEmptyLayout = airQualityEmptyLayout;
    this.airQualityRetryButton = airQualityRetryButton;
    this.airQualityContentLayout = airQualityContentLayout;
    this.airQualityCircleView = airQualityCircleView;
    this.airQualityPublishTimeView = airQualityPublishTimeView;
    this.airQualitySuggestTipsView = airQualitySuggestTipsView;
    this.aqiAdContainer = aqiAdContainer;
    this.airQualityMainPollutantTitle = airQualityMainPollutantTitle;
    this.airQualityMainPollutantTitleView = airQualityMainPollutantTitleView;
    this.airQualityRecyclerView = airQualityRecyclerView;
    this.aqiQualityRankDescView = aqiQualityRankDescView;
    this.aqiQualityHourlyTrendTitleView = aqiQualityHourlyTrendTitleView;
    this.airQualityHourlyTrendView = airQualityHourlyTrendView;
    this.aqiQualityDailyTrendTitleView = aqiQualityDailyTrendTitleView;
    this.airQualityDailyTrendView = airQualityDailyTrendView;
    this.aqiAdBottom = aqiAdBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAirQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAirQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_air_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAirQualityBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.air_quality_status_view;
      View airQualityStatusView = ViewBindings.findChildViewById(rootView, id);
      if (airQualityStatusView == null) {
        break missingId;
      }

      id = R.id.air_quality_back_view;
      ImageView airQualityBackView = ViewBindings.findChildViewById(rootView, id);
      if (airQualityBackView == null) {
        break missingId;
      }

      id = R.id.air_quality_title_view;
      TextView airQualityTitleView = ViewBindings.findChildViewById(rootView, id);
      if (airQualityTitleView == null) {
        break missingId;
      }

      id = R.id.air_quality_title_iv_loc;
      ImageView airQualityTitleIvLoc = ViewBindings.findChildViewById(rootView, id);
      if (airQualityTitleIvLoc == null) {
        break missingId;
      }

      id = R.id.air_quality_loading_layout;
      LinearLayout airQualityLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (airQualityLoadingLayout == null) {
        break missingId;
      }

      id = R.id.air_quality_empty_layout;
      LinearLayout airQualityEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (airQualityEmptyLayout == null) {
        break missingId;
      }

      id = R.id.air_quality_retry_button;
      TextView airQualityRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (airQualityRetryButton == null) {
        break missingId;
      }

      id = R.id.air_quality_content_layout;
      NestedScrollView airQualityContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (airQualityContentLayout == null) {
        break missingId;
      }

      id = R.id.air_quality_circle_view;
      AqiDashboardView airQualityCircleView = ViewBindings.findChildViewById(rootView, id);
      if (airQualityCircleView == null) {
        break missingId;
      }

      id = R.id.air_quality_publish_time_view;
      TextView airQualityPublishTimeView = ViewBindings.findChildViewById(rootView, id);
      if (airQualityPublishTimeView == null) {
        break missingId;
      }

      id = R.id.air_quality_suggest_tips_view;
      TextView airQualitySuggestTipsView = ViewBindings.findChildViewById(rootView, id);
      if (airQualitySuggestTipsView == null) {
        break missingId;
      }

      id = R.id.aqi_ad_container;
      AdAqiMiddleView aqiAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (aqiAdContainer == null) {
        break missingId;
      }

      id = R.id.air_quality_main_pollutant_title;
      LinearLayout airQualityMainPollutantTitle = ViewBindings.findChildViewById(rootView, id);
      if (airQualityMainPollutantTitle == null) {
        break missingId;
      }

      id = R.id.air_quality_main_pollutant_title_view;
      TextView airQualityMainPollutantTitleView = ViewBindings.findChildViewById(rootView, id);
      if (airQualityMainPollutantTitleView == null) {
        break missingId;
      }

      id = R.id.air_quality_recycler_view;
      RecyclerView airQualityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (airQualityRecyclerView == null) {
        break missingId;
      }

      id = R.id.aqi_quality_rank_desc_view;
      TextView aqiQualityRankDescView = ViewBindings.findChildViewById(rootView, id);
      if (aqiQualityRankDescView == null) {
        break missingId;
      }

      id = R.id.aqi_quality_hourly_trend_title_view;
      TextView aqiQualityHourlyTrendTitleView = ViewBindings.findChildViewById(rootView, id);
      if (aqiQualityHourlyTrendTitleView == null) {
        break missingId;
      }

      id = R.id.air_quality_hourly_trend_view;
      AqiHourlyTrendView airQualityHourlyTrendView = ViewBindings.findChildViewById(rootView, id);
      if (airQualityHourlyTrendView == null) {
        break missingId;
      }

      id = R.id.aqi_quality_daily_trend_title_view;
      TextView aqiQualityDailyTrendTitleView = ViewBindings.findChildViewById(rootView, id);
      if (aqiQualityDailyTrendTitleView == null) {
        break missingId;
      }

      id = R.id.air_quality_daily_trend_view;
      AqiDailyTrendView airQualityDailyTrendView = ViewBindings.findChildViewById(rootView, id);
      if (airQualityDailyTrendView == null) {
        break missingId;
      }

      id = R.id.aqi_ad_bottom;
      AdAqiBottomView aqiAdBottom = ViewBindings.findChildViewById(rootView, id);
      if (aqiAdBottom == null) {
        break missingId;
      }

      return new FragmentAirQualityBinding((LinearLayout) rootView, airQualityStatusView, airQualityBackView, airQualityTitleView, airQualityTitleIvLoc, airQualityLoadingLayout, airQualityEmptyLayout, airQualityRetryButton, airQualityContentLayout, airQualityCircleView, airQualityPublishTimeView, airQualitySuggestTipsView, aqiAdContainer, airQualityMainPollutantTitle, airQualityMainPollutantTitleView, airQualityRecyclerView, aqiQualityRankDescView, aqiQualityHourlyTrendTitleView, airQualityHourlyTrendView, aqiQualityDailyTrendTitleView, airQualityDailyTrendView, aqiAdBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
