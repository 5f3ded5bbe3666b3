package com.weather.lib_video.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a dialog whose LinearLayout root holds a title text view and a message text view.
 */
public final class DialogWifiTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  /**
   * All three views are stored as given; the caller supplies them already inflated and non-null.
   */
  public DialogWifiTipBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull TextView messageView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
