/*
 * Binds the fragment_fifteen_daily layout, rooted at a ScrollView, to eight typed fields: an icon,
 * two text views, and five app-specific views (AqiCircleView, AdFifteenMiddleView,
 * FifteenDaysHourlyTrendView, FifteenDailyDetailCardView and AdFifteenBottomView). inflate creates
 * the tree and hands it to bind. bind resolves each view by id in field order and throws a
 * NullPointerException naming the first missing one. Otherwise it casts the root to ScrollView and
 * builds the binding.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.home.module.fifteen.advertise.AdFifteenBottomView;
import com.zalnevan.weather.home.module.fifteen.advertise.AdFifteenMiddleView;
import com.zalnevan.weather.home.module.fifteen.widget.AqiCircleView;
import com.zalnevan.weather.home.module.fifteen.widget.FifteenDailyDetailCardView;
import com.zalnevan.weather.home.module.fifteen.widget.FifteenDaysHourlyTrendView;

public final class FragmentFifteenDailyBinding implements ViewBinding {
  /**
   * Private root. getRoot returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView fifteenDailyIconView;

  @NonNull
  public final TextView fifteenDailyConditionView;

  @NonNull
  public final TextView fifteenDailyTemperatureView;

  @NonNull
  public final AqiCircleView fifteenDailyAqiView;

  @NonNull
  public final AdFifteenMiddleView fifteenDailyMiddleAd;

  @NonNull
  public final FifteenDaysHourlyTrendView fifteenDailyHourlyTrendView;

  @NonNull
  public final FifteenDailyDetailCardView fifteenDailyDetailCardView;

  @NonNull
  public final AdFifteenBottomView fifteenDailyBottomAd;

  /**
   * Plain field assignment with no validation; bind is what guarantees non-null arguments.
   */
  public FragmentFifteenDailyBinding(@NonNull ScrollView rootView, @NonNull ImageView fifteenDailyIconView, @NonNull TextView fifteenDailyConditionView, @NonNull TextView fifteenDailyTemperatureView, @NonNull AqiCircleView fifteenDailyAqiView, @NonNull AdFifteenMiddleView fifteenDailyMiddleAd, @NonNull FifteenDaysHourlyTrendView fifteenDailyHourlyTrendView, @NonNull FifteenDailyDetailCardView fifteenDailyDetailCardView, @NonNull AdFifteenBottomView fifteenDailyBottomAd) {
    this.rootView = rootView;
    this.fifteenDailyIconView = fifteenDailyIconView;
    this.fifteenDailyConditionView = fifteenDailyConditionView;
    this.fifteenDailyTemperatureView = fifteenDailyTemperatureView;
    this.fifteenDailyAqiView = fifteenDailyAqiView;
    this.fifteenDailyMiddleAd = fifteenDailyMiddleAd;
    this.fifteenDailyHourlyTrendView = fifteenDailyHourlyTrendView;
    this.fifteenDailyDetailCardView = fifteenDailyDetailCardView;
    this.fifteenDailyBottomAd = fifteenDailyBottomAd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFifteenDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFifteenDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the ScrollView root rather than parent.
    // parent only supplies its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_fifteen_daily, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View, but the final cast needs a ScrollView, or it throws a ClassCastException
   * after all lookups succeed.
   */
  @NonNull
  public static FragmentFifteenDailyBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    // A break with id still set to the failed lookup's id jumps past the return to the error path.
    missingId: {
      id = R.id.fifteen_daily_icon_view;
      ImageView fifteenDailyIconView = ViewBindings.findChildViewById(rootView, id);
      if (fifteenDailyIconView == null) {
        break missingId;
      }

      id = R.id.fifteen_daily_condition_view;
      TextView fifteenDailyConditionView = ViewBindings.findChildViewById(rootView, id);
      if (fifteenDailyConditionView == null) {
        break missingId;
      }

      id = R.id.fifteen_daily_temperature_view;
      TextView fifteenDailyTemperatureView = ViewBindings.findChildViewById(rootView, id);
      if (fifteenDailyTemperatureView == null) {
        break missingId;
      }

      id = R.id.fifteen_daily_aqi_view;
      // findChildViewById does no class check of its own. If a view of another class carries this
      // id, the assignment to AqiCircleView throws a ClassCastException rather than reaching the
      // missing-view path.
      AqiCircleView fifteenDailyAqiView = ViewBindings.findChildViewById(rootView, id);
      if (fifteenDailyAqiView == null) {
        break missingId;
      }

      id = R.id.fifteen_daily_middle_ad;
      AdFifteenMiddleView fifteenDailyMiddleAd = ViewBindings.findChildViewById(rootView, id);
      if (fifteenDailyMiddleAd == null) {
        break missingId;
      }

      id = R.id.fifteen_daily_hourly_trend_view;
      FifteenDaysHourlyTrendView fifteenDailyHourlyTrendView = ViewBindings.findChildViewById(rootView, id);
      if (fifteenDailyHourlyTrendView == null) {
        break missingId;
      }

      id = R.id.fifteen_daily_detail_card_view;
      FifteenDailyDetailCardView fifteenDailyDetailCardView = ViewBindings.findChildViewById(rootView, id);
      if (fifteenDailyDetailCardView == null) {
        break missingId;
      }

      id = R.id.fifteen_daily_bottom_ad;
      AdFifteenBottomView fifteenDailyBottomAd = ViewBindings.findChildViewById(rootView, id);
      if (fifteenDailyBottomAd == null) {
        break missingId;
      }

      // Runs only when all eight lookups found a view. Arguments are in constructor order.
      return new FragmentFifteenDailyBinding((ScrollView) rootView, fifteenDailyIconView, fifteenDailyConditionView, fifteenDailyTemperatureView, fifteenDailyAqiView, fifteenDailyMiddleAd, fifteenDailyHourlyTrendView, fifteenDailyDetailCardView, fifteenDailyBottomAd);
    }
    // The id left over from the failed lookup becomes its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException instead of returning null, so the @NonNull return holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
