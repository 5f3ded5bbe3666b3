/*
 * Binds the weather_card_view_live_circle layout, a LinearLayout root, to fourteen required
 * children: a card title, two RecyclerViews, a clothes group, two temperature TextViews and a
 * lunar group. The clothes group is a LinearLayout with an image and a description. The lunar
 * group is a LinearLayout with five TextViews. inflate creates the layout and passes the root to
 * bind, which looks up each id under that root and then builds the binding from all fourteen, or
 * throws a NullPointerException with the resource name of an id it could not find. Every field is
 * final, so a binding keeps the same view objects for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;

public final class WeatherCardViewLiveCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView weatherLiveIndexCardTitleView;

  /**
   * This is one of the two RecyclerViews here. bind resolves it second, right after the title, and
   * resolves the other, weatherOperatorRecyclerView, last of all.
   */
  @NonNull
  public final RecyclerView weatherLiveIndexRecyclerView;

  /**
   * The clothes group is a LinearLayout, and its image and description are bound as separate
   * fields, so callers update them directly instead of searching inside the group.
   */
  @NonNull
  public final LinearLayout weatherLiveIndexClothesView;

  @NonNull
  public final ImageView weatherLiveIndexClothesImage;

  @NonNull
  public final TextView weatherLiveIndexClothesDesc;

  @NonNull
  public final TextView weatherLiveIndexTodayHighestTemp;

  @NonNull
  public final TextView weatherLiveIndexTemperatureTips;

  /**
   * The lunar group is a LinearLayout. Its date, lunar text, Yi, Ji and More TextViews each get
   * their own field below.
   */
  @NonNull
  public final LinearLayout weatherLiveIndexLunarView;

  @NonNull
  public final TextView weatherLiveIndexDateText;

  @NonNull
  public final TextView weatherLiveIndexLunarText;

  @NonNull
  public final TextView weatherLiveIndexLunarYi;

  @NonNull
  public final TextView weatherLiveIndexLunarJi;

  @NonNull
  public final TextView weatherLiveIndexLunarMore;

  @NonNull
  public final RecyclerView weatherOperatorRecyclerView;

  /**
   * The constructor takes fifteen arguments in field order, root first. Most of them share the
   * TextView type, so a hand-written call that swaps two of them still compiles and binds text to
   * the wrong view. bind passes them in exactly this order.
   */
  public WeatherCardViewLiveCircleBinding(@NonNull LinearLayout rootView, @NonNull TextView weatherLiveIndexCardTitleView, @NonNull RecyclerView weatherLiveIndexRecyclerView, @NonNull LinearLayout weatherLiveIndexClothesView, @NonNull ImageView weatherLiveIndexClothesImage, @NonNull TextView weatherLiveIndexClothesDesc, @NonNull TextView weatherLiveIndexTodayHighestTemp, @NonNull TextView weatherLiveIndexTemperatureTips, @NonNull LinearLayout weatherLiveIndexLunarView, @NonNull TextView weatherLiveIndexDateText, @NonNull TextView weatherLiveIndexLunarText, @NonNull TextView weatherLiveIndexLunarYi, @NonNull TextView weatherLiveIndexLunarJi, @NonNull TextView weatherLiveIndexLunarMore, @NonNull RecyclerView weatherOperatorRecyclerView) {
    this.rootView = rootView;
    this.weatherLiveIndexCardTitleView = weatherLiveIndexCardTitleView;
    this.weatherLiveIndexRecyclerView = weatherLiveIndexRecyclerView;
    this.weatherLiveIndexClothesView = weatherLiveIndexClothesView;
    this.weatherLiveIndexClothesImage = weatherLiveIndexClothesImage;
    this.weatherLiveIndexClothesDesc = weatherLiveIndexClothesDesc;
    this.weatherLiveIndexTodayHighestTemp = weatherLiveIndexTodayHighestTemp;
    this.weatherLiveIndexTemperatureTips = weatherLiveIndexTemperatureTips;
    this.weatherLiveIndexLunarView = weatherLiveIndexLunarView;
    this.weatherLiveIndexDateText = weatherLiveIndexDateText;
    this.weatherLiveIndexLunarText = weatherLiveIndexLunarText;
    this.weatherLiveIndexLunarYi = weatherLiveIndexLunarYi;
    this.weatherLiveIndexLunarJi = weatherLiveIndexLunarJi;
    this.weatherLiveIndexLunarMore = weatherLiveIndexLunarMore;
    this.weatherOperatorRecyclerView = weatherOperatorRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherCardViewLiveCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherCardViewLiveCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a non-null parent only supplies layout parameters.
    // addView attaches on request and needs a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.weather_card_view_live_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherCardViewLiveCircleBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      // Lookups run in constructor order, and the first failure ends the block. For example, if
      // weather_live_index_lunar_yi is absent, eleven lookups succeed, that id is the one
      // reported, and any missing id after it goes unmentioned.
      id = R.id.weather_live_index_card_title_view;
      TextView weatherLiveIndexCardTitleView = ViewBindings.findChildViewById(rootView, id);
      if (weatherLiveIndexCardTitleView == null) {
        break missingId;
      }

      id = R.id.weather_live_index_recycler_view;
      RecyclerView weatherLiveIndexRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (weatherLiveIndexRecyclerView == null) {
        break missingId;
      }

      id = R.id.weather_live_index_clothes_view;
      LinearLayout weatherLiveIndexClothesView = ViewBindings.findChildViewById(rootView, id);
      if (weatherLiveIndexClothesView == null) {
        break missingId;
      }

      id = R.id.weather_live_index_clothes_image;
      // The typed local casts the found view, so a view with this id that is not an ImageView
      // throws ClassCastException instead of the missing-view exception.
      ImageView weatherLiveIndexClothesImage = ViewBindings.findChildViewById(rootView, id);
      if (weatherLiveIndexClothesImage == null) {
        break missingId;
      }

      id = R.id.weather_live_index_clothes_desc;
      TextView weatherLiveIndexClothesDesc = ViewBindings.findChildViewById(rootView, id);
      if (weatherLiveIndexClothesDesc == null) {
        break missingId;
      }

      id = R.id.weather_live_index_today_highest_temp;
      TextView weatherLiveIndexTodayHighestTemp = ViewBindings.findChildViewById(rootView, id);
      if (weatherLiveIndexTodayHighestTemp == null) {
        break missingId;
      }

      id = R.id.weather_live_index_temperature_tips;
      TextView weatherLiveIndexTemperatureTips = ViewBindings.findChildViewById(rootView, id);
      if (weatherLiveIndexTemperatureTips == null) {
        break missingId;
      }

      id = R.id.weather_live_index_lunar_view;
      LinearLayout weatherLiveIndexLunarView = ViewBindings.findChildViewById(rootView, id);
      if (weatherLiveIndexLunarView == null) {
        break missingId;
      }

      id = R.id.weather_live_index_date_text;
      TextView weatherLiveIndexDateText = ViewBindings.findChildViewById(rootView, id);
      if (weatherLiveIndexDateText == null) {
        break missingId;
      }

      id = R.id.weather_live_index_lunar_text;
      TextView weatherLiveIndexLunarText = ViewBindings.findChildViewById(rootView, id);
      if (weatherLiveIndexLunarText == null) {
        break missingId;
      }

      id = R.id.weather_live_index_lunar_yi;
      TextView weatherLiveIndexLunarYi = ViewBindings.findChildViewById(rootView, id);
      if (weatherLiveIndexLunarYi == null) {
        break missingId;
      }

      id = R.id.weather_live_index_lunar_ji;
      TextView weatherLiveIndexLunarJi = ViewBindings.findChildViewById(rootView, id);
      if (weatherLiveIndexLunarJi == null) {
        break missingId;
      }

      id = R.id.weather_live_index_lunar_more;
      TextView weatherLiveIndexLunarMore = ViewBindings.findChildViewById(rootView, id);
      if (weatherLiveIndexLunarMore == null) {
        break missingId;
      }

      id = R.id.weather_operator_recycler_view;
      RecyclerView weatherOperatorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (weatherOperatorRecyclerView == null) {
        break missingId;
      }

      // This cast is reached only when all fourteen children exist; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new WeatherCardViewLiveCircleBinding((LinearLayout) rootView, weatherLiveIndexCardTitleView, weatherLiveIndexRecyclerView, weatherLiveIndexClothesView, weatherLiveIndexClothesImage, weatherLiveIndexClothesDesc, weatherLiveIndexTodayHighestTemp, weatherLiveIndexTemperatureTips, weatherLiveIndexLunarView, weatherLiveIndexDateText, weatherLiveIndexLunarText, weatherLiveIndexLunarYi, weatherLiveIndexLunarJi, weatherLiveIndexLunarMore, weatherOperatorRecyclerView);
    }
    // getResourceName turns the int id into its package:type/entry string, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
