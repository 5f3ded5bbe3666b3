package com.weather.lib_video.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a FrameLayout holding one RelativeLayout that callers fill with content.
 */
public final class ActivityBrivoLorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Both views are stored as given; the caller supplies them already inflated.
   */
  public ActivityBrivoLorBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
