package com.zalnevan.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with no view fields; getRoot is its only member.
 */
public final class AdvertiseSelfBapingViewBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
