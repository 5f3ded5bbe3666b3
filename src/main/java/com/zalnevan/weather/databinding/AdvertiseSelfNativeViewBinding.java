/*
 * Gives typed access to the advertise_self_native_view layout: a ConstraintLayout root with a
 * close ImageView, a RoundImageView for the picture and a TextView title. Both inflate overloads
 * build the tree and pass it to bind, which can also wrap a tree inflated elsewhere. bind finds
 * the three children in order and throws naming the first one missing.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.common.widget.RoundImageView;

public final class AdvertiseSelfNativeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView advertiseNativeCloseView;

  @NonNull
  public final RoundImageView advertiseNativeImageView;

  @NonNull
  public final TextView advertiseNativeTitleView;

  public AdvertiseSelfNativeViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView advertiseNativeCloseView, @NonNull RoundImageView advertiseNativeImageView, @NonNull TextView advertiseNativeTitleView) {
    this.rootView = rootView;
    this.advertiseNativeCloseView = advertiseNativeCloseView;
    this.advertiseNativeImageView = advertiseNativeImageView;
    this.advertiseNativeTitleView = advertiseNativeTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertiseSelfNativeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertiseSelfNativeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the root is added afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.advertise_self_native_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertiseSelfNativeViewBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.advertise_native_close_view;
      ImageView advertiseNativeCloseView = ViewBindings.findChildViewById(rootView, id);
      if (advertiseNativeCloseView == null) {
        break missingId;
      }

      id = R.id.advertise_native_image_view;
      // The lookup is typed as the app's RoundImageView, so the view with this ID must be that
      // class.
      RoundImageView advertiseNativeImageView = ViewBindings.findChildViewById(rootView, id);
      if (advertiseNativeImageView == null) {
        break missingId;
      }

      // The title field is bound to the ID advertise_native_text_view, not a title ID. A missing
      // view is reported under that name.
      id = R.id.advertise_native_text_view;
      TextView advertiseNativeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (advertiseNativeTitleView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new AdvertiseSelfNativeViewBinding((ConstraintLayout) rootView, advertiseNativeCloseView, advertiseNativeImageView, advertiseNativeTitleView);
    }
    // id holds the failed lookup, so a missing image view yields a message ending in
    // id/advertise_native_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
