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

public final class ActivityMainSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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

  public ActivityMainSettingBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout mainSettingAboutUsLayout, @NonNull ImageView mainSettingBackView, @NonNull SwitchButton mainSettingDirectpushSwitch, @NonNull ConstraintLayout mainSettingFeedbackLayout, @NonNull ConstraintLayout mainSettingReminderTimeLayout, @NonNull TextView mainSettingReminderTimeView, @NonNull SwitchButton mainSettingResidentNotificationSwitch, @NonNull View mainSettingStatusView, @NonNull TextView mainSettingTvResidentNotificationTip, @NonNull ConstraintLayout mainSettingVersionLayout, @NonNull TextView mainSettingVersionName, @NonNull TextView mainSettingWidgetNewVersionTag, @NonNull ConstraintLayout mainSettingWidgetSettingLayout, @NonNull View mainSettingWidgetSettingRedPoint) {
    this.rootView = rootView;
    this.mainSettingAboutUsLayout = mainSettingAboutUsLayout;
    this.mainSettingBackView = mainSettingBackView;
    this.mainSettingDirectpushSwitch = mainSettingDirectpushSwitch;
    this.mainSettingFeedbackLayout = mainSettingFeedbackLayout;
    this.mainSettingReminderTimeLayout = mainSettingReminderTimeLayout;
    this.mainSettingReminderTimeView = mainSettingReminderTimeView;
    this.mainSettingResidentNotificationSwitch = mainSettingResidentNotificationSwitch;
    this.mainSettingStatusView = mainSettingStatusView;
    this.mainSettingTvResidentNotificationTip = mainSettingTvResidentNotificationTip;
    this.mainSettingVersionLayout = mainSettingVersionLayout;
    this.mainSettingVersionName = mainSettingVersionName;
    this.mainSettingWidgetNewVersionTag = mainSettingWidgetNewVersionTag;
    this.mainSettingWidgetSettingLayout = mainSettingWidgetSettingLayout;
    this.mainSettingWidgetSettingRedPoint = mainSettingWidgetSettingRedPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainSettingBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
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
      SwitchButton mainSettingResidentNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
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
      ConstraintLayout mainSettingWidgetSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainSettingWidgetSettingLayout == null) {
        break missingId;
      }

      id = R.id.main_setting_widget_setting_red_point;
      View mainSettingWidgetSettingRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (mainSettingWidgetSettingRedPoint == null) {
        break missingId;
      }

      return new ActivityMainSettingBinding((LinearLayout) rootView, mainSettingAboutUsLayout, mainSettingBackView, mainSettingDirectpushSwitch, mainSettingFeedbackLayout, mainSettingReminderTimeLayout, mainSettingReminderTimeView, mainSettingResidentNotificationSwitch, mainSettingStatusView, mainSettingTvResidentNotificationTip, mainSettingVersionLayout, mainSettingVersionName, mainSettingWidgetNewVersionTag, mainSettingWidgetSettingLayout, mainSettingWidgetSettingRedPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
