/*
 * Holds references to the 32 child views of the activity_appwidget_configure layout plus its
 * RelativeLayout root, so callers reach them through fields instead of repeated lookups. The two
 * inflate methods inflate that layout, optionally attach it to a parent, and hand the root to
 * bind. bind looks up the child ids in a fixed order and either builds the binding through the
 * constructor or throws. A binding can only come out of bind with every field non-null, because
 * any failed lookup ends in the throw before the constructor runs. The instance keeps no state
 * beyond these view references.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.common.widget.SwitchButton;

/**
 * Implements ViewBinding so getRoot hands callers the layout's RelativeLayout root; bind creates
 * instances only after every lookup has succeeded.
 */
public final class ActivityAppwidgetConfigureBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same view object that was passed to
   * bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First in lookup order, so if this id is among several missing ones, it is the one the
   * exception reports.
   */
  @NonNull
  public final LinearLayout widgetConfigureContentBgView;

  @NonNull
  public final TextView widgetConfigureAppwidgetCityTextView;

  @NonNull
  public final ImageView widgetConfigureAppwidgetWeatherImageView;

  @NonNull
  public final TextView widgetConfigureAppwidgetConditionDescView;

  @NonNull
  public final TextView widgetConfigureAppwidgetConditionTemperatureView;

  @NonNull
  public final TextView widgetConfigureAppwidgetTemperatureRangeView;

  /**
   * Typed as plain View, so any view class at this id is accepted; only its absence makes bind
   * fail.
   */
  @NonNull
  public final View widgetConfigureAppwidgetMoreContentDivider;

  @NonNull
  public final LinearLayout widgetConfigureAppwidgetMoreContentContainer;

  /**
   * Views 1 to 4 come in groups of three, a week TextView, an image ImageView and a temp TextView
   * for each number, and bind looks them up group by group in that order, so a missing week_view_2
   * is reported before any view of group 3 is tried.
   */
  @NonNull
  public final TextView widgetConfigureAppwidgetMoreWeekView1;

  @NonNull
  public final ImageView widgetConfigureAppwidgetMoreImageView1;

  @NonNull
  public final TextView widgetConfigureAppwidgetMoreTempView1;

  @NonNull
  public final TextView widgetConfigureAppwidgetMoreWeekView2;

  @NonNull
  public final ImageView widgetConfigureAppwidgetMoreImageView2;

  @NonNull
  public final TextView widgetConfigureAppwidgetMoreTempView2;

  @NonNull
  public final TextView widgetConfigureAppwidgetMoreWeekView3;

  @NonNull
  public final ImageView widgetConfigureAppwidgetMoreImageView3;

  @NonNull
  public final TextView widgetConfigureAppwidgetMoreTempView3;

  @NonNull
  public final TextView widgetConfigureAppwidgetMoreWeekView4;

  @NonNull
  public final ImageView widgetConfigureAppwidgetMoreImageView4;

  @NonNull
  public final TextView widgetConfigureAppwidgetMoreTempView4;

  /**
   * Paired with the TextView below it; bind checks the seek bar id first, so if both are absent
   * only alpha_seek_bar appears in the exception.
   */
  @NonNull
  public final SeekBar widgetConfigureAlphaSeekBar;

  @NonNull
  public final TextView widgetConfigureAlphaValueView;

  /**
   * The four color views are typed ImageView, so each of those ids in the layout must name an
   * ImageView or a subclass of it, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageView widgetConfigureColorBlackView;

  @NonNull
  public final ImageView widgetConfigureColorBlueView;

  @NonNull
  public final ImageView widgetConfigureColorGreenView;

  @NonNull
  public final ImageView widgetConfigureColorRedView;

  @NonNull
  public final ConstraintLayout widgetConfigureAppwidgetMoreDayContainer;

  /**
   * Typed as SwitchButton rather than a plain switch so callers can use
   * setCheckedImmediatelyNoEvent, which sets the state without animation and detaches the
   * checked-change listener while the change is made.
   */
  @NonNull
  public final SwitchButton widgetConfigureAppwidgetMoreDaySwitch;

  @NonNull
  public final ConstraintLayout widgetConfigureAppwidgetAddGuideLayout;

  @NonNull
  public final ConstraintLayout widgetConfigureAppwidgetProblemGuideLayout;

  @NonNull
  public final TextView widgetConfigureAppwidgetSettingCancel;

  /**
   * Last field in lookup order: bind tries widget_configure_appwidget_setting_confirm only after
   * the other 31 child ids have been found.
   */
  @NonNull
  public final TextView widgetConfigureAppwidgetSettingConfirm;

  /**
   * Stores each argument in the field of the same name and does no checking of its own; the
   * NonNull annotations are a promise from the caller, which bind keeps by passing only lookups
   * that returned non-null.
   */
  public ActivityAppwidgetConfigureBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout widgetConfigureContentBgView, @NonNull TextView widgetConfigureAppwidgetCityTextView, @NonNull ImageView widgetConfigureAppwidgetWeatherImageView, @NonNull TextView widgetConfigureAppwidgetConditionDescView, @NonNull TextView widgetConfigureAppwidgetConditionTemperatureView, @NonNull TextView widgetConfigureAppwidgetTemperatureRangeView, @NonNull View widgetConfigureAppwidgetMoreContentDivider, @NonNull LinearLayout widgetConfigureAppwidgetMoreContentContainer, @NonNull TextView widgetConfigureAppwidgetMoreWeekView1, @NonNull ImageView widgetConfigureAppwidgetMoreImageView1, @NonNull TextView widgetConfigureAppwidgetMoreTempView1, @NonNull TextView widgetConfigureAppwidgetMoreWeekView2, @NonNull ImageView widgetConfigureAppwidgetMoreImageView2, @NonNull TextView widgetConfigureAppwidgetMoreTempView2, @NonNull TextView widgetConfigureAppwidgetMoreWeekView3, @NonNull ImageView widgetConfigureAppwidgetMoreImageView3, @NonNull TextView widgetConfigureAppwidgetMoreTempView3, @NonNull TextView widgetConfigureAppwidgetMoreWeekView4, @NonNull ImageView widgetConfigureAppwidgetMoreImageView4, @NonNull TextView widgetConfigureAppwidgetMoreTempView4, @NonNull SeekBar widgetConfigureAlphaSeekBar, @NonNull TextView widgetConfigureAlphaValueView, @NonNull ImageView widgetConfigureColorBlackView, @NonNull ImageView widgetConfigureColorBlueView, @NonNull ImageView widgetConfigureColorGreenView, @NonNull ImageView widgetConfigureColorRedView, @NonNull ConstraintLayout widgetConfigureAppwidgetMoreDayContainer, @NonNull SwitchButton widgetConfigureAppwidgetMoreDaySwitch, @NonNull ConstraintLayout widgetConfigureAppwidgetAddGuideLayout, @NonNull ConstraintLayout widgetConfigureAppwidgetProblemGuideLayout, @NonNull TextView widgetConfigureAppwidgetSettingCancel, @NonNull TextView widgetConfigureAppwidgetSettingConfirm) {
    this.rootView = rootView;
    this.widgetConfigureContentBgView = widgetConfigureContentBgView;
    this.widgetConfigureAppwidgetCityTextView = widgetConfigureAppwidgetCityTextView;
    this.widgetConfigureAppwidgetWeatherImageView = widgetConfigureAppwidgetWeatherImageView;
    this.widgetConfigureAppwidgetConditionDescView = widgetConfigureAppwidgetConditionDescView;
    this.widgetConfigureAppwidgetConditionTemperatureView = widgetConfigureAppwidgetConditionTemperatureView;
    this.widgetConfigureAppwidgetTemperatureRangeView = widgetConfigureAppwidgetTemperatureRangeView;
    this.widgetConfigureAppwidgetMoreContentDivider = widgetConfigureAppwidgetMoreContentDivider;
    this.widgetConfigureAppwidgetMoreContentContainer = widgetConfigureAppwidgetMoreContentContainer;
    this.widgetConfigureAppwidgetMoreWeekView1 = widgetConfigureAppwidgetMoreWeekView1;
    this.widgetConfigureAppwidgetMoreImageView1 = widgetConfigureAppwidgetMoreImageView1;
    this.widgetConfigureAppwidgetMoreTempView1 = widgetConfigureAppwidgetMoreTempView1;
    this.widgetConfigureAppwidgetMoreWeekView2 = widgetConfigureAppwidgetMoreWeekView2;
    this.widgetConfigureAppwidgetMoreImageView2 = widgetConfigureAppwidgetMoreImageView2;
    this.widgetConfigureAppwidgetMoreTempView2 = widgetConfigureAppwidgetMoreTempView2;
    this.widgetConfigureAppwidgetMoreWeekView3 = widgetConfigureAppwidgetMoreWeekView3;
    this.widgetConfigureAppwidgetMoreImageView3 = widgetConfigureAppwidgetMoreImageView3;
    this.widgetConfigureAppwidgetMoreTempView3 = widgetConfigureAppwidgetMoreTempView3;
    this.widgetConfigureAppwidgetMoreWeekView4 = widgetConfigureAppwidgetMoreWeekView4;
    this.widgetConfigureAppwidgetMoreImageView4 = widgetConfigureAppwidgetMoreImageView4;
    this.widgetConfigureAppwidgetMoreTempView4 = widgetConfigureAppwidgetMoreTempView4;
    this.widgetConfigureAlphaSeekBar = widgetConfigureAlphaSeekBar;
    this.widgetConfigureAlphaValueView = widgetConfigureAlphaValueView;
    this.widgetConfigureColorBlackView = widgetConfigureColorBlackView;
    this.widgetConfigureColorBlueView = widgetConfigureColorBlueView;
    this.widgetConfigureColorGreenView = widgetConfigureColorGreenView;
    this.widgetConfigureColorRedView = widgetConfigureColorRedView;
    this.widgetConfigureAppwidgetMoreDayContainer = widgetConfigureAppwidgetMoreDayContainer;
    this.widgetConfigureAppwidgetMoreDaySwitch = widgetConfigureAppwidgetMoreDaySwitch;
    this.widgetConfigureAppwidgetAddGuideLayout = widgetConfigureAppwidgetAddGuideLayout;
    this.widgetConfigureAppwidgetProblemGuideLayout = widgetConfigureAppwidgetProblemGuideLayout;
    this.widgetConfigureAppwidgetSettingCancel = widgetConfigureAppwidgetSettingCancel;
    this.widgetConfigureAppwidgetSettingConfirm = widgetConfigureAppwidgetSettingConfirm;
  }

  /**
   * Returns the root given at construction, never a fresh view, so repeated calls yield the same
   * object whether it goes to setContentView or to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and attachToParent false, so the returned
   * root has no parent and the inflater builds no layout params for it from a parent.
   */
  @NonNull
  public static ActivityAppwidgetConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root; with attachToParent false a null parent is accepted.
   */
  @NonNull
  public static ActivityAppwidgetConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params while returning the
    // layout root itself; attaching afterwards through addView means the root, not parent, is what
    // reaches bind.
    View root = inflater.inflate(R.layout.activity_appwidget_configure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the lookups on the freshly inflated root; if the layout lacks a required id this call
    // throws, and the root stays added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any view, not only one from inflate, so it can wrap a layout set up by other means;
   * the cast at the end requires that view to be a RelativeLayout.
   */
  @NonNull
  public static ActivityAppwidgetConfigureBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below while id still
    // holds the id that failed; reaching the return means all 32 child lookups returned non-null.
    missingId: {
      // The lookup searches the children of rootView and returns null when rootView is not a
      // ViewGroup, so such a root fails at this first id.
      id = R.id.widget_configure_content_bg_view;
      LinearLayout widgetConfigureContentBgView = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigureContentBgView == null) {
        // Skips the remaining lookups and the constructor call; later ids are never checked once
        // one fails.
        break missingId;
      }

      id = R.id.widget_configure_appwidget_city_text_view;
      TextView widgetConfigureAppwidgetCityTextView = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigureAppwidgetCityTextView == null) {
        break missingId;
      }

      id = R.id.widget_configure_appwidget_weather_image_view;
      ImageView widgetConfigureAppwidgetWeatherImageView = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigureAppwidgetWeatherImageView == null) {
        break missingId;
      }

      id = R.id.widget_configure_appwidget_condition_desc_view;
      TextView widgetConfigureAppwidgetConditionDescView = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigureAppwidgetConditionDescView == null) {
        break missingId;
      }

      id = R.id.widget_configure_appwidget_condition_temperature_view;
      TextView widgetConfigureAppwidgetConditionTemperatureView = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigureAppwidgetConditionTemperatureView == null) {
        break missingId;
      }

      id = R.id.widget_configure_appwidget_temperature_range_view;
      TextView widgetConfigureAppwidgetTemperatureRangeView = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigureAppwidgetTemperatureRangeView == null) {
        break missingId;
      }

      id = R.id.widget_configure_appwidget_more_content_divider;
      View widgetConfigureAppwidgetMoreContentDivider = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigureAppwidgetMoreContentDivider == null) {
        break missingId;
      }

      id = R.id.widget_configure_appwidget_more_content_container;
      LinearLayout widgetConfigureAppwidgetMoreContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigureAppwidgetMoreContentContainer == null) {
        break missingId;
      }

      id = R.id.widget_configure_appwidget_more_week_view_1;
      TextView widgetConfigureAppwidgetMoreWeekView1 = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigureAppwidgetMoreWeekView1 == null) {
        break missingId;
      }

      id = R.id.widget_configure_appwidget_more_image_view_1;
      ImageView widgetConfigureAppwidgetMoreImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigureAppwidgetMoreImageView1 == null) {
        break missingId;
      }

      id = R.id.widget_configure_appwidget_more_temp_view_1;
      TextView widgetConfigureAppwidgetMoreTempView1 = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigureAppwidgetMoreTempView1 == null) {
        break missingId;
      }

      id = R.id.widget_configure_appwidget_more_week_view_2;
      TextView widgetConfigureAppwidgetMoreWeekView2 = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigureAppwidgetMoreWeekView2 == null) {
        break missingId;
      }

      id = R.id.widget_configure_appwidget_more_image_view_2;
      ImageView widgetConfigureAppwidgetMoreImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigureAppwidgetMoreImageView2 == null) {
        break missingId;
      }

      id = R.id.widget_configure_appwidget_more_temp_view_2;
      TextView widgetConfigureAppwidgetMoreTempView2 = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigureAppwidgetMoreTempView2 == null) {
        break missingId;
      }

      id = R.id.widget_configure_appwidget_more_week_view_3;
      TextView widgetConfigureAppwidgetMoreWeekView3 = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigureAppwidgetMoreWeekView3 == null) {
        break missingId;
      }

      id = R.id.widget_configure_appwidget_more_image_view_3;
      ImageView widgetConfigureAppwidgetMoreImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigureAppwidgetMoreImageView3 == null) {
        break missingId;
      }

      id = R.id.widget_configure_appwidget_more_temp_view_3;
      TextView widgetConfigureAppwidgetMoreTempView3 = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigureAppwidgetMoreTempView3 == null) {
        break missingId;
      }

      id = R.id.widget_configure_appwidget_more_week_view_4;
      TextView widgetConfigureAppwidgetMoreWeekView4 = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigureAppwidgetMoreWeekView4 == null) {
        break missingId;
      }

      id = R.id.widget_configure_appwidget_more_image_view_4;
      ImageView widgetConfigureAppwidgetMoreImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigureAppwidgetMoreImageView4 == null) {
        break missingId;
      }

      id = R.id.widget_configure_appwidget_more_temp_view_4;
      TextView widgetConfigureAppwidgetMoreTempView4 = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigureAppwidgetMoreTempView4 == null) {
        break missingId;
      }

      id = R.id.widget_configure_alpha_seek_bar;
      SeekBar widgetConfigureAlphaSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigureAlphaSeekBar == null) {
        break missingId;
      }

      id = R.id.widget_configure_alpha_value_view;
      TextView widgetConfigureAlphaValueView = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigureAlphaValueView == null) {
        break missingId;
      }

      id = R.id.widget_configure_color_black_view;
      ImageView widgetConfigureColorBlackView = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigureColorBlackView == null) {
        break missingId;
      }

      id = R.id.widget_configure_color_blue_view;
      ImageView widgetConfigureColorBlueView = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigureColorBlueView == null) {
        break missingId;
      }

      id = R.id.widget_configure_color_green_view;
      ImageView widgetConfigureColorGreenView = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigureColorGreenView == null) {
        break missingId;
      }

      id = R.id.widget_configure_color_red_view;
      ImageView widgetConfigureColorRedView = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigureColorRedView == null) {
        break missingId;
      }

      id = R.id.widget_configure_appwidget_more_day_container;
      ConstraintLayout widgetConfigureAppwidgetMoreDayContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigureAppwidgetMoreDayContainer == null) {
        break missingId;
      }

      // The result is assigned to a SwitchButton variable, so the view at this id must be a
      // SwitchButton; another switch class there fails with a ClassCastException rather than
      // yielding null.
      id = R.id.widget_configure_appwidget_more_day_switch;
      SwitchButton widgetConfigureAppwidgetMoreDaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigureAppwidgetMoreDaySwitch == null) {
        break missingId;
      }

      id = R.id.widget_configure_appwidget_add_guide_layout;
      ConstraintLayout widgetConfigureAppwidgetAddGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigureAppwidgetAddGuideLayout == null) {
        break missingId;
      }

      id = R.id.widget_configure_appwidget_problem_guide_layout;
      ConstraintLayout widgetConfigureAppwidgetProblemGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigureAppwidgetProblemGuideLayout == null) {
        break missingId;
      }

      id = R.id.widget_configure_appwidget_setting_cancel;
      TextView widgetConfigureAppwidgetSettingCancel = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigureAppwidgetSettingCancel == null) {
        break missingId;
      }

      id = R.id.widget_configure_appwidget_setting_confirm;
      TextView widgetConfigureAppwidgetSettingConfirm = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigureAppwidgetSettingConfirm == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is a ViewGroup but not a
      // RelativeLayout passes the lookups yet fails here with a ClassCastException instead of the
      // missing-view message.
      return new ActivityAppwidgetConfigureBinding((RelativeLayout) rootView, widgetConfigureContentBgView, widgetConfigureAppwidgetCityTextView, widgetConfigureAppwidgetWeatherImageView, widgetConfigureAppwidgetConditionDescView, widgetConfigureAppwidgetConditionTemperatureView, widgetConfigureAppwidgetTemperatureRangeView, widgetConfigureAppwidgetMoreContentDivider, widgetConfigureAppwidgetMoreContentContainer, widgetConfigureAppwidgetMoreWeekView1, widgetConfigureAppwidgetMoreImageView1, widgetConfigureAppwidgetMoreTempView1, widgetConfigureAppwidgetMoreWeekView2, widgetConfigureAppwidgetMoreImageView2, widgetConfigureAppwidgetMoreTempView2, widgetConfigureAppwidgetMoreWeekView3, widgetConfigureAppwidgetMoreImageView3, widgetConfigureAppwidgetMoreTempView3, widgetConfigureAppwidgetMoreWeekView4, widgetConfigureAppwidgetMoreImageView4, widgetConfigureAppwidgetMoreTempView4, widgetConfigureAlphaSeekBar, widgetConfigureAlphaValueView, widgetConfigureColorBlackView, widgetConfigureColorBlueView, widgetConfigureColorGreenView, widgetConfigureColorRedView, widgetConfigureAppwidgetMoreDayContainer, widgetConfigureAppwidgetMoreDaySwitch, widgetConfigureAppwidgetAddGuideLayout, widgetConfigureAppwidgetProblemGuideLayout, widgetConfigureAppwidgetSettingCancel, widgetConfigureAppwidgetSettingConfirm);
    }
    // Reached only through a break; getResourceName turns the int id into its full name, so a
    // missing alpha seek bar, after the 20 earlier lookups succeeded, gives
    // <package>:id/widget_configure_alpha_seek_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the id's resource name rather than its number, so the failing view can
    // be matched to the layout XML; nothing here catches it, so it reaches the caller of bind or
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
