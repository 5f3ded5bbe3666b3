/*
 * Binds the close and image ImageViews of the operator_image_style_view layout. inflate requires a
 * parent, inflates the layout straight into it, and binds against that parent, which becomes the
 * binding's root. bind throws a NullPointerException naming the first id it cannot find.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;

public final class OperatorImageStyleViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView operatorImageStyleCloseView;

  @NonNull
  public final ImageView operatorImageStyleImageView;

  public OperatorImageStyleViewBinding(@NonNull View rootView, @NonNull ImageView operatorImageStyleCloseView, @NonNull ImageView operatorImageStyleImageView) {
    this.rootView = rootView;
    this.operatorImageStyleCloseView = operatorImageStyleCloseView;
    this.operatorImageStyleImageView = operatorImageStyleImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OperatorImageStyleViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent; the returned View is not
    // used.
    inflater.inflate(R.layout.operator_image_style_view, parent);
    // The lookups search all of parent's descendants and return the first match, so a parent that
    // already holds views with these ids may yield those instead.
    return bind(parent);
  }

  @NonNull
  public static OperatorImageStyleViewBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.operator_image_style_close_view;
      ImageView operatorImageStyleCloseView = ViewBindings.findChildViewById(rootView, id);
      if (operatorImageStyleCloseView == null) {
        break missingId;
      }

      id = R.id.operator_image_style_image_view;
      ImageView operatorImageStyleImageView = ViewBindings.findChildViewById(rootView, id);
      if (operatorImageStyleImageView == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View works as root once both ids resolve.
      return new OperatorImageStyleViewBinding(rootView, operatorImageStyleCloseView, operatorImageStyleImageView);
    }
    // Names the id whose lookup failed, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
