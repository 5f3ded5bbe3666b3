/*
 * Binds the activity_share_image layout to typed fields: a status view, a back image, a main
 * ImageView and a TextView used as a button. The inflate overloads build the tree and hand its
 * root to bind. bind looks up the four children in order, throws on the first missing one, and
 * otherwise casts the root to LinearLayout.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;

public final class ActivityShareImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusView;

  @NonNull
  public final ImageView shareImageBackView;

  @NonNull
  public final ImageView shareImageView;

  /**
   * The button is a TextView; any click behaviour comes from callers, not from this class.
   */
  @NonNull
  public final TextView shareImageButton;

  public ActivityShareImageBinding(@NonNull LinearLayout rootView, @NonNull View statusView, @NonNull ImageView shareImageBackView, @NonNull ImageView shareImageView, @NonNull TextView shareImageButton) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.shareImageBackView = shareImageBackView;
    this.shareImageView = shareImageView;
    this.shareImageButton = shareImageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true the parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_share_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareImageBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    // A break leaves id set to the lookup that failed; the return at the end of the block is the
    // only way out when all views are found.
    missingId: {
      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.share_image_back_view;
      ImageView shareImageBackView = ViewBindings.findChildViewById(rootView, id);
      if (shareImageBackView == null) {
        break missingId;
      }

      id = R.id.share_image_view;
      ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareImageView == null) {
        break missingId;
      }

      id = R.id.share_image_button;
      TextView shareImageButton = ViewBindings.findChildViewById(rootView, id);
      if (shareImageButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityShareImageBinding((LinearLayout) rootView, statusView, shareImageBackView, shareImageView, shareImageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with the back view present and share_image_view absent, id holds
    // R.id.share_image_view and the message ends with package:id/share_image_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
