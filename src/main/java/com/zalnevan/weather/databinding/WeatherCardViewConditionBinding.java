/*
 * Binds the current-conditions weather card for a root the caller has already inflated, so bind is
 * the only factory. bind finds 23 required children by id in a fixed order and hands them to the
 * constructor. The constructor stores 21 of them twice, under a short name and under the
 * id-derived name, and keeps the two ad views once each. The short names are unrelated to the ids
 * (alertIcon holds the air-quality image, for example), so the field notes give the id behind each
 * one. A missing child ends binding with a NullPointerException that names its id.
 */
package com.zalnevan.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.common.widget.MarqueeTextView;
import com.zalnevan.weather.home.module.main.advertise.AdHomeLowerLeftView;
import com.zalnevan.weather.operator.OperatorAdView;

public final class WeatherCardViewConditionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the view found under condition_air_quality_image, the same object as
     * conditionAirQualityImage.
     */
    @NonNull
    public final ImageView alertIcon;

    /**
     * Holds the view found under condition_temperature_container, the same object as
     * conditionTemperatureContainer.
     */
    @NonNull
    public final LinearLayout alertLayout;

    /**
     * Holds the view found under condition_air_quality_desc, the same object as
     * conditionAirQualityDesc.
     */
    @NonNull
    public final TextView airText;

    /**
     * Holds the view found under condition_air_quality_layout, the same object as
     * conditionAirQualityLayout.
     */
    @NonNull
    public final ConstraintLayout airLayout;

    /**
     * Holds the view found under condition_degree_symbol_view, the same object as
     * conditionDegreeSymbolView.
     */
    @NonNull
    public final ImageView arrowIcon;

    /**
     * Holds the view found under condition_layout_adjust_view, the same object as
     * conditionLayoutAdjustView.
     */
    @NonNull
    public final View bottomDivider;

    /**
     * Holds the view found under condition_temperature_image_0, the same object as
     * conditionTemperatureImage0.
     */
    @NonNull
    public final ImageView conditionIcon;

    /**
     * Holds the view found under weather_extra_divider_1, the same object as weatherExtraDivider1.
     */
    @NonNull
    public final View divider;

    /**
     * Holds the view found under weather_extra_divider_2, the same object as weatherExtraDivider2.
     */
    @NonNull
    public final View footerDivider;

    /**
     * Holds the view found under weather_extra_conditions, the same object as
     * weatherExtraConditions.
     */
    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Holds the view found under condition_pre_alert_recycler_view, the same object as
     * conditionPreAlertRecyclerView.
     */
    @NonNull
    public final RecyclerView hourlyRecyclerView;

    /**
     * Holds the view found under condition_temperature_image_1, the same object as
     * conditionTemperatureImage1.
     */
    @NonNull
    public final ImageView humidityIcon;

    /**
     * Holds the view found under condition_air_quality_number, the same object as
     * conditionAirQualityNumber.
     */
    @NonNull
    public final TextView humidityText;

    /**
     * Found under lower_left_ad_view; it has no second name.
     */
    @NonNull
    public final AdHomeLowerLeftView lowerLeftAdView;

    /**
     * Holds the view found under condition_precipitation_desc, the same object as
     * conditionPrecipitationDesc.
     */
    @NonNull
    public final MarqueeTextView marqueeText;

    /**
     * Found under operator_ad_view and stored under this one name only.
     */
    @NonNull
    public final OperatorAdView operatorAdView;

    /**
     * Holds the view found under condition_weather_condition, the same object as
     * conditionWeatherCondition.
     */
    @NonNull
    public final TextView pressureText;

    /**
     * Holds the view found under condition_temperature_image_2, the same object as
     * conditionTemperatureImage2.
     */
    @NonNull
    public final ImageView summaryIcon;

    /**
     * Holds the view found under weather_extra_text_view_1, the same object as
     * weatherExtraTextView1.
     */
    @NonNull
    public final TextView summaryText;

    /**
     * Holds the view found under condition_typhoon_layout, the same object as
     * conditionTyphoonLayout.
     */
    @NonNull
    public final ConstraintLayout summaryLayout;

    /**
     * Holds the view found under weather_extra_text_view_2, the same object as
     * weatherExtraTextView2.
     */
    @NonNull
    public final TextView temperatureText;

    /**
     * Holds the view found under condition_weather_voice_view, the same object as
     * conditionWeatherVoiceView.
     */
    @NonNull
    public final ImageView windIcon;

    /**
     * Holds the view found under weather_extra_text_view_3, the same object as
     * weatherExtraTextView3.
     */
    @NonNull
    public final TextView windText;

    /**
     * The same views under the names of their ids, which the callers use.
     */
    @NonNull
    public final TextView conditionAirQualityDesc;

    @NonNull
    public final ImageView conditionAirQualityImage;

    @NonNull
    public final ConstraintLayout conditionAirQualityLayout;

    @NonNull
    public final TextView conditionAirQualityNumber;

    @NonNull
    public final ImageView conditionDegreeSymbolView;

    @NonNull
    public final View conditionLayoutAdjustView;

    @NonNull
    public final RecyclerView conditionPreAlertRecyclerView;

    @NonNull
    public final MarqueeTextView conditionPrecipitationDesc;

    @NonNull
    public final LinearLayout conditionTemperatureContainer;

    @NonNull
    public final ImageView conditionTemperatureImage0;

    @NonNull
    public final ImageView conditionTemperatureImage1;

    @NonNull
    public final ImageView conditionTemperatureImage2;

    @NonNull
    public final ConstraintLayout conditionTyphoonLayout;

    @NonNull
    public final TextView conditionWeatherCondition;

    @NonNull
    public final ImageView conditionWeatherVoiceView;

    @NonNull
    public final LinearLayout weatherExtraConditions;

    @NonNull
    public final View weatherExtraDivider1;

    @NonNull
    public final View weatherExtraDivider2;

    @NonNull
    public final TextView weatherExtraTextView1;

    @NonNull
    public final TextView weatherExtraTextView2;

    @NonNull
    public final TextView weatherExtraTextView3;

    /**
     * Views are matched to fields only by position. Six parameters are ImageViews and six are
     * TextViews, so two swapped arguments of the same type still compile but exchange the views
     * under both names.
     */
    public WeatherCardViewConditionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView airText, @NonNull ImageView alertIcon,
            @NonNull ConstraintLayout airLayout, @NonNull TextView humidityText,
            @NonNull ImageView arrowIcon, @NonNull View bottomDivider,
            @NonNull RecyclerView hourlyRecyclerView, @NonNull MarqueeTextView marqueeText,
            @NonNull LinearLayout alertLayout, @NonNull ImageView conditionIcon,
            @NonNull ImageView humidityIcon, @NonNull ImageView summaryIcon,
            @NonNull ConstraintLayout summaryLayout, @NonNull TextView pressureText,
            @NonNull AdHomeLowerLeftView lowerLeftAdView, @NonNull OperatorAdView operatorAdView,
            @NonNull ImageView windIcon, @NonNull LinearLayout footerLayout,
            @NonNull View divider, @NonNull View footerDivider,
            @NonNull TextView summaryText, @NonNull TextView temperatureText,
            @NonNull TextView windText) {
        this.rootView = rootView;
        this.alertIcon = alertIcon;
        this.alertLayout = alertLayout;
        this.airText = airText;
        this.airLayout = airLayout;
        this.arrowIcon = arrowIcon;
        this.bottomDivider = bottomDivider;
        this.conditionIcon = conditionIcon;
        this.divider = divider;
        this.footerDivider = footerDivider;
        this.footerLayout = footerLayout;
        this.hourlyRecyclerView = hourlyRecyclerView;
        this.humidityIcon = humidityIcon;
        this.humidityText = humidityText;
        this.lowerLeftAdView = lowerLeftAdView;
        this.marqueeText = marqueeText;
        this.operatorAdView = operatorAdView;
        this.pressureText = pressureText;
        this.summaryIcon = summaryIcon;
        this.summaryText = summaryText;
        this.summaryLayout = summaryLayout;
        this.temperatureText = temperatureText;
        this.windIcon = windIcon;
        this.windText = windText;
        // Each alias copies the short-name parameter that bind filled from that id. For example,
        // conditionAirQualityNumber receives humidityText, which bind set to the
        // condition_air_quality_number view.
        this.conditionAirQualityDesc = airText;
        this.conditionAirQualityImage = alertIcon;
        this.conditionAirQualityLayout = airLayout;
        this.conditionAirQualityNumber = humidityText;
        this.conditionDegreeSymbolView = arrowIcon;
        this.conditionLayoutAdjustView = bottomDivider;
        this.conditionPreAlertRecyclerView = hourlyRecyclerView;
        this.conditionPrecipitationDesc = marqueeText;
        this.conditionTemperatureContainer = alertLayout;
        this.conditionTemperatureImage0 = conditionIcon;
        this.conditionTemperatureImage1 = humidityIcon;
        this.conditionTemperatureImage2 = summaryIcon;
        this.conditionTyphoonLayout = summaryLayout;
        this.conditionWeatherCondition = pressureText;
        this.conditionWeatherVoiceView = windIcon;
        this.weatherExtraConditions = footerLayout;
        this.weatherExtraDivider1 = divider;
        this.weatherExtraDivider2 = footerDivider;
        this.weatherExtraTextView1 = summaryText;
        this.weatherExtraTextView2 = temperatureText;
        this.weatherExtraTextView3 = windText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout that bind cast from the view it was given.
        return rootView;
    }

    @NonNull
    public static WeatherCardViewConditionBinding bind(@NonNull View rootView) {
        // The views are looked up in turn; the first one missing is named in the exception.
        int id;
        // A break leaves id at the failed lookup. For example, if condition_typhoon_layout is
        // absent, the twelve lookups before it succeeded and the message names that id.
        missingId: {
            // The lookup order only decides which missing id gets reported. Which field receives a
            // view depends on the argument order in the return below.
            id = R.id.condition_temperature_container;
            LinearLayout conditionTemperatureContainer =
                    ViewBindings.findChildViewById(rootView, id);
            if (conditionTemperatureContainer == null) {
                break missingId;
            }

            id = R.id.condition_temperature_image_0;
            ImageView conditionTemperatureImage0 = ViewBindings.findChildViewById(rootView, id);
            if (conditionTemperatureImage0 == null) {
                break missingId;
            }

            id = R.id.condition_temperature_image_1;
            ImageView conditionTemperatureImage1 = ViewBindings.findChildViewById(rootView, id);
            if (conditionTemperatureImage1 == null) {
                break missingId;
            }

            id = R.id.condition_temperature_image_2;
            ImageView conditionTemperatureImage2 = ViewBindings.findChildViewById(rootView, id);
            if (conditionTemperatureImage2 == null) {
                break missingId;
            }

            id = R.id.condition_degree_symbol_view;
            ImageView conditionDegreeSymbolView = ViewBindings.findChildViewById(rootView, id);
            if (conditionDegreeSymbolView == null) {
                break missingId;
            }

            id = R.id.condition_weather_condition;
            TextView conditionWeatherCondition = ViewBindings.findChildViewById(rootView, id);
            if (conditionWeatherCondition == null) {
                break missingId;
            }

            id = R.id.condition_layout_adjust_view;
            View conditionLayoutAdjustView = ViewBindings.findChildViewById(rootView, id);
            if (conditionLayoutAdjustView == null) {
                break missingId;
            }

            id = R.id.condition_precipitation_desc;
            MarqueeTextView conditionPrecipitationDesc =
                    ViewBindings.findChildViewById(rootView, id);
            if (conditionPrecipitationDesc == null) {
                break missingId;
            }

            id = R.id.condition_air_quality_layout;
            ConstraintLayout conditionAirQualityLayout = ViewBindings.findChildViewById(rootView, id);
            if (conditionAirQualityLayout == null) {
                break missingId;
            }

            id = R.id.condition_air_quality_image;
            ImageView conditionAirQualityImage = ViewBindings.findChildViewById(rootView, id);
            if (conditionAirQualityImage == null) {
                break missingId;
            }

            id = R.id.condition_air_quality_number;
            TextView conditionAirQualityNumber = ViewBindings.findChildViewById(rootView, id);
            if (conditionAirQualityNumber == null) {
                break missingId;
            }

            id = R.id.condition_air_quality_desc;
            TextView conditionAirQualityDesc = ViewBindings.findChildViewById(rootView, id);
            if (conditionAirQualityDesc == null) {
                break missingId;
            }

            id = R.id.condition_typhoon_layout;
            ConstraintLayout conditionTyphoonLayout = ViewBindings.findChildViewById(rootView, id);
            if (conditionTyphoonLayout == null) {
                break missingId;
            }

            id = R.id.condition_weather_voice_view;
            ImageView conditionWeatherVoiceView = ViewBindings.findChildViewById(rootView, id);
            if (conditionWeatherVoiceView == null) {
                break missingId;
            }

            id = R.id.operator_ad_view;
            OperatorAdView operatorAdView = ViewBindings.findChildViewById(rootView, id);
            if (operatorAdView == null) {
                break missingId;
            }

            id = R.id.lower_left_ad_view;
            AdHomeLowerLeftView lowerLeftAdView = ViewBindings.findChildViewById(rootView, id);
            if (lowerLeftAdView == null) {
                break missingId;
            }

            id = R.id.weather_extra_conditions;
            LinearLayout weatherExtraConditions = ViewBindings.findChildViewById(rootView, id);
            if (weatherExtraConditions == null) {
                break missingId;
            }

            id = R.id.weather_extra_text_view_1;
            TextView weatherExtraTextView1 = ViewBindings.findChildViewById(rootView, id);
            if (weatherExtraTextView1 == null) {
                break missingId;
            }

            id = R.id.weather_extra_divider_1;
            View weatherExtraDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (weatherExtraDivider1 == null) {
                break missingId;
            }

            id = R.id.weather_extra_text_view_2;
            TextView weatherExtraTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (weatherExtraTextView2 == null) {
                break missingId;
            }

            id = R.id.weather_extra_divider_2;
            View weatherExtraDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (weatherExtraDivider2 == null) {
                break missingId;
            }

            id = R.id.weather_extra_text_view_3;
            TextView weatherExtraTextView3 = ViewBindings.findChildViewById(rootView, id);
            if (weatherExtraTextView3 == null) {
                break missingId;
            }

            id = R.id.condition_pre_alert_recycler_view;
            RecyclerView conditionPreAlertRecyclerView =
                    ViewBindings.findChildViewById(rootView, id);
            if (conditionPreAlertRecyclerView == null) {
                break missingId;
            }

            // The cast requires the card's root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new WeatherCardViewConditionBinding((ConstraintLayout) rootView,
                    conditionAirQualityDesc, conditionAirQualityImage, conditionAirQualityLayout,
                    conditionAirQualityNumber, conditionDegreeSymbolView,
                    conditionLayoutAdjustView, conditionPreAlertRecyclerView,
                    conditionPrecipitationDesc, conditionTemperatureContainer,
                    conditionTemperatureImage0, conditionTemperatureImage1,
                    conditionTemperatureImage2, conditionTyphoonLayout, conditionWeatherCondition,
                    lowerLeftAdView, operatorAdView, conditionWeatherVoiceView,
                    weatherExtraConditions, weatherExtraDivider1, weatherExtraDivider2,
                    weatherExtraTextView1, weatherExtraTextView2, weatherExtraTextView3);
        }
        // Turns the failing numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
