/*
 * Gives typed access to the ad_bai_feed_native_view layout: a FrameLayout root holding a
 * FeedNativeView and a close ImageView. Both inflate overloads build the view tree and pass it to
 * bind. bind can also wrap a tree inflated elsewhere. bind resolves each child by ID and either
 * returns a holder whose references never change or throws when a child is absent.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.baidu.mobads.sdk.api.FeedNativeView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;

public final class AdBaiFeedNativeViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FeedNativeView baiAdFeedNativeView;

  @NonNull
  public final ImageView baiAdFeedCloseView;

  public AdBaiFeedNativeViewBinding(@NonNull FrameLayout rootView, @NonNull FeedNativeView baiAdFeedNativeView, @NonNull ImageView baiAdFeedCloseView) {
    this.rootView = rootView;
    this.baiAdFeedNativeView = baiAdFeedNativeView;
    this.baiAdFeedCloseView = baiAdFeedCloseView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBaiFeedNativeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdBaiFeedNativeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout
    // parameters. Attaching happens in the next step, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ad_bai_feed_native_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBaiFeedNativeViewBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.bai_ad_feed_native_view;
      FeedNativeView baiAdFeedNativeView = ViewBindings.findChildViewById(rootView, id);
      if (baiAdFeedNativeView == null) {
        break missingId;
      }

      id = R.id.bai_ad_feed_close_view;
      ImageView baiAdFeedCloseView = ViewBindings.findChildViewById(rootView, id);
      if (baiAdFeedCloseView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast expects the layout root to be a
      // FrameLayout and throws ClassCastException otherwise.
      return new AdBaiFeedNativeViewBinding((FrameLayout) rootView, baiAdFeedNativeView, baiAdFeedCloseView);
    }
    // id still holds the ID whose lookup failed, so a missing close view is reported by its full
    // resource name ending in id/bai_ad_feed_close_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
