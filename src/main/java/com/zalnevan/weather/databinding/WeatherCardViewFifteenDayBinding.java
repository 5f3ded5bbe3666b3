/*
 * Binds the fifteen-day forecast card for a root the caller has already inflated; bind is the only
 * factory. bind finds nine required children and passes them to the constructor. Six of them get a
 * short-name field plus an id-derived alias. Three (the daily list's RecyclerView, the see-more
 * frame and the title text) are stored only under their id-derived names. A missing child ends
 * binding with a NullPointerException that names its id.
 */
package com.zalnevan.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

    /**
     * Holds the view found under daily_forecast_daily_see_more_iv_arrow_view, the same object as
     * dailyForecastDailySeeMoreIvArrowView.
     */
    @NonNull
    public final ImageView arrowIcon;

    /**
     * Holds the view found under daily_forecast_title_text_chain_view, the same object as
     * dailyForecastTitleTextChainView.
     */
    @NonNull
    public final BaiTextChainAdView adView;

    /**
     * Holds the view found under daily_forecast_daily_list_view, the same object as
     * dailyForecastDailyListView.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Holds the view found under daily_forecast_daily_curve_view, the same object as
     * dailyForecastDailyCurveView.
     */
    @NonNull
    public final DailyCurveView curveView;

    /**
     * Holds the view found under daily_forecast_title_mode_switch_view, the same object as
     * dailyForecastTitleModeSwitchView.
     */
    @NonNull
    public final FifteenSwitchView switchView;

    /**
     * Holds the see-more text view found under daily_forecast_daily_see_more_text_view. The card
     * title is reachable only as dailyForecastTitleTextView.
     */
    @NonNull
    public final TextView titleText;

    /**
     * The same views under the names of their ids, which the callers use.
     */
    @NonNull
    public final DailyCurveView dailyForecastDailyCurveView;

    @NonNull
    public final LinearLayout dailyForecastDailyListView;

    /**
     * Filled from the constructor's switchContentLayout parameter; there is no short-name field
     * for this RecyclerView.
     */
    @NonNull
    public final RecyclerView dailyForecastDailyRecyclerView;

    @NonNull
    public final ImageView dailyForecastDailySeeMoreIvArrowView;

    @NonNull
    public final TextView dailyForecastDailySeeMoreTextView;

    /**
     * Filled from the switchTabLayout parameter; this FrameLayout has no short-name field.
     */
    @NonNull
    public final FrameLayout dailyForecastDailySeeMoreView;

    @NonNull
    public final FifteenSwitchView dailyForecastTitleModeSwitchView;

    @NonNull
    public final BaiTextChainAdView dailyForecastTitleTextChainView;

    /**
     * Filled from the tvAdFlag parameter, which bind sets to the view under
     * daily_forecast_title_text_view.
     */
    @NonNull
    public final TextView dailyForecastTitleTextView;

    /**
     * Parameters switchContentLayout, switchTabLayout and tvAdFlag reach only alias fields. bind
     * passes the recycler, the see-more frame and the title text into them, so those three views
     * cannot be reached through a short name.
     */
    public WeatherCardViewFifteenDayBinding(@NonNull LinearLayout rootView,
            @NonNull DailyCurveView curveView, @NonNull LinearLayout contentLayout,
            @NonNull RecyclerView switchContentLayout, @NonNull ImageView arrowIcon,
            @NonNull TextView titleText, @NonNull FrameLayout switchTabLayout,
            @NonNull FifteenSwitchView switchView, @NonNull BaiTextChainAdView adView,
            @NonNull TextView tvAdFlag) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.adView = adView;
        this.contentLayout = contentLayout;
        this.curveView = curveView;
        this.switchView = switchView;
        this.titleText = titleText;
        this.dailyForecastDailyCurveView = curveView;
        this.dailyForecastDailyListView = contentLayout;
        this.dailyForecastDailyRecyclerView = switchContentLayout;
        this.dailyForecastDailySeeMoreIvArrowView = arrowIcon;
        this.dailyForecastDailySeeMoreTextView = titleText;
        this.dailyForecastDailySeeMoreView = switchTabLayout;
        this.dailyForecastTitleModeSwitchView = switchView;
        this.dailyForecastTitleTextChainView = adView;
        this.dailyForecastTitleTextView = tvAdFlag;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static WeatherCardViewFifteenDayBinding bind(@NonNull View rootView) {
        // The views are looked up in turn; the first one missing is named in the exception.
        int id;
        missingId: {
            // A break leaves id at the failed lookup. For example, if the curve view is missing,
            // the three title-row lookups succeeded and daily_forecast_daily_curve_view is named.
            id = R.id.daily_forecast_title_text_view;
            TextView dailyForecastTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (dailyForecastTitleTextView == null) {
                break missingId;
            }

            id = R.id.daily_forecast_title_mode_switch_view;
            FifteenSwitchView dailyForecastTitleModeSwitchView =
                    ViewBindings.findChildViewById(rootView, id);
            if (dailyForecastTitleModeSwitchView == null) {
                break missingId;
            }

            id = R.id.daily_forecast_title_text_chain_view;
            BaiTextChainAdView dailyForecastTitleTextChainView =
                    ViewBindings.findChildViewById(rootView, id);
            if (dailyForecastTitleTextChainView == null) {
                break missingId;
            }

            id = R.id.daily_forecast_daily_curve_view;
            DailyCurveView dailyForecastDailyCurveView =
                    ViewBindings.findChildViewById(rootView, id);
            if (dailyForecastDailyCurveView == null) {
                break missingId;
            }

            id = R.id.daily_forecast_daily_list_view;
            LinearLayout dailyForecastDailyListView = ViewBindings.findChildViewById(rootView, id);
            if (dailyForecastDailyListView == null) {
                break missingId;
            }

            id = R.id.daily_forecast_daily_recycler_view;
            RecyclerView dailyForecastDailyRecyclerView =
                    ViewBindings.findChildViewById(rootView, id);
            if (dailyForecastDailyRecyclerView == null) {
                break missingId;
            }

            id = R.id.daily_forecast_daily_see_more_view;
            FrameLayout dailyForecastDailySeeMoreView =
                    ViewBindings.findChildViewById(rootView, id);
            if (dailyForecastDailySeeMoreView == null) {
                break missingId;
            }

            id = R.id.daily_forecast_daily_see_more_text_view;
            TextView dailyForecastDailySeeMoreTextView =
                    ViewBindings.findChildViewById(rootView, id);
            if (dailyForecastDailySeeMoreTextView == null) {
                break missingId;
            }

            id = R.id.daily_forecast_daily_see_more_iv_arrow_view;
            ImageView dailyForecastDailySeeMoreIvArrowView =
                    ViewBindings.findChildViewById(rootView, id);
            if (dailyForecastDailySeeMoreIvArrowView == null) {
                break missingId;
            }

            // The cast requires the card's root to be a LinearLayout.
            return new WeatherCardViewFifteenDayBinding((LinearLayout) rootView,
                    dailyForecastDailyCurveView, dailyForecastDailyListView,
                    dailyForecastDailyRecyclerView, dailyForecastDailySeeMoreIvArrowView,
                    dailyForecastDailySeeMoreTextView, dailyForecastDailySeeMoreView,
                    dailyForecastTitleModeSwitchView, dailyForecastTitleTextChainView,
                    dailyForecastTitleTextView);
        }
        // Turns the failing numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
