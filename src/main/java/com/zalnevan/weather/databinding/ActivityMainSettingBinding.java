package com.zalnevan.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnevan.weather.common.widget.SwitchButton;

/**
 * 主页设置
 */
public final class ActivityMainSettingBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout; all fields are final and set once in the constructor.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final SwitchButton firstSwitch;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final SwitchButton secondSwitch;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ConstraintLayout fourthLayout;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ConstraintLayout fifthLayout;

  @NonNull
  public final View bottomDivider;

  /**
   * Fifteen positional arguments in field order. Types repeat: four ConstraintLayouts, four
   * TextViews, two SwitchButtons and two plain Views. A swapped pair of the same type compiles and
   * binds the wrong view.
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
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
