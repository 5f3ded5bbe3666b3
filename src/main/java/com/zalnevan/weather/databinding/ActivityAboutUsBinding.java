package com.zalnevan.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 关于我们
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * getRoot returns this root; all fields are final and set once in the constructor.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are positional, and the two ImageViews and the two RelativeLayouts share types, so
   * swapping either pair compiles but binds the wrong views.
   */
  public ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull RelativeLayout firstLayout,
      @NonNull RelativeLayout secondLayout, @NonNull View divider, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.divider = divider;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
