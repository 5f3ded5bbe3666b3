/*
 * Wraps an inflated layout whose root is a FrameLayout. No child views are looked up, so inflate
 * casts the root directly and raises no missing-view error.
 */
package com.weather.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weather.lib_video.R;

/**
 * Binding that declares no child view fields, so callers get no child views from it.
 */
public final class LibViewCloudVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LibViewCloudVideoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LibViewCloudVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so the cast applies to the inflated root, not the
    // parent; it throws if the layout's root is another type.
    View root = inflater.inflate(R.layout.lib_view_cloud_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new LibViewCloudVideoBinding((FrameLayout) root);
  }
}
