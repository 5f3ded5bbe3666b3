/*
 * Gives typed access to the views of the app update dialog layout. Inflating routes through bind,
 * which finds seven required descendants (one ImageView, one ProgressBar and five TextViews) and
 * passes them with the LinearLayout root to the constructor. The binding keeps no state beyond
 * these final references.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;

public final class AppUpdateDialogViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete LinearLayout type, unlike the
   * public child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView updateDialogButtonClose;

  @NonNull
  public final TextView updateDialogContentTitleContent;

  @NonNull
  public final TextView updateDialogContentMessageContent;

  @NonNull
  public final ProgressBar updateDialogProgressBar;

  @NonNull
  public final TextView updateDialogProgressValue;

  @NonNull
  public final TextView updateDialogButtonCancel;

  @NonNull
  public final TextView updateDialogButtonConfirm;

  /**
   * Public, so a binding can also be assembled from views built in code without going through
   * bind; no argument is checked for null.
   */
  public AppUpdateDialogViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView updateDialogButtonClose, @NonNull TextView updateDialogContentTitleContent, @NonNull TextView updateDialogContentMessageContent, @NonNull ProgressBar updateDialogProgressBar, @NonNull TextView updateDialogProgressValue, @NonNull TextView updateDialogButtonCancel, @NonNull TextView updateDialogButtonConfirm) {
    this.rootView = rootView;
    this.updateDialogButtonClose = updateDialogButtonClose;
    this.updateDialogContentTitleContent = updateDialogContentTitleContent;
    this.updateDialogContentMessageContent = updateDialogContentMessageContent;
    this.updateDialogProgressBar = updateDialogProgressBar;
    this.updateDialogProgressValue = updateDialogProgressValue;
    this.updateDialogButtonCancel = updateDialogButtonCancel;
    this.updateDialogButtonConfirm = updateDialogButtonConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent and no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdateDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root; with true it would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.app_update_dialog_view, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdateDialogViewBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.update_dialog_button_close;
      ImageView updateDialogButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (updateDialogButtonClose == null) {
        break missingId;
      }

      id = R.id.update_dialog_content_title_content;
      TextView updateDialogContentTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (updateDialogContentTitleContent == null) {
        break missingId;
      }

      id = R.id.update_dialog_content_message_content;
      TextView updateDialogContentMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (updateDialogContentMessageContent == null) {
        break missingId;
      }

      id = R.id.update_dialog_progress_bar;
      // findChildViewById is generic, so the result is cast on assignment; a view of another class
      // under this ID throws ClassCastException rather than reaching the break.
      ProgressBar updateDialogProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (updateDialogProgressBar == null) {
        break missingId;
      }

      id = R.id.update_dialog_progress_value;
      TextView updateDialogProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (updateDialogProgressValue == null) {
        break missingId;
      }

      id = R.id.update_dialog_button_cancel;
      TextView updateDialogButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (updateDialogButtonCancel == null) {
        break missingId;
      }

      id = R.id.update_dialog_button_confirm;
      TextView updateDialogButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (updateDialogButtonConfirm == null) {
        break missingId;
      }

      // Arguments follow constructor order; swapping two TextView arguments would still compile
      // but bind the wrong views.
      return new AppUpdateDialogViewBinding((LinearLayout) rootView, updateDialogButtonClose, updateDialogContentTitleContent, updateDialogContentMessageContent, updateDialogProgressBar, updateDialogProgressValue, updateDialogButtonCancel, updateDialogButtonConfirm);
    }
    // Only reached by break, with id left at the failing lookup; if the progress bar is missing,
    // the message names update_dialog_progress_bar and later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
