/*
 * Gives typed access to four TextViews of the protocol dialog layout, under a LinearLayout root.
 * The private constructor leaves bind as the only way in, so every instance has all four views
 * resolved from one tree. The inflate overloads create the tree and hand its root to bind.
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

public final class DialogProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView protocolTitleView;

  @NonNull
  public final TextView protocolContentView;

  @NonNull
  public final TextView protocolNegativeView;

  @NonNull
  public final TextView protocolPositiveView;

  private DialogProtocolBinding(@NonNull LinearLayout rootView, @NonNull TextView protocolTitleView, @NonNull TextView protocolContentView, @NonNull TextView protocolNegativeView, @NonNull TextView protocolPositiveView) {
    this.rootView = rootView;
    this.protocolTitleView = protocolTitleView;
    this.protocolContentView = protocolContentView;
    this.protocolNegativeView = protocolNegativeView;
    this.protocolPositiveView = protocolPositiveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root's layout attributes are not applied as params and it
    // has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached here so the returned view is the layout root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.dialog_protocol, parent, false);
    // A null parent with attachToParent true throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProtocolBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    // Lookups run in the order title, content, negative, positive; the first null ends the block
    // and the rest are skipped.
    missingId: {
      id = R.id.protocol_title_view;
      TextView protocolTitleView = ViewBindings.findChildViewById(rootView, id);
      if (protocolTitleView == null) {
        break missingId;
      }

      id = R.id.protocol_content_view;
      TextView protocolContentView = ViewBindings.findChildViewById(rootView, id);
      if (protocolContentView == null) {
        break missingId;
      }

      id = R.id.protocol_negative_view;
      TextView protocolNegativeView = ViewBindings.findChildViewById(rootView, id);
      if (protocolNegativeView == null) {
        break missingId;
      }

      id = R.id.protocol_positive_view;
      TextView protocolPositiveView = ViewBindings.findChildViewById(rootView, id);
      if (protocolPositiveView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogProtocolBinding((LinearLayout) rootView, protocolTitleView, protocolContentView, protocolNegativeView, protocolPositiveView);
    }
    // E.g. a layout without protocol_positive_view gets here with id set to it, after the first
    // three lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
