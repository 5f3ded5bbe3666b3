/*
 * Wraps the root of the advertise_bai_baping_view layout, which must be a FrameLayout, and binds
 * no children. inflate builds the layout, adds it to the parent when asked and casts the root; the
 * parent must be non-null in that case.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnevan.dragonflyweather.R;

/**
 * Binding with no child view fields; it holds only its root.
 */
public final class AdvertiseBaiBapingViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public AdvertiseBaiBapingViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertiseBaiBapingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the new root rather than the parent, so the cast below sees the
    // FrameLayout.
    View root = inflater.inflate(R.layout.advertise_bai_baping_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new AdvertiseBaiBapingViewBinding((FrameLayout) root);
  }
}
