/*
 * Gives typed access to the fourteen required children of the activity_main_setting layout, among
 * them two SwitchButton toggles, five ConstraintLayout rows and four text views. inflate builds
 * the layout without attaching it and passes the root to bind. bind looks each child up by id in
 * alphabetical id order and throws naming the first one that is missing. The constructor files
 * every child under a generic field and again under an id-based alias, so both names reach the
 * same view. A root other than a LinearLayout makes bind fail at the cast.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.common.widget.SwitchButton;

/**
 * 主页设置
 */
public final class ActivityMainSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Child with id main_setting_about_us_layout; mainSettingAboutUsLayout is the same object.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Child with id main_setting_back_view; mainSettingBackView is the same object.
   */
  @NonNull
  public final ImageView avatarImage;

  /**
   * Child with id main_setting_directpush_switch; mainSettingDirectpushSwitch is the same object.
   */
  @NonNull
  public final SwitchButton firstSwitch;

  /**
   * Child with id main_setting_feedback_layout; mainSettingFeedbackLayout is the same object.
   */
  @NonNull
  public final ConstraintLayout secondLayout;

  /**
   * Child with id main_setting_reminder_time_layout; mainSettingReminderTimeLayout is the same
   * object.
   */
  @NonNull
  public final ConstraintLayout thirdLayout;

  /**
   * Child with id main_setting_reminder_time_view; mainSettingReminderTimeView is the same object.
   */
  @NonNull
  public final TextView firstText;

  /**
   * Child with id main_setting_resident_notification_switch; mainSettingResidentNotificationSwitch
   * is the same object.
   */
  @NonNull
  public final SwitchButton secondSwitch;

  /**
   * Child with id main_setting_status_view; mainSettingStatusView is the same object.
   */
  @NonNull
  public final View divider;

  /**
   * Child with id main_setting_tv_resident_notification_tip; mainSettingTvResidentNotificationTip
   * is the same object.
   */
  @NonNull
  public final TextView secondText;

  /**
   * Child with id main_setting_version_layout; mainSettingVersionLayout is the same object.
   */
  @NonNull
  public final ConstraintLayout fourthLayout;

  /**
   * Child with id main_setting_version_name; mainSettingVersionName is the same object.
   */
  @NonNull
  public final TextView thirdText;

  /**
   * Child with id main_setting_widget_new_version_tag; mainSettingWidgetNewVersionTag is the same
   * object.
   */
  @NonNull
  public final TextView fourthText;

  /**
   * Child with id main_setting_widget_setting_layout; mainSettingWidgetSettingLayout is the same
   * object.
   */
  @NonNull
  public final ConstraintLayout fifthLayout;

  /**
   * Child with id main_setting_widget_setting_red_point, typed only as View;
   * mainSettingWidgetSettingRedPoint is the same object.
   */
  @NonNull
  public final View bottomDivider;

  /**
   * The same views under the names of their ids, which the callers use.
   */
  @NonNull
  public final ConstraintLayout mainSettingAboutUsLayout;

  @NonNull
  public final ImageView mainSettingBackView;

  @NonNull
  public final SwitchButton mainSettingDirectpushSwitch;

  @NonNull
  public final ConstraintLayout mainSettingFeedbackLayout;

  @NonNull
  public final ConstraintLayout mainSettingReminderTimeLayout;

  @NonNull
  public final TextView mainSettingReminderTimeView;

  @NonNull
  public final SwitchButton mainSettingResidentNotificationSwitch;

  @NonNull
  public final View mainSettingStatusView;

  @NonNull
  public final TextView mainSettingTvResidentNotificationTip;

  @NonNull
  public final ConstraintLayout mainSettingVersionLayout;

  @NonNull
  public final TextView mainSettingVersionName;

  @NonNull
  public final TextView mainSettingWidgetNewVersionTag;

  @NonNull
  public final ConstraintLayout mainSettingWidgetSettingLayout;

  @NonNull
  public final View mainSettingWidgetSettingRedPoint;

  /**
   * Parameters follow the alphabetical order of the ids, not the field names. Reordering them
   * without reordering the call in bind would put views under the wrong fields, and swaps between
   * two arguments of the same type would still compile.
   */
  public ActivityMainSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView avatarImage,
      @NonNull SwitchButton firstSwitch, @NonNull ConstraintLayout secondLayout,
      @NonNull ConstraintLayout thirdLayout, @NonNull TextView firstText,
      @NonNull SwitchButton secondSwitch, @NonNull View divider, @NonNull TextView secondText,
      @NonNull ConstraintLayout fourthLayout, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull ConstraintLayout fifthLayout,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.avatarImage = avatarImage;
    this.firstSwitch = firstSwitch;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.firstText = firstText;
    this.secondSwitch = secondSwitch;
    this.divider = divider;
    this.secondText = secondText;
    this.fourthLayout = fourthLayout;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthLayout = fifthLayout;
    this.bottomDivider = bottomDivider;
    this.mainSettingAboutUsLayout = headerLayout;
    this.mainSettingBackView = avatarImage;
    this.mainSettingDirectpushSwitch = firstSwitch;
    this.mainSettingFeedbackLayout = secondLayout;
    this.mainSettingReminderTimeLayout = thirdLayout;
    this.mainSettingReminderTimeView = firstText;
    this.mainSettingResidentNotificationSwitch = secondSwitch;
    this.mainSettingStatusView = divider;
    this.mainSettingTvResidentNotificationTip = secondText;
    this.mainSettingVersionLayout = fourthLayout;
    this.mainSettingVersionName = thirdText;
    this.mainSettingWidgetNewVersionTag = fourthText;
    this.mainSettingWidgetSettingLayout = fifthLayout;
    this.mainSettingWidgetSettingRedPoint = bottomDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than the parent; the
    // parent, if any, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_main_setting, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainSettingBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    // Each null lookup breaks out past the return, leaving id set to the id that was not found.
    missingId: {
      id = R.id.main_setting_about_us_layout;
      ConstraintLayout mainSettingAboutUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainSettingAboutUsLayout == null) {
        break missingId;
      }

      id = R.id.main_setting_back_view;
      ImageView mainSettingBackView = ViewBindings.findChildViewById(rootView, id);
      if (mainSettingBackView == null) {
        break missingId;
      }

      id = R.id.main_setting_directpush_switch;
      // The lookup's result is cast on assignment, so a view of another class under this id fails
      // with ClassCastException rather than the missing-view error.
      SwitchButton mainSettingDirectpushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mainSettingDirectpushSwitch == null) {
        break missingId;
      }

      id = R.id.main_setting_feedback_layout;
      ConstraintLayout mainSettingFeedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainSettingFeedbackLayout == null) {
        break missingId;
      }

      id = R.id.main_setting_reminder_time_layout;
      ConstraintLayout mainSettingReminderTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainSettingReminderTimeLayout == null) {
        break missingId;
      }

      id = R.id.main_setting_reminder_time_view;
      TextView mainSettingReminderTimeView = ViewBindings.findChildViewById(rootView, id);
      if (mainSettingReminderTimeView == null) {
        break missingId;
      }

      id = R.id.main_setting_resident_notification_switch;
      SwitchButton mainSettingResidentNotificationSwitch =
          ViewBindings.findChildViewById(rootView, id);
      if (mainSettingResidentNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.main_setting_status_view;
      View mainSettingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (mainSettingStatusView == null) {
        break missingId;
      }

      id = R.id.main_setting_tv_resident_notification_tip;
      TextView mainSettingTvResidentNotificationTip = ViewBindings.findChildViewById(rootView, id);
      if (mainSettingTvResidentNotificationTip == null) {
        break missingId;
      }

      id = R.id.main_setting_version_layout;
      ConstraintLayout mainSettingVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainSettingVersionLayout == null) {
        break missingId;
      }

      id = R.id.main_setting_version_name;
      TextView mainSettingVersionName = ViewBindings.findChildViewById(rootView, id);
      if (mainSettingVersionName == null) {
        break missingId;
      }

      id = R.id.main_setting_widget_new_version_tag;
      TextView mainSettingWidgetNewVersionTag = ViewBindings.findChildViewById(rootView, id);
      if (mainSettingWidgetNewVersionTag == null) {
        break missingId;
      }

      id = R.id.main_setting_widget_setting_layout;
      ConstraintLayout mainSettingWidgetSettingLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (mainSettingWidgetSettingLayout == null) {
        break missingId;
      }

      id = R.id.main_setting_widget_setting_red_point;
      View mainSettingWidgetSettingRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (mainSettingWidgetSettingRedPoint == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityMainSettingBinding((LinearLayout) rootView, mainSettingAboutUsLayout,
          mainSettingBackView, mainSettingDirectpushSwitch, mainSettingFeedbackLayout,
          mainSettingReminderTimeLayout, mainSettingReminderTimeView,
          mainSettingResidentNotificationSwitch, mainSettingStatusView,
          mainSettingTvResidentNotificationTip, mainSettingVersionLayout, mainSettingVersionName,
          mainSettingWidgetNewVersionTag, mainSettingWidgetSettingLayout,
          mainSettingWidgetSettingRedPoint);
    }
    // getResourceName renders the missing id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
