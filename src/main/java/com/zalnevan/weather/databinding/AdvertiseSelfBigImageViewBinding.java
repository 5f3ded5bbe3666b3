/*
 * Gives typed access to the six child views of the advertise_self_big_image_view layout under a
 * LinearLayout root: an image, a title, a description, an action icon with action text, and a
 * close button. The inflate overloads build the tree and delegate to bind, which can also wrap a
 * tree inflated elsewhere. bind resolves the children in declaration order and throws on the first
 * one absent, so every holder it returns has all six references set.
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

public final class AdvertiseSelfBigImageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView advertiseCommonImageView;

  @NonNull
  public final TextView advertiseCommonTitleView;

  @NonNull
  public final TextView advertiseCommonDescView;

  @NonNull
  public final ImageView advertiseCommonActionIconView;

  @NonNull
  public final TextView advertiseCommonActionView;

  @NonNull
  public final ImageView advertiseCommonCloseView;

  public AdvertiseSelfBigImageViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView advertiseCommonImageView, @NonNull TextView advertiseCommonTitleView, @NonNull TextView advertiseCommonDescView, @NonNull ImageView advertiseCommonActionIconView, @NonNull TextView advertiseCommonActionView, @NonNull ImageView advertiseCommonCloseView) {
    this.rootView = rootView;
    this.advertiseCommonImageView = advertiseCommonImageView;
    this.advertiseCommonTitleView = advertiseCommonTitleView;
    this.advertiseCommonDescView = advertiseCommonDescView;
    this.advertiseCommonActionIconView = advertiseCommonActionIconView;
    this.advertiseCommonActionView = advertiseCommonActionView;
    this.advertiseCommonCloseView = advertiseCommonCloseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertiseSelfBigImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertiseSelfBigImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the root is added afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.advertise_self_big_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertiseSelfBigImageViewBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    // Order is image, title, description, action icon, action text, close. The exception names
    // only the first gap in that order.
    missingId: {
      id = R.id.advertise_common_image_view;
      ImageView advertiseCommonImageView = ViewBindings.findChildViewById(rootView, id);
      if (advertiseCommonImageView == null) {
        break missingId;
      }

      id = R.id.advertise_common_title_view;
      TextView advertiseCommonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (advertiseCommonTitleView == null) {
        break missingId;
      }

      id = R.id.advertise_common_desc_view;
      TextView advertiseCommonDescView = ViewBindings.findChildViewById(rootView, id);
      if (advertiseCommonDescView == null) {
        break missingId;
      }

      // The action icon field is bound to the ID advertise_common_button_image_view. Field name
      // and ID differ, so look for this ID when editing the layout.
      id = R.id.advertise_common_button_image_view;
      ImageView advertiseCommonActionIconView = ViewBindings.findChildViewById(rootView, id);
      if (advertiseCommonActionIconView == null) {
        break missingId;
      }

      // Likewise the action text field is bound to advertise_common_button_text_view.
      id = R.id.advertise_common_button_text_view;
      TextView advertiseCommonActionView = ViewBindings.findChildViewById(rootView, id);
      if (advertiseCommonActionView == null) {
        break missingId;
      }

      id = R.id.advertise_common_close_view;
      ImageView advertiseCommonCloseView = ViewBindings.findChildViewById(rootView, id);
      if (advertiseCommonCloseView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new AdvertiseSelfBigImageViewBinding((LinearLayout) rootView, advertiseCommonImageView, advertiseCommonTitleView, advertiseCommonDescView, advertiseCommonActionIconView, advertiseCommonActionView, advertiseCommonCloseView);
    }
    // For example, a layout without the description view produces a message ending in
    // id/advertise_common_desc_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
