/*
 * Binds a dialog layout with a LinearLayout root and four TextViews: title, message, cancel and
 * confirm. bind looks them up in that order and stops at the first one missing, throwing an error
 * that carries its resource name. Only when all four are found does bind build the binding. It
 * passes title and message to the constructor and then assigns the two button views to their
 * fields.
 */
package com.weather.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weather.lib_video.R;

public final class DialogWifiTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  /**
   * Set by bind: the constructor takes no buttons.
   */
  @NonNull
  public TextView cancelView;

  @NonNull
  public TextView confirmView;

  /**
   * Leaves cancelView and confirmView null; a binding made here directly, not through bind, has no
   * button views until a caller assigns them.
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

  @NonNull
  public static DialogWifiTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so bind searches the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_wifi_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiTipBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    // The lookups run in a fixed order. If the title is missing, the error names title_view even
    // when other views are missing as well.
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.confirm_view;
      TextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another type throws ClassCastException
      // here, after all four lookups have succeeded.
      DialogWifiTipBinding binding = new DialogWifiTipBinding((LinearLayout) rootView, titleView,
          messageView);
      binding.cancelView = cancelView;
      binding.confirmView = confirmView;
      return binding;
    }
    // Turns the ID of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
