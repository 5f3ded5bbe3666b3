/*
 * Gives typed access to the views of the app exit dialog layout. Both inflate overloads end in
 * bind, which finds four required child views by ID and hands them, with the root cast to
 * LinearLayout, to the constructor. Every field is final, so a binding stays tied to the one view
 * tree it was built from.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;

public final class AppExitDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appExitCloseView;

  @NonNull
  public final FrameLayout appExitDialogAdvertiseContainer;

  @NonNull
  public final TextView appExitDialogCancelView;

  @NonNull
  public final TextView appExitDialogConfirmView;

  public AppExitDialogViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView appExitCloseView, @NonNull FrameLayout appExitDialogAdvertiseContainer, @NonNull TextView appExitDialogCancelView, @NonNull TextView appExitDialogConfirmView) {
    this.rootView = rootView;
    this.appExitCloseView = appExitCloseView;
    this.appExitDialogAdvertiseContainer = appExitDialogAdvertiseContainer;
    this.appExitDialogCancelView = appExitDialogCancelView;
    this.appExitDialogConfirmView = appExitDialogConfirmView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppExitDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root attributes are not turned into layout params and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppExitDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent, so bind
    // searches the right tree; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.app_exit_dialog_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppExitDialogViewBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.app_exit_close_view;
      ImageView appExitCloseView = ViewBindings.findChildViewById(rootView, id);
      if (appExitCloseView == null) {
        break missingId;
      }

      id = R.id.app_exit_dialog_advertise_container;
      FrameLayout appExitDialogAdvertiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (appExitDialogAdvertiseContainer == null) {
        break missingId;
      }

      id = R.id.app_exit_dialog_cancel_view;
      TextView appExitDialogCancelView = ViewBindings.findChildViewById(rootView, id);
      if (appExitDialogCancelView == null) {
        break missingId;
      }

      id = R.id.app_exit_dialog_confirm_view;
      TextView appExitDialogConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (appExitDialogConfirmView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AppExitDialogViewBinding((LinearLayout) rootView, appExitCloseView, appExitDialogAdvertiseContainer, appExitDialogCancelView, appExitDialogConfirmView);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null, e.g.
    // app_exit_dialog_cancel_view when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
