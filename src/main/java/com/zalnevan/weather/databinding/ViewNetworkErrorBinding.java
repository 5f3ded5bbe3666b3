package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;

/**
 * 网络异常视图绑定。
 */
public final class ViewNetworkErrorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView viewNetworkErrorDescView;

  @NonNull
  public final ImageView viewNetworkErrorImageView;

  @NonNull
  public final TextView networkErrorRetryView;

  public ViewNetworkErrorBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout containerLayout, @NonNull TextView viewNetworkErrorDescView, @NonNull ImageView viewNetworkErrorImageView, @NonNull TextView networkErrorRetryView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.viewNetworkErrorDescView = viewNetworkErrorDescView;
    this.viewNetworkErrorImageView = viewNetworkErrorImageView;
    this.networkErrorRetryView = networkErrorRetryView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNetworkErrorBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.view_network_error_desc_view;
      TextView viewNetworkErrorDescView = ViewBindings.findChildViewById(rootView, id);
      if (viewNetworkErrorDescView == null) {
        break missingId;
      }

      id = R.id.view_network_error_image_view;
      ImageView viewNetworkErrorImageView = ViewBindings.findChildViewById(rootView, id);
      if (viewNetworkErrorImageView == null) {
        break missingId;
      }

      id = R.id.view_network_error_retry_button;
      TextView networkErrorRetryView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorRetryView == null) {
        break missingId;
      }

      return new ViewNetworkErrorBinding((RelativeLayout) rootView, containerLayout, viewNetworkErrorDescView, viewNetworkErrorImageView, networkErrorRetryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
