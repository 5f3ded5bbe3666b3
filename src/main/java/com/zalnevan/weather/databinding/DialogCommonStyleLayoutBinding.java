/*
 * Gives typed access to the four TextViews of the common dialog style layout under a LinearLayout
 * root. bind looks each up by ID and stores them in one-letter fields, so which ID feeds which
 * field can only be read from bind.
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

public final class DialogCommonStyleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned by bind from the view with ID common_dialog_title_view.
   */
  @NonNull
  public final TextView c;

  /**
   * Assigned by bind from common_dialog_content_view.
   */
  @NonNull
  public final TextView b;

  /**
   * Assigned by bind from common_dialog_negative_view.
   */
  @NonNull
  public final TextView d;

  /**
   * Assigned by bind from common_dialog_positive_view.
   */
  @NonNull
  public final TextView e;

  public DialogCommonStyleLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView c, @NonNull TextView b, @NonNull TextView d, @NonNull TextView e) {
    this.rootView = rootView;
    this.c = c;
    this.b = b;
    this.d = d;
    this.e = e;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonStyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the LinearLayout root; the parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_common_style_layout, parent, false);
    // Throws NullPointerException if parent is null while attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonStyleLayoutBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.common_dialog_title_view;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.common_dialog_content_view;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.common_dialog_negative_view;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.common_dialog_positive_view;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogCommonStyleLayoutBinding((LinearLayout) rootView, c, b, d, e);
    }
    // id holds the first ID not found, e.g. common_dialog_negative_view when only that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
