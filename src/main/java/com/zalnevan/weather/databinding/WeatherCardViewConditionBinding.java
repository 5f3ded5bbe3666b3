package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

  @NonNull
  public final LinearLayout conditionTemperatureContainer;

  @NonNull
  public final ImageView conditionTemperatureImage0;

  @NonNull
  public final ImageView conditionTemperatureImage1;

  @NonNull
  public final ImageView conditionTemperatureImage2;

  @NonNull
  public final ImageView conditionDegreeSymbolView;

  @NonNull
  public final TextView conditionWeatherCondition;

  @NonNull
  public final View conditionLayoutAdjustView;

  @NonNull
  public final MarqueeTextView conditionPrecipitationDesc;

  @NonNull
  public final LinearLayout conditionAirQualityLayout;

  @NonNull
  public final ImageView conditionAirQualityImage;

  @NonNull
  public final TextView conditionAirQualityNumber;

  @NonNull
  public final TextView conditionAirQualityDesc;

  @NonNull
  public final LinearLayout conditionTyphoonLayout;

  @NonNull
  public final ImageView conditionWeatherVoiceView;

  @NonNull
  public final OperatorAdView operatorAdView;

  @NonNull
  public final AdHomeLowerLeftView lowerLeftAdView;

  @NonNull
  public final LinearLayout weatherExtraConditions;

  @NonNull
  public final TextView weatherExtraTextView1;

  @NonNull
  public final View weatherExtraDivider1;

  @NonNull
  public final TextView weatherExtraTextView2;

  @NonNull
  public final View weatherExtraDivider2;

  @NonNull
  public final TextView weatherExtraTextView3;

  @NonNull
  public final RecyclerView conditionPreAlertRecyclerView;

  public WeatherCardViewConditionBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout conditionTemperatureContainer, @NonNull ImageView conditionTemperatureImage0, @NonNull ImageView conditionTemperatureImage1, @NonNull ImageView conditionTemperatureImage2, @NonNull ImageView conditionDegreeSymbolView, @NonNull TextView conditionWeatherCondition, @NonNull View conditionLayoutAdjustView, @NonNull MarqueeTextView conditionPrecipitationDesc, @NonNull LinearLayout conditionAirQualityLayout, @NonNull ImageView conditionAirQualityImage, @NonNull TextView conditionAirQualityNumber, @NonNull TextView conditionAirQualityDesc, @NonNull LinearLayout conditionTyphoonLayout, @NonNull ImageView conditionWeatherVoiceView, @NonNull OperatorAdView operatorAdView, @NonNull AdHomeLowerLeftView lowerLeftAdView, @NonNull LinearLayout weatherExtraConditions, @NonNull TextView weatherExtraTextView1, @NonNull View weatherExtraDivider1, @NonNull TextView weatherExtraTextView2, @NonNull View weatherExtraDivider2, @NonNull TextView weatherExtraTextView3, @NonNull RecyclerView conditionPreAlertRecyclerView) {
    this.rootView = rootView;
    this.conditionTemperatureContainer = conditionTemperatureContainer;
    this.conditionTemperatureImage0 = conditionTemperatureImage0;
    this.conditionTemperatureImage1 = conditionTemperatureImage1;
    this.conditionTemperatureImage2 = conditionTemperatureImage2;
    this.conditionDegreeSymbolView = conditionDegreeSymbolView;
    this.conditionWeatherCondition = conditionWeatherCondition;
    this.conditionLayoutAdjustView = conditionLayoutAdjustView;
    this.conditionPrecipitationDesc = conditionPrecipitationDesc;
    this.conditionAirQualityLayout = conditionAirQualityLayout;
    this.conditionAirQualityImage = conditionAirQualityImage;
    this.conditionAirQualityNumber = conditionAirQualityNumber;
    this.conditionAirQualityDesc = conditionAirQualityDesc;
    this.conditionTyphoonLayout = conditionTyphoonLayout;
    this.conditionWeatherVoiceView = conditionWeatherVoiceView;
    this.operatorAdView = operatorAdView;
    this.lowerLeftAdView = lowerLeftAdView;
    this.weatherExtraConditions = weatherExtraConditions;
    this.weatherExtraTextView1 = weatherExtraTextView1;
    this.weatherExtraDivider1 = weatherExtraDivider1;
    this.weatherExtraTextView2 = weatherExtraTextView2;
    this.weatherExtraDivider2 = weatherExtraDivider2;
    this.weatherExtraTextView3 = weatherExtraTextView3;
    this.conditionPreAlertRecyclerView = conditionPreAlertRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherCardViewConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherCardViewConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weather_card_view_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherCardViewConditionBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.condition_temperature_container;
      LinearLayout conditionTemperatureContainer = ViewBindings.findChildViewById(rootView, id);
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
      MarqueeTextView conditionPrecipitationDesc = ViewBindings.findChildViewById(rootView, id);
      if (conditionPrecipitationDesc == null) {
        break missingId;
      }

      id = R.id.condition_air_quality_layout;
      LinearLayout conditionAirQualityLayout = ViewBindings.findChildViewById(rootView, id);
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
      LinearLayout conditionTyphoonLayout = ViewBindings.findChildViewById(rootView, id);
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
      RecyclerView conditionPreAlertRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (conditionPreAlertRecyclerView == null) {
        break missingId;
      }

      return new WeatherCardViewConditionBinding((ConstraintLayout) rootView, conditionTemperatureContainer, conditionTemperatureImage0, conditionTemperatureImage1, conditionTemperatureImage2, conditionDegreeSymbolView, conditionWeatherCondition, conditionLayoutAdjustView, conditionPrecipitationDesc, conditionAirQualityLayout, conditionAirQualityImage, conditionAirQualityNumber, conditionAirQualityDesc, conditionTyphoonLayout, conditionWeatherVoiceView, operatorAdView, lowerLeftAdView, weatherExtraConditions, weatherExtraTextView1, weatherExtraDivider1, weatherExtraTextView2, weatherExtraDivider2, weatherExtraTextView3, conditionPreAlertRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
