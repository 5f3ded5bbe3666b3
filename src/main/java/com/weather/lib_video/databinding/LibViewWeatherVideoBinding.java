package com.weather.lib_video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding that declares no view fields, so callers get no child views from it.
 */
public final class LibViewWeatherVideoBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
