/*
 * Gives typed access to the fragment_forty_weather layout: a title bar, loading and empty states,
 * and a NestedScrollView. The scroll view holds a calendar pager with prev/next arrows and an
 * indicator, a detail card, temperature and rain forecast views, a live index view and two ad
 * views. inflate builds the layout and passes its root to bind, which looks up twenty children by
 * id and throws naming the first one missing. The empty state is an included layout wrapped in its
 * own ViewNetworkErrorBinding. bind passes the views in alphabetical order of their ids and fills
 * firstDivider and secondDivider with null. Each view is kept under a generic field and an
 * id-based alias.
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

  /**
   * Child with id forty_weather_video_advertise_view; fortyWeatherVideoAdvertiseView is the same
   * object.
   */
  @NonNull
  public final AdFortyBottomView bottomAd;

  /**
   * Child with id forty_weather_loading_layout; fortyWeatherLoadingLayout is the same object.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Child with id forty_frag_weather_forecast_rain_view; fortyFragWeatherForecastRainView is the
   * same object.
   */
  @NonNull
  public final FortyForecastRainView rainView;

  /**
   * Child with id forty_frag_weather_forecast_temp_view; fortyFragWeatherForecastTempView is the
   * same object.
   */
  @NonNull
  public final FortyForecastTempView tempView;

  /**
   * Child with id forty_weather_calendar_view_pager; fortyWeatherCalendarViewPager is the same
   * object.
   */
  @NonNull
  public final FortyWeatherViewPager viewPager;

  /**
   * Child with id forty_weather_detail_card_view; fortyWeatherDetailCardView is the same object.
   */
  @NonNull
  public final FortyWeatherDetailCardView detailCardView;

  /**
   * Child with id forty_weather_indicator_text_view; fortyWeatherIndicatorTextView is the same
   * object.
   */
  @NonNull
  public final TextView firstText;

  /**
   * Child with id forty_weather_back_view; fortyWeatherBackView is the same object.
   */
  @NonNull
  public final ImageView firstImage;

  /**
   * Child with id forty_weather_indicator_next_view; fortyWeatherIndicatorNextView is the same
   * object.
   */
  @NonNull
  public final ImageView secondImage;

  /**
   * Child with id forty_weather_live_index_view; fortyWeatherLiveIndexView is the same object.
   */
  @NonNull
  public final FortyWeatherLiveIndexView liveIndexView;

  /**
   * bind passes null here, so this field is null on every binding bind returns; it has no id-based
   * alias.
   */
  @NonNull
  public final View secondDivider;

  /**
   * Also null on every binding from bind; only a direct constructor call can set it.
   */
  @NonNull
  public final View firstDivider;

  /**
   * Child with id forty_weather_indicator_prev_view; fortyWeatherIndicatorPrevView is the same
   * object.
   */
  @NonNull
  public final ImageView thirdImage;

  /**
   * Child with id forty_weather_calendar_indicator; fortyWeatherCalendarIndicator is the same
   * object.
   */
  @NonNull
  public final CirclePageIndicator pageIndicator;

  /**
   * Binding of the included layout with id forty_weather_empty_layout; fortyWeatherEmptyLayout is
   * the same binding object.
   */
  @NonNull
  public final ViewNetworkErrorBinding errorView;

  /**
   * Child with id forty_weather_content_layout; fortyWeatherContentLayout is the same object.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Child with id forty_weather_normal_advertise_view; fortyWeatherNormalAdvertiseView is the same
   * object.
   */
  @NonNull
  public final AdFortyMiddleView middleAd;

  /**
   * Child with id forty_weather_title_iv_loc; fortyWeatherTitleIvLoc is the same object.
   */
  @NonNull
  public final ImageView fourthImage;

  /**
   * Child with id forty_weather_status_view; fortyWeatherStatusView is the same object.
   */
  @NonNull
  public final View fourthDivider;

  /**
   * Child with id forty_weather_title_view; fortyWeatherTitleView is the same object.
   */
  @NonNull
  public final TextView secondText;

  /**
   * Child with id forty_weather_live_index_divider; fortyWeatherLiveIndexDivider is the same
   * object.
   */
  @NonNull
  public final View thirdDivider;

  /**
   * The same views under the names of their ids, which the callers use.
   */
  @NonNull
  public final FortyForecastRainView fortyFragWeatherForecastRainView;

  @NonNull
  public final FortyForecastTempView fortyFragWeatherForecastTempView;

  @NonNull
  public final ImageView fortyWeatherBackView;

  @NonNull
  public final CirclePageIndicator fortyWeatherCalendarIndicator;

  @NonNull
  public final FortyWeatherViewPager fortyWeatherCalendarViewPager;

  @NonNull
  public final NestedScrollView fortyWeatherContentLayout;

  @NonNull
  public final FortyWeatherDetailCardView fortyWeatherDetailCardView;

  @NonNull
  public final ViewNetworkErrorBinding fortyWeatherEmptyLayout;

  @NonNull
  public final ImageView fortyWeatherIndicatorNextView;

  @NonNull
  public final ImageView fortyWeatherIndicatorPrevView;

  @NonNull
  public final TextView fortyWeatherIndicatorTextView;

  @NonNull
  public final View fortyWeatherLiveIndexDivider;

  @NonNull
  public final FortyWeatherLiveIndexView fortyWeatherLiveIndexView;

  @NonNull
  public final LinearLayout fortyWeatherLoadingLayout;

  @NonNull
  public final AdFortyMiddleView fortyWeatherNormalAdvertiseView;

  @NonNull
  public final View fortyWeatherStatusView;

  @NonNull
  public final ImageView fortyWeatherTitleIvLoc;

  @NonNull
  public final TextView fortyWeatherTitleView;

  @NonNull
  public final AdFortyBottomView fortyWeatherVideoAdvertiseView;

  /**
   * Parameters follow the alphabetical order of the ids, not the field names. Several share a type
   * (four ImageViews, four Views), so a reordered argument in bind would still compile while
   * filing a view under the wrong fields.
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
    // Each alias receives the same object as its generic field, so both names refer to one
    // instance.
    this.fortyFragWeatherForecastRainView = rainView;
    this.fortyFragWeatherForecastTempView = tempView;
    this.fortyWeatherBackView = firstImage;
    this.fortyWeatherCalendarIndicator = pageIndicator;
    this.fortyWeatherCalendarViewPager = viewPager;
    this.fortyWeatherContentLayout = scrollView;
    this.fortyWeatherDetailCardView = detailCardView;
    this.fortyWeatherEmptyLayout = errorView;
    this.fortyWeatherIndicatorNextView = secondImage;
    this.fortyWeatherIndicatorPrevView = thirdImage;
    this.fortyWeatherIndicatorTextView = firstText;
    this.fortyWeatherLiveIndexDivider = thirdDivider;
    this.fortyWeatherLiveIndexView = liveIndexView;
    this.fortyWeatherLoadingLayout = contentLayout;
    this.fortyWeatherNormalAdvertiseView = middleAd;
    this.fortyWeatherStatusView = fourthDivider;
    this.fortyWeatherTitleIvLoc = fourthImage;
    this.fortyWeatherTitleView = secondText;
    this.fortyWeatherVideoAdvertiseView = bottomAd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFortyWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root rather than the parent, while the parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_forty_weather, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFortyWeatherBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    // Lookups run in this order; the first null breaks out past the return with id holding that
    // view's id, so later views are not checked.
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
      // Binding the included layout runs its own lookups, so a child missing inside it fails there
      // before the content layout is looked up.
      ViewNetworkErrorBinding binding_fortyWeatherEmptyLayout =
          ViewNetworkErrorBinding.bind(fortyWeatherEmptyLayout);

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
      // The lookup's result is cast on assignment, so a view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      FortyWeatherViewPager fortyWeatherCalendarViewPager =
          ViewBindings.findChildViewById(rootView, id);
      if (fortyWeatherCalendarViewPager == null) {
        break missingId;
      }

      id = R.id.forty_weather_calendar_indicator;
      CirclePageIndicator fortyWeatherCalendarIndicator =
          ViewBindings.findChildViewById(rootView, id);
      if (fortyWeatherCalendarIndicator == null) {
        break missingId;
      }

      id = R.id.forty_weather_detail_card_view;
      FortyWeatherDetailCardView fortyWeatherDetailCardView =
          ViewBindings.findChildViewById(rootView, id);
      if (fortyWeatherDetailCardView == null) {
        break missingId;
      }

      id = R.id.forty_weather_normal_advertise_view;
      AdFortyMiddleView fortyWeatherNormalAdvertiseView =
          ViewBindings.findChildViewById(rootView, id);
      if (fortyWeatherNormalAdvertiseView == null) {
        break missingId;
      }

      id = R.id.forty_frag_weather_forecast_temp_view;
      FortyForecastTempView fortyFragWeatherForecastTempView =
          ViewBindings.findChildViewById(rootView, id);
      if (fortyFragWeatherForecastTempView == null) {
        break missingId;
      }

      id = R.id.forty_frag_weather_forecast_rain_view;
      FortyForecastRainView fortyFragWeatherForecastRainView =
          ViewBindings.findChildViewById(rootView, id);
      if (fortyFragWeatherForecastRainView == null) {
        break missingId;
      }

      id = R.id.forty_weather_live_index_divider;
      View fortyWeatherLiveIndexDivider = ViewBindings.findChildViewById(rootView, id);
      if (fortyWeatherLiveIndexDivider == null) {
        break missingId;
      }

      id = R.id.forty_weather_live_index_view;
      FortyWeatherLiveIndexView fortyWeatherLiveIndexView =
          ViewBindings.findChildViewById(rootView, id);
      if (fortyWeatherLiveIndexView == null) {
        break missingId;
      }

      id = R.id.forty_weather_video_advertise_view;
      AdFortyBottomView fortyWeatherVideoAdvertiseView =
          ViewBindings.findChildViewById(rootView, id);
      if (fortyWeatherVideoAdvertiseView == null) {
        break missingId;
      }

      // The layout holds no views for firstDivider and secondDivider.
      return new FragmentFortyWeatherBinding((LinearLayout) rootView,
          fortyFragWeatherForecastRainView, fortyFragWeatherForecastTempView, fortyWeatherBackView,
          null, fortyWeatherCalendarIndicator, fortyWeatherCalendarViewPager,
          fortyWeatherContentLayout, null, fortyWeatherDetailCardView,
          binding_fortyWeatherEmptyLayout, fortyWeatherIndicatorNextView,
          fortyWeatherIndicatorPrevView, fortyWeatherIndicatorTextView,
          fortyWeatherLiveIndexDivider, fortyWeatherLiveIndexView, fortyWeatherLoadingLayout,
          fortyWeatherNormalAdvertiseView, fortyWeatherStatusView, fortyWeatherTitleIvLoc,
          fortyWeatherTitleView, fortyWeatherVideoAdvertiseView);
    }
    // getResourceName renders the missing id as package:type/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
