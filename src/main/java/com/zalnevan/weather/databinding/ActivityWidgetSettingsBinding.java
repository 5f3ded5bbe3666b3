/*
 * Binds the activity_widget_settings layout, rooted in a RelativeLayout, to thirty-one typed final
 * fields. They cover an alpha seek bar and its value text, a preview made of city, condition,
 * temperature and weather-image views, a container with four numbered sets of image, temp and week
 * views plus a divider and a switch, two ConstraintLayout guides, four colour image views, a
 * status holder and a back image. The inflate overloads build the tree and hand its root to bind.
 * bind looks up every child, throws on the first missing one, and only then casts the root and
 * builds the instance.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.common.widget.SwitchButton;

public final class ActivityWidgetSettingsBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, unlike the LinearLayout roots of the other screens, and
   * getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An AppCompatSeekBar rather than the platform SeekBar; the view under
   * widget_setting_alpha_seek_bar must be that class or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatSeekBar widgetSettingAlphaSeekBar;

  @NonNull
  public final TextView widgetSettingAlphaValueView;

  /**
   * The add guide and problem guide are ConstraintLayouts; callers can treat each as a single
   * group, for example when showing or hiding it.
   */
  @NonNull
  public final ConstraintLayout widgetSettingAppwidgetAddGuideLayout;

  @NonNull
  public final TextView widgetSettingAppwidgetCityTextView;

  @NonNull
  public final TextView widgetSettingAppwidgetConditionDescView;

  @NonNull
  public final TextView widgetSettingAppwidgetConditionTemperatureView;

  @NonNull
  public final LinearLayout widgetSettingAppwidgetContentBgView;

  @NonNull
  public final LinearLayout widgetSettingAppwidgetMoreContentContainer;

  /**
   * Typed as plain View, so any view class under this id is accepted without a type error.
   */
  @NonNull
  public final View widgetSettingAppwidgetMoreContentDivider;

  /**
   * SwitchButton is the app's own widget, imported from the common widget package.
   */
  @NonNull
  public final SwitchButton widgetSettingAppwidgetMoreDaySwitch;

  /**
   * The image, temp and week views each come in four, numbered 1 to 4 and stored in separate
   * fields; this class draws no link between equal numbers, so any pairing by number is up to
   * callers.
   */
  @NonNull
  public final ImageView widgetSettingAppwidgetMoreImageView1;

  @NonNull
  public final ImageView widgetSettingAppwidgetMoreImageView2;

  @NonNull
  public final ImageView widgetSettingAppwidgetMoreImageView3;

  @NonNull
  public final ImageView widgetSettingAppwidgetMoreImageView4;

  @NonNull
  public final TextView widgetSettingAppwidgetMoreTempView1;

  @NonNull
  public final TextView widgetSettingAppwidgetMoreTempView2;

  @NonNull
  public final TextView widgetSettingAppwidgetMoreTempView3;

  @NonNull
  public final TextView widgetSettingAppwidgetMoreTempView4;

  @NonNull
  public final TextView widgetSettingAppwidgetMoreWeekView1;

  @NonNull
  public final TextView widgetSettingAppwidgetMoreWeekView2;

  @NonNull
  public final TextView widgetSettingAppwidgetMoreWeekView3;

  @NonNull
  public final TextView widgetSettingAppwidgetMoreWeekView4;

  @NonNull
  public final ConstraintLayout widgetSettingAppwidgetProblemGuideLayout;

  @NonNull
  public final TextView widgetSettingAppwidgetTemperatureRangeView;

  @NonNull
  public final ImageView widgetSettingAppwidgetWeatherImageView;

  /**
   * Four colour views, each a separate ImageView; this class keeps no record of which one is
   * selected.
   */
  @NonNull
  public final ImageView widgetSettingColorBlackView;

  @NonNull
  public final ImageView widgetSettingColorBlueView;

  @NonNull
  public final ImageView widgetSettingColorGreenView;

  @NonNull
  public final ImageView widgetSettingColorRedView;

  /**
   * Plain View type, like the divider, so its class is not checked.
   */
  @NonNull
  public final View widgetSettingStatusHolderView;

  @NonNull
  public final ImageView widgetSettingTitleBackView;

  /**
   * Thirty-two positional arguments, many sharing a type such as TextView or ImageView. A caller
   * building an instance directly can swap two and still compile, so bind is the path that pairs
   * each id with its field.
   */
  public ActivityWidgetSettingsBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatSeekBar widgetSettingAlphaSeekBar, @NonNull TextView widgetSettingAlphaValueView, @NonNull ConstraintLayout widgetSettingAppwidgetAddGuideLayout, @NonNull TextView widgetSettingAppwidgetCityTextView, @NonNull TextView widgetSettingAppwidgetConditionDescView, @NonNull TextView widgetSettingAppwidgetConditionTemperatureView, @NonNull LinearLayout widgetSettingAppwidgetContentBgView, @NonNull LinearLayout widgetSettingAppwidgetMoreContentContainer, @NonNull View widgetSettingAppwidgetMoreContentDivider, @NonNull SwitchButton widgetSettingAppwidgetMoreDaySwitch, @NonNull ImageView widgetSettingAppwidgetMoreImageView1, @NonNull ImageView widgetSettingAppwidgetMoreImageView2, @NonNull ImageView widgetSettingAppwidgetMoreImageView3, @NonNull ImageView widgetSettingAppwidgetMoreImageView4, @NonNull TextView widgetSettingAppwidgetMoreTempView1, @NonNull TextView widgetSettingAppwidgetMoreTempView2, @NonNull TextView widgetSettingAppwidgetMoreTempView3, @NonNull TextView widgetSettingAppwidgetMoreTempView4, @NonNull TextView widgetSettingAppwidgetMoreWeekView1, @NonNull TextView widgetSettingAppwidgetMoreWeekView2, @NonNull TextView widgetSettingAppwidgetMoreWeekView3, @NonNull TextView widgetSettingAppwidgetMoreWeekView4, @NonNull ConstraintLayout widgetSettingAppwidgetProblemGuideLayout, @NonNull TextView widgetSettingAppwidgetTemperatureRangeView, @NonNull ImageView widgetSettingAppwidgetWeatherImageView, @NonNull ImageView widgetSettingColorBlackView, @NonNull ImageView widgetSettingColorBlueView, @NonNull ImageView widgetSettingColorGreenView, @NonNull ImageView widgetSettingColorRedView, @NonNull View widgetSettingStatusHolderView, @NonNull ImageView widgetSettingTitleBackView) {
    this.rootView = rootView;
    this.widgetSettingAlphaSeekBar = widgetSettingAlphaSeekBar;
    this.widgetSettingAlphaValueView = widgetSettingAlphaValueView;
    this.widgetSettingAppwidgetAddGuideLayout = widgetSettingAppwidgetAddGuideLayout;
    this.widgetSettingAppwidgetCityTextView = widgetSettingAppwidgetCityTextView;
    this.widgetSettingAppwidgetConditionDescView = widgetSettingAppwidgetConditionDescView;
    this.widgetSettingAppwidgetConditionTemperatureView = widgetSettingAppwidgetConditionTemperatureView;
    this.widgetSettingAppwidgetContentBgView = widgetSettingAppwidgetContentBgView;
    this.widgetSettingAppwidgetMoreContentContainer = widgetSettingAppwidgetMoreContentContainer;
    this.widgetSettingAppwidgetMoreContentDivider = widgetSettingAppwidgetMoreContentDivider;
    this.widgetSettingAppwidgetMoreDaySwitch = widgetSettingAppwidgetMoreDaySwitch;
    this.widgetSettingAppwidgetMoreImageView1 = widgetSettingAppwidgetMoreImageView1;
    this.widgetSettingAppwidgetMoreImageView2 = widgetSettingAppwidgetMoreImageView2;
    this.widgetSettingAppwidgetMoreImageView3 = widgetSettingAppwidgetMoreImageView3;
    this.widgetSettingAppwidgetMoreImageView4 = widgetSettingAppwidgetMoreImageView4;
    this.widgetSettingAppwidgetMoreTempView1 = widgetSettingAppwidgetMoreTempView1;
    this.widgetSettingAppwidgetMoreTempView2 = widgetSettingAppwidgetMoreTempView2;
    this.widgetSettingAppwidgetMoreTempView3 = widgetSettingAppwidgetMoreTempView3;
    this.widgetSettingAppwidgetMoreTempView4 = widgetSettingAppwidgetMoreTempView4;
    this.widgetSettingAppwidgetMoreWeekView1 = widgetSettingAppwidgetMoreWeekView1;
    this.widgetSettingAppwidgetMoreWeekView2 = widgetSettingAppwidgetMoreWeekView2;
    this.widgetSettingAppwidgetMoreWeekView3 = widgetSettingAppwidgetMoreWeekView3;
    this.widgetSettingAppwidgetMoreWeekView4 = widgetSettingAppwidgetMoreWeekView4;
    this.widgetSettingAppwidgetProblemGuideLayout = widgetSettingAppwidgetProblemGuideLayout;
    this.widgetSettingAppwidgetTemperatureRangeView = widgetSettingAppwidgetTemperatureRangeView;
    this.widgetSettingAppwidgetWeatherImageView = widgetSettingAppwidgetWeatherImageView;
    this.widgetSettingColorBlackView = widgetSettingColorBlackView;
    this.widgetSettingColorBlueView = widgetSettingColorBlueView;
    this.widgetSettingColorGreenView = widgetSettingColorGreenView;
    this.widgetSettingColorRedView = widgetSettingColorRedView;
    this.widgetSettingStatusHolderView = widgetSettingStatusHolderView;
    this.widgetSettingTitleBackView = widgetSettingTitleBackView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, the same object bind received.
    return rootView;
  }

  @NonNull
  public static ActivityWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is built without layout params from any parent
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the literal false keeps the inflater from
    // attaching, and the addView below does it only when asked. With attachToParent true the
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_widget_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetSettingsBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    // Every lookup sets id first and breaks on null, so after the block id names the failed view.
    // The block's last statement is a return, so control reaches the lines after it only through a
    // break.
    missingId: {
      // Lookups run in alphabetical order of the id names, not in field order. The reported view
      // is the first missing one in that order, even if several are missing.
      id = R.id.widget_setting_alpha_seek_bar;
      AppCompatSeekBar widgetSettingAlphaSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingAlphaSeekBar == null) {
        break missingId;
      }

      id = R.id.widget_setting_alpha_value_view;
      TextView widgetSettingAlphaValueView = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingAlphaValueView == null) {
        break missingId;
      }

      id = R.id.widget_setting_appwidget_add_guide_layout;
      ConstraintLayout widgetSettingAppwidgetAddGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingAppwidgetAddGuideLayout == null) {
        break missingId;
      }

      id = R.id.widget_setting_appwidget_city_text_view;
      TextView widgetSettingAppwidgetCityTextView = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingAppwidgetCityTextView == null) {
        break missingId;
      }

      id = R.id.widget_setting_appwidget_condition_desc_view;
      TextView widgetSettingAppwidgetConditionDescView = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingAppwidgetConditionDescView == null) {
        break missingId;
      }

      id = R.id.widget_setting_appwidget_condition_temperature_view;
      TextView widgetSettingAppwidgetConditionTemperatureView = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingAppwidgetConditionTemperatureView == null) {
        break missingId;
      }

      id = R.id.widget_setting_appwidget_content_bg_view;
      LinearLayout widgetSettingAppwidgetContentBgView = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingAppwidgetContentBgView == null) {
        break missingId;
      }

      id = R.id.widget_setting_appwidget_more_content_container;
      LinearLayout widgetSettingAppwidgetMoreContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingAppwidgetMoreContentContainer == null) {
        break missingId;
      }

      id = R.id.widget_setting_appwidget_more_content_divider;
      View widgetSettingAppwidgetMoreContentDivider = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingAppwidgetMoreContentDivider == null) {
        break missingId;
      }

      // The view under this id must be a SwitchButton; a view of another class throws
      // ClassCastException here instead of the missing-id exception.
      id = R.id.widget_setting_appwidget_more_day_switch;
      SwitchButton widgetSettingAppwidgetMoreDaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingAppwidgetMoreDaySwitch == null) {
        break missingId;
      }

      // The numbered views are checked as whole sets: images 1 to 4, then temps 1 to 4, then weeks
      // 1 to 4. A missing temp view is reported only once all four images are found.
      id = R.id.widget_setting_appwidget_more_image_view_1;
      ImageView widgetSettingAppwidgetMoreImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingAppwidgetMoreImageView1 == null) {
        break missingId;
      }

      id = R.id.widget_setting_appwidget_more_image_view_2;
      ImageView widgetSettingAppwidgetMoreImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingAppwidgetMoreImageView2 == null) {
        break missingId;
      }

      id = R.id.widget_setting_appwidget_more_image_view_3;
      ImageView widgetSettingAppwidgetMoreImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingAppwidgetMoreImageView3 == null) {
        break missingId;
      }

      id = R.id.widget_setting_appwidget_more_image_view_4;
      ImageView widgetSettingAppwidgetMoreImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingAppwidgetMoreImageView4 == null) {
        break missingId;
      }

      // The temp views are TextViews; findChildViewById takes its return type from this
      // assignment, so no explicit cast appears.
      id = R.id.widget_setting_appwidget_more_temp_view_1;
      TextView widgetSettingAppwidgetMoreTempView1 = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingAppwidgetMoreTempView1 == null) {
        break missingId;
      }

      id = R.id.widget_setting_appwidget_more_temp_view_2;
      TextView widgetSettingAppwidgetMoreTempView2 = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingAppwidgetMoreTempView2 == null) {
        break missingId;
      }

      id = R.id.widget_setting_appwidget_more_temp_view_3;
      TextView widgetSettingAppwidgetMoreTempView3 = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingAppwidgetMoreTempView3 == null) {
        break missingId;
      }

      id = R.id.widget_setting_appwidget_more_temp_view_4;
      TextView widgetSettingAppwidgetMoreTempView4 = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingAppwidgetMoreTempView4 == null) {
        break missingId;
      }

      // Week views 1 to 4 follow the temp views, so they are the last of the three numbered sets
      // to be checked.
      id = R.id.widget_setting_appwidget_more_week_view_1;
      TextView widgetSettingAppwidgetMoreWeekView1 = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingAppwidgetMoreWeekView1 == null) {
        break missingId;
      }

      id = R.id.widget_setting_appwidget_more_week_view_2;
      TextView widgetSettingAppwidgetMoreWeekView2 = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingAppwidgetMoreWeekView2 == null) {
        break missingId;
      }

      id = R.id.widget_setting_appwidget_more_week_view_3;
      TextView widgetSettingAppwidgetMoreWeekView3 = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingAppwidgetMoreWeekView3 == null) {
        break missingId;
      }

      id = R.id.widget_setting_appwidget_more_week_view_4;
      TextView widgetSettingAppwidgetMoreWeekView4 = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingAppwidgetMoreWeekView4 == null) {
        break missingId;
      }

      // The problem guide comes after the numbered sets by name order, even though its field sits
      // next to the add guide in meaning.
      id = R.id.widget_setting_appwidget_problem_guide_layout;
      ConstraintLayout widgetSettingAppwidgetProblemGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingAppwidgetProblemGuideLayout == null) {
        break missingId;
      }

      id = R.id.widget_setting_appwidget_temperature_range_view;
      TextView widgetSettingAppwidgetTemperatureRangeView = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingAppwidgetTemperatureRangeView == null) {
        break missingId;
      }

      id = R.id.widget_setting_appwidget_weather_image_view;
      ImageView widgetSettingAppwidgetWeatherImageView = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingAppwidgetWeatherImageView == null) {
        break missingId;
      }

      // The colour views are checked in alphabetical order: black, blue, green, red.
      id = R.id.widget_setting_color_black_view;
      ImageView widgetSettingColorBlackView = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingColorBlackView == null) {
        break missingId;
      }

      id = R.id.widget_setting_color_blue_view;
      ImageView widgetSettingColorBlueView = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingColorBlueView == null) {
        break missingId;
      }

      id = R.id.widget_setting_color_green_view;
      ImageView widgetSettingColorGreenView = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingColorGreenView == null) {
        break missingId;
      }

      id = R.id.widget_setting_color_red_view;
      ImageView widgetSettingColorRedView = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingColorRedView == null) {
        break missingId;
      }

      // The status holder and title back image come last by name, so a tree missing only these
      // still passes every earlier lookup first.
      id = R.id.widget_setting_status_holder_view;
      View widgetSettingStatusHolderView = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingStatusHolderView == null) {
        break missingId;
      }

      id = R.id.widget_setting_title_back_view;
      ImageView widgetSettingTitleBackView = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingTitleBackView == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeed; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityWidgetSettingsBinding((RelativeLayout) rootView, widgetSettingAlphaSeekBar, widgetSettingAlphaValueView, widgetSettingAppwidgetAddGuideLayout, widgetSettingAppwidgetCityTextView, widgetSettingAppwidgetConditionDescView, widgetSettingAppwidgetConditionTemperatureView, widgetSettingAppwidgetContentBgView, widgetSettingAppwidgetMoreContentContainer, widgetSettingAppwidgetMoreContentDivider, widgetSettingAppwidgetMoreDaySwitch, widgetSettingAppwidgetMoreImageView1, widgetSettingAppwidgetMoreImageView2, widgetSettingAppwidgetMoreImageView3, widgetSettingAppwidgetMoreImageView4, widgetSettingAppwidgetMoreTempView1, widgetSettingAppwidgetMoreTempView2, widgetSettingAppwidgetMoreTempView3, widgetSettingAppwidgetMoreTempView4, widgetSettingAppwidgetMoreWeekView1, widgetSettingAppwidgetMoreWeekView2, widgetSettingAppwidgetMoreWeekView3, widgetSettingAppwidgetMoreWeekView4, widgetSettingAppwidgetProblemGuideLayout, widgetSettingAppwidgetTemperatureRangeView, widgetSettingAppwidgetWeatherImageView, widgetSettingColorBlackView, widgetSettingColorBlueView, widgetSettingColorGreenView, widgetSettingColorRedView, widgetSettingStatusHolderView, widgetSettingTitleBackView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if widget_setting_appwidget_more_temp_view_3 is absent, the lookups stop after temp
    // view 2, id holds R.id.widget_setting_appwidget_more_temp_view_3, and the message ends with
    // package:id/widget_setting_appwidget_more_temp_view_3. The remaining fourteen lookups are
    // skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
