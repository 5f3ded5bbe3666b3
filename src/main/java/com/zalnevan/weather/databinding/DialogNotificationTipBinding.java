/*
 * Gives typed access to three TextViews of the notification tip dialog layout under a LinearLayout
 * root. The constructor is private, so a binding can only come from bind, directly or through
 * inflate, and one exists only after all three views were found.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;

public final class DialogNotificationTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notificationTipContentView;

  @NonNull
  public final TextView notificationTipCancelView;

  @NonNull
  public final TextView notificationTipConfirmView;

  private DialogNotificationTipBinding(@NonNull LinearLayout rootView, @NonNull TextView notificationTipContentView, @NonNull TextView notificationTipCancelView, @NonNull TextView notificationTipConfirmView) {
    this.rootView = rootView;
    this.notificationTipContentView = notificationTipContentView;
    this.notificationTipCancelView = notificationTipCancelView;
    this.notificationTipConfirmView = notificationTipConfirmView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root for bind; attaching in the same
    // call would return parent instead.
    View root = inflater.inflate(R.layout.dialog_notification_tip, parent, false);
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationTipBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched so the failure path can name it.
    int id;
    // Each lookup breaks out of this labelled block on null, skipping the later lookups and the
    // return.
    missingId: {
      id = R.id.notification_tip_content_view;
      TextView notificationTipContentView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTipContentView == null) {
        break missingId;
      }

      id = R.id.notification_tip_cancel_view;
      TextView notificationTipCancelView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTipCancelView == null) {
        break missingId;
      }

      id = R.id.notification_tip_confirm_view;
      TextView notificationTipConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTipConfirmView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogNotificationTipBinding((LinearLayout) rootView, notificationTipContentView, notificationTipCancelView, notificationTipConfirmView);
    }
    // E.g. with notification_tip_cancel_view absent, id still holds that ID here and the message
    // names its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
