/*
 * Gives typed access to the four child views of the advertise_bai_native_view layout, whose root
 * is a ConstraintLayout: a content LinearLayout, an image, a title TextView and a close ImageView.
 * The inflate overloads build the tree and hand it to bind, which can also wrap a tree inflated
 * elsewhere. bind checks the children in a fixed order and produces a holder with final references
 * only when all four are present.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;

public final class AdvertiseBaiNativeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout advertiseNativeContentView;

  @NonNull
  public final ImageView advertiseNativeImageView;

  @NonNull
  public final TextView advertiseNativeTitleView;

  @NonNull
  public final ImageView advertiseNativeCloseView;

  public AdvertiseBaiNativeViewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout advertiseNativeContentView, @NonNull ImageView advertiseNativeImageView, @NonNull TextView advertiseNativeTitleView, @NonNull ImageView advertiseNativeCloseView) {
    this.rootView = rootView;
    this.advertiseNativeContentView = advertiseNativeContentView;
    this.advertiseNativeImageView = advertiseNativeImageView;
    this.advertiseNativeTitleView = advertiseNativeTitleView;
    this.advertiseNativeCloseView = advertiseNativeCloseView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertiseBaiNativeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not turned into layout parameters
    // until a caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertiseBaiNativeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the root is added separately, and the
    // parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.advertise_bai_native_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertiseBaiNativeViewBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    // Lookup order is content, image, title, close. If several are missing, only the first in this
    // order is named.
    missingId: {
      id = R.id.advertise_native_content_view;
      LinearLayout advertiseNativeContentView = ViewBindings.findChildViewById(rootView, id);
      if (advertiseNativeContentView == null) {
        break missingId;
      }

      id = R.id.advertise_native_image_view;
      ImageView advertiseNativeImageView = ViewBindings.findChildViewById(rootView, id);
      if (advertiseNativeImageView == null) {
        break missingId;
      }

      id = R.id.advertise_native_title_view;
      TextView advertiseNativeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (advertiseNativeTitleView == null) {
        break missingId;
      }

      id = R.id.advertise_native_close_view;
      ImageView advertiseNativeCloseView = ViewBindings.findChildViewById(rootView, id);
      if (advertiseNativeCloseView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown here.
      return new AdvertiseBaiNativeViewBinding((ConstraintLayout) rootView, advertiseNativeContentView, advertiseNativeImageView, advertiseNativeTitleView, advertiseNativeCloseView);
    }
    // Turns the failed ID into its resource name. For example, a layout lacking the title view
    // yields a message ending in id/advertise_native_title_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
