/*
 * Gives typed access to the fragment_air_quality layout: title bar, loading and empty states, a
 * NestedScrollView with a dashboard, hourly and daily trend charts, a RecyclerView, texts and two
 * ad views. inflate builds the layout and passes its root to bind. bind looks up twenty-two
 * required children by id and throws naming the first one missing. It then passes them to the
 * constructor in alphabetical order of their ids, with null where secondDivider goes. The
 * constructor stores every view under a generic field and an id-based alias, so the alias fields
 * are the ones whose names tell which view they hold.
 */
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

  /**
   * Child with id aqi_ad_bottom; aqiAdBottom is the same object.
   */
  @NonNull
  public final AdAqiBottomView bottomAd;

  /**
   * Child with id air_quality_circle_view; airQualityCircleView is the same object.
   */
  @NonNull
  public final AqiDashboardView dashboardView;

  /**
   * Child with id air_quality_daily_trend_view; airQualityDailyTrendView is the same object.
   */
  @NonNull
  public final AqiDailyTrendView dailyTrendView;

  /**
   * Child with id air_quality_empty_layout; airQualityEmptyLayout is the same object.
   */
  @NonNull
  public final LinearLayout firstLayout;

  /**
   * Child with id air_quality_back_view; airQualityBackView is the same object.
   */
  @NonNull
  public final ImageView firstImage;

  /**
   * Child with id air_quality_main_pollutant_title_view; airQualityMainPollutantTitleView is the
   * same object.
   */
  @NonNull
  public final TextView firstText;

  /**
   * Child with id air_quality_publish_time_view; airQualityPublishTimeView is the same object.
   */
  @NonNull
  public final TextView secondText;

  /**
   * Child with id air_quality_status_view; airQualityStatusView is the same object.
   */
  @NonNull
  public final View firstDivider;

  /**
   * Child with id air_quality_retry_button, a TextView; airQualityRetryButton is the same object.
   */
  @NonNull
  public final TextView thirdText;

  /**
   * Child with id air_quality_hourly_trend_view; airQualityHourlyTrendView is the same object.
   */
  @NonNull
  public final AqiHourlyTrendView hourlyTrendView;

  /**
   * bind passes null here, so this field is null on every binding bind returns; only a direct
   * constructor call can set it, and it has no id-based alias.
   */
  @NonNull
  public final View secondDivider;

  /**
   * Child with id air_quality_loading_layout; airQualityLoadingLayout is the same object.
   */
  @NonNull
  public final LinearLayout secondLayout;

  /**
   * Child with id air_quality_suggest_tips_view; airQualitySuggestTipsView is the same object.
   */
  @NonNull
  public final TextView fourthText;

  /**
   * Child with id air_quality_recycler_view; airQualityRecyclerView is the same object.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Child with id air_quality_title_view; airQualityTitleView is the same object.
   */
  @NonNull
  public final TextView fifthText;

  /**
   * Child with id air_quality_content_layout; airQualityContentLayout is the same object.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Child with id aqi_ad_container; aqiAdContainer is the same object.
   */
  @NonNull
  public final AdAqiMiddleView middleAd;

  /**
   * Child with id air_quality_main_pollutant_title, a LinearLayout; airQualityMainPollutantTitle
   * is the same object.
   */
  @NonNull
  public final LinearLayout thirdLayout;

  /**
   * Child with id aqi_quality_daily_trend_title_view; aqiQualityDailyTrendTitleView is the same
   * object.
   */
  @NonNull
  public final TextView sixthText;

  /**
   * Child with id air_quality_title_iv_loc; airQualityTitleIvLoc is the same object.
   */
  @NonNull
  public final ImageView secondImage;

  /**
   * Child with id aqi_quality_hourly_trend_title_view; aqiQualityHourlyTrendTitleView is the same
   * object.
   */
  @NonNull
  public final TextView seventhText;

  /**
   * Child with id aqi_quality_rank_desc_view; aqiQualityRankDescView is the same object.
   */
  @NonNull
  public final TextView eighthText;

  /**
   * The same views under the names of their ids, which the callers use.
   */
  @NonNull
  public final ImageView airQualityBackView;

  @NonNull
  public final AqiDashboardView airQualityCircleView;

  @NonNull
  public final NestedScrollView airQualityContentLayout;

  @NonNull
  public final AqiDailyTrendView airQualityDailyTrendView;

  @NonNull
  public final LinearLayout airQualityEmptyLayout;

  @NonNull
  public final AqiHourlyTrendView airQualityHourlyTrendView;

  @NonNull
  public final LinearLayout airQualityLoadingLayout;

  @NonNull
  public final LinearLayout airQualityMainPollutantTitle;

  @NonNull
  public final TextView airQualityMainPollutantTitleView;

  @NonNull
  public final TextView airQualityPublishTimeView;

  @NonNull
  public final RecyclerView airQualityRecyclerView;

  @NonNull
  public final TextView airQualityRetryButton;

  @NonNull
  public final View airQualityStatusView;

  @NonNull
  public final TextView airQualitySuggestTipsView;

  @NonNull
  public final ImageView airQualityTitleIvLoc;

  @NonNull
  public final TextView airQualityTitleView;

  @NonNull
  public final AdAqiBottomView aqiAdBottom;

  @NonNull
  public final AdAqiMiddleView aqiAdContainer;

  @NonNull
  public final TextView aqiQualityDailyTrendTitleView;

  @NonNull
  public final TextView aqiQualityHourlyTrendTitleView;

  @NonNull
  public final TextView aqiQualityRankDescView;

  /**
   * Parameters follow the alphabetical order of the ids rather than the field names. Many share a
   * type (eight TextViews, three LinearLayouts), so a swap in bind's call would still compile
   * while filing views under the wrong fields.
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
    // Each alias gets the same object as its generic field, so a view reached under either name is
    // the same instance.
    this.airQualityBackView = firstImage;
    this.airQualityCircleView = dashboardView;
    this.airQualityContentLayout = scrollView;
    this.airQualityDailyTrendView = dailyTrendView;
    this.airQualityEmptyLayout = firstLayout;
    this.airQualityHourlyTrendView = hourlyTrendView;
    this.airQualityLoadingLayout = secondLayout;
    this.airQualityMainPollutantTitle = thirdLayout;
    this.airQualityMainPollutantTitleView = firstText;
    this.airQualityPublishTimeView = secondText;
    this.airQualityRecyclerView = recyclerView;
    this.airQualityRetryButton = thirdText;
    this.airQualityStatusView = firstDivider;
    this.airQualitySuggestTipsView = fourthText;
    this.airQualityTitleIvLoc = secondImage;
    this.airQualityTitleView = fifthText;
    this.aqiAdBottom = bottomAd;
    this.aqiAdContainer = middleAd;
    this.aqiQualityDailyTrendTitleView = sixthText;
    this.aqiQualityHourlyTrendTitleView = seventhText;
    this.aqiQualityRankDescView = eighthText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAirQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root, not the parent; the parent still provides the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_air_quality, parent, false);
    // With attachToParent true, parent must be non-null since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAirQualityBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    // Lookups run in this order and each null breaks out past the return with id holding the
    // missing id, so only the first missing view is reported.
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
      // The result is cast on assignment to AqiDashboardView; a different class under this id
      // throws ClassCastException instead of the missing-view error.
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

      // The layout holds no view for secondDivider.
      return new FragmentAirQualityBinding((LinearLayout) rootView, airQualityBackView,
          airQualityCircleView, airQualityContentLayout, airQualityDailyTrendView,
          airQualityEmptyLayout, airQualityHourlyTrendView, airQualityLoadingLayout,
          airQualityMainPollutantTitle, airQualityMainPollutantTitleView, airQualityPublishTimeView,
          airQualityRecyclerView, airQualityRetryButton, airQualityStatusView,
          airQualitySuggestTipsView, airQualityTitleIvLoc, airQualityTitleView, null, aqiAdBottom,
          aqiAdContainer, aqiQualityDailyTrendTitleView, aqiQualityHourlyTrendTitleView,
          aqiQualityRankDescView);
    }
    // getResourceName renders the missing id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
