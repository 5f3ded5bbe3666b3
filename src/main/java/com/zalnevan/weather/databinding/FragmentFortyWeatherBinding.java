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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.home.module.forty.advertise.AdFortyBottomView;
import com.zalnevan.weather.home.module.forty.advertise.AdFortyMiddleView;
import com.zalnevan.weather.home.module.forty.widget.FortyForecastRainView;
import com.zalnevan.weather.home.module.forty.widget.FortyForecastTempView;
import com.zalnevan.weather.home.module.forty.widget.FortyWeatherDetailCardView;
import com.zalnevan.weather.home.module.forty.widget.FortyWeatherLiveIndexView;
import com.zalnevan.weather.home.module.forty.widget.FortyWeatherViewPager;
import com.zalnevan.weather.home.module.main.widget.CirclePageIndicator;

public final class FragmentFortyWeatherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View fortyWeatherStatusView;

  @NonNull
  public final ImageView fortyWeatherBackView;

  @NonNull
  public final TextView fortyWeatherTitleView;

  @NonNull
  public final ImageView fortyWeatherTitleIvLoc;

  @NonNull
  public final LinearLayout fortyWeatherLoadingLayout;

  @NonNull
  public final ViewNetworkErrorBinding fortyWeatherEmptyLayout;

  @NonNull
  public final NestedScrollView fortyWeatherContentLayout;

  @NonNull
  public final ImageView fortyWeatherIndicatorPrevView;

  @NonNull
  public final TextView fortyWeatherIndicatorTextView;

  @NonNull
  public final ImageView fortyWeatherIndicatorNextView;

  @NonNull
  public final FortyWeatherViewPager fortyWeatherCalendarViewPager;

  @NonNull
  public final CirclePageIndicator fortyWeatherCalendarIndicator;

  @NonNull
  public final FortyWeatherDetailCardView fortyWeatherDetailCardView;

  @NonNull
  public final AdFortyMiddleView fortyWeatherNormalAdvertiseView;

  @NonNull
  public final FortyForecastTempView fortyFragWeatherForecastTempView;

  @NonNull
  public final FortyForecastRainView fortyFragWeatherForecastRainView;

  @NonNull
  public final View fortyWeatherLiveIndexDivider;

  @NonNull
  public final FortyWeatherLiveIndexView fortyWeatherLiveIndexView;

  @NonNull
  public final AdFortyBottomView fortyWeatherVideoAdvertiseView;

  public FragmentFortyWeatherBinding(@NonNull LinearLayout rootView, @NonNull View fortyWeatherStatusView, @NonNull ImageView fortyWeatherBackView, @NonNull TextView fortyWeatherTitleView, @NonNull ImageView fortyWeatherTitleIvLoc, @NonNull LinearLayout fortyWeatherLoadingLayout, @NonNull ViewNetworkErrorBinding fortyWeatherEmptyLayout, @NonNull NestedScrollView fortyWeatherContentLayout, @NonNull ImageView fortyWeatherIndicatorPrevView, @NonNull TextView fortyWeatherIndicatorTextView, @NonNull ImageView fortyWeatherIndicatorNextView, @NonNull FortyWeatherViewPager fortyWeatherCalendarViewPager, @NonNull CirclePageIndicator fortyWeatherCalendarIndicator, @NonNull FortyWeatherDetailCardView fortyWeatherDetailCardView, @NonNull AdFortyMiddleView fortyWeatherNormalAdvertiseView, @NonNull FortyForecastTempView fortyFragWeatherForecastTempView, @NonNull FortyForecastRainView fortyFragWeatherForecastRainView, @NonNull View fortyWeatherLiveIndexDivider, @NonNull FortyWeatherLiveIndexView fortyWeatherLiveIndexView, @NonNull AdFortyBottomView fortyWeatherVideoAdvertiseView) {
    this.rootView = rootView;
    this.fortyWeatherStatusView = fortyWeatherStatusView;
    this.fortyWeatherBackView = fortyWeatherBackView;
    this.fortyWeatherTitleView = fortyWeatherTitleView;
    this.fortyWeatherTitleIvLoc = fortyWeatherTitleIvLoc;
    this.fortyWeatherLoadingLayout = fortyWeatherLoadingLayout;
    this.fortyWeatherEmptyLayout = fortyWeatherEmptyLayout;
    this.fortyWeatherContentLayout = fortyWeatherContentLayout;
    this.fortyWeatherIndicatorPrevView = fortyWeatherIndicatorPrevView;
    this.fortyWeatherIndicatorTextView = fortyWeatherIndicatorTextView;
    this.fortyWeatherIndicatorNextView = fortyWeatherIndicatorNextView;
    this.fortyWeatherCalendarViewPager = fortyWeatherCalendarViewPager;
    this.fortyWeatherCalendarIndicator = fortyWeatherCalendarIndicator;
    this.fortyWeatherDetailCardView = fortyWeatherDetailCardView;
    this.fortyWeatherNormalAdvertiseView = fortyWeatherNormalAdvertiseView;
    this.fortyFragWeatherForecastTempView = fortyFragWeatherForecastTempView;
    this.fortyFragWeatherForecastRainView = fortyFragWeatherForecastRainView;
    this.fortyWeatherLiveIndexDivider = fortyWeatherLiveIndexDivider;
    this.fortyWeatherLiveIndexView = fortyWeatherLiveIndexView;
    this.fortyWeatherVideoAdvertiseView = fortyWeatherVideoAdvertiseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFortyWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFortyWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forty_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFortyWeatherBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.forty_weather_status_view;
      View fortyWeatherStatusView = ViewBindings.findChildViewById(rootView, id);
      if (fortyWeatherStatusView == null) {
        break missingId;
      }

      id = R.id.forty_weather_back_view;
      ImageView fortyWeatherBackView = ViewBindings.findChildViewById(rootView, id);
      if (fortyWeatherBackView == null) {
        break missingId;
      }

      id = R.id.forty_weather_title_view;
      TextView fortyWeatherTitleView = ViewBindings.findChildViewById(rootView, id);
      if (fortyWeatherTitleView == null) {
        break missingId;
      }

      id = R.id.forty_weather_title_iv_loc;
      ImageView fortyWeatherTitleIvLoc = ViewBindings.findChildViewById(rootView, id);
      if (fortyWeatherTitleIvLoc == null) {
        break missingId;
      }

      id = R.id.forty_weather_loading_layout;
      LinearLayout fortyWeatherLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (fortyWeatherLoadingLayout == null) {
        break missingId;
      }

      id = R.id.forty_weather_empty_layout;
      View fortyWeatherEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (fortyWeatherEmptyLayout == null) {
        break missingId;
      }
      ViewNetworkErrorBinding binding_fortyWeatherEmptyLayout = ViewNetworkErrorBinding.bind(fortyWeatherEmptyLayout);

      id = R.id.forty_weather_content_layout;
      NestedScrollView fortyWeatherContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fortyWeatherContentLayout == null) {
        break missingId;
      }

      id = R.id.forty_weather_indicator_prev_view;
      ImageView fortyWeatherIndicatorPrevView = ViewBindings.findChildViewById(rootView, id);
      if (fortyWeatherIndicatorPrevView == null) {
        break missingId;
      }

      id = R.id.forty_weather_indicator_text_view;
      TextView fortyWeatherIndicatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (fortyWeatherIndicatorTextView == null) {
        break missingId;
      }

      id = R.id.forty_weather_indicator_next_view;
      ImageView fortyWeatherIndicatorNextView = ViewBindings.findChildViewById(rootView, id);
      if (fortyWeatherIndicatorNextView == null) {
        break missingId;
      }

      id = R.id.forty_weather_calendar_view_pager;
      FortyWeatherViewPager fortyWeatherCalendarViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fortyWeatherCalendarViewPager == null) {
        break missingId;
      }

      id = R.id.forty_weather_calendar_indicator;
      CirclePageIndicator fortyWeatherCalendarIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fortyWeatherCalendarIndicator == null) {
        break missingId;
      }

      id = R.id.forty_weather_detail_card_view;
      FortyWeatherDetailCardView fortyWeatherDetailCardView = ViewBindings.findChildViewById(rootView, id);
      if (fortyWeatherDetailCardView == null) {
        break missingId;
      }

      id = R.id.forty_weather_normal_advertise_view;
      AdFortyMiddleView fortyWeatherNormalAdvertiseView = ViewBindings.findChildViewById(rootView, id);
      if (fortyWeatherNormalAdvertiseView == null) {
        break missingId;
      }

      id = R.id.forty_frag_weather_forecast_temp_view;
      FortyForecastTempView fortyFragWeatherForecastTempView = ViewBindings.findChildViewById(rootView, id);
      if (fortyFragWeatherForecastTempView == null) {
        break missingId;
      }

      id = R.id.forty_frag_weather_forecast_rain_view;
      FortyForecastRainView fortyFragWeatherForecastRainView = ViewBindings.findChildViewById(rootView, id);
      if (fortyFragWeatherForecastRainView == null) {
        break missingId;
      }

      id = R.id.forty_weather_live_index_divider;
      View fortyWeatherLiveIndexDivider = ViewBindings.findChildViewById(rootView, id);
      if (fortyWeatherLiveIndexDivider == null) {
        break missingId;
      }

      id = R.id.forty_weather_live_index_view;
      FortyWeatherLiveIndexView fortyWeatherLiveIndexView = ViewBindings.findChildViewById(rootView, id);
      if (fortyWeatherLiveIndexView == null) {
        break missingId;
      }

      id = R.id.forty_weather_video_advertise_view;
      AdFortyBottomView fortyWeatherVideoAdvertiseView = ViewBindings.findChildViewById(rootView, id);
      if (fortyWeatherVideoAdvertiseView == null) {
        break missingId;
      }

      return new FragmentFortyWeatherBinding((LinearLayout) rootView, fortyWeatherStatusView, fortyWeatherBackView, fortyWeatherTitleView, fortyWeatherTitleIvLoc, fortyWeatherLoadingLayout, binding_fortyWeatherEmptyLayout, fortyWeatherContentLayout, fortyWeatherIndicatorPrevView, fortyWeatherIndicatorTextView, fortyWeatherIndicatorNextView, fortyWeatherCalendarViewPager, fortyWeatherCalendarIndicator, fortyWeatherDetailCardView, fortyWeatherNormalAdvertiseView, fortyFragWeatherForecastTempView, fortyFragWeatherForecastRainView, fortyWeatherLiveIndexDivider, fortyWeatherLiveIndexView, fortyWeatherVideoAdvertiseView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
