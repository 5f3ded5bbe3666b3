package com.zalnevan.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 添加桌面小组件引导
 */
public final class ActivityWidgetImageGuideBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView actionText;

  /**
   * Arguments are positional in field order. titleText and actionText are both TextViews, and
   * rootView and contentLayout are both LinearLayouts, so swaps compile silently.
   */
  public ActivityWidgetImageGuideBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull LinearLayout contentLayout, @NonNull View divider,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.bottomLayout = bottomLayout;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
