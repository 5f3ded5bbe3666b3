/*
 * Gives typed access to the advertise_bai_text_chain_view layout: a LinearLayout root with a close
 * ImageView and a TextSwitcher title. Only two children are looked up by ID, because the third
 * reference, the container, is the root view itself. Both inflate overloads route through bind,
 * which throws naming the first missing child.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;

public final class AdvertiseBaiTextChainViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adBaiTextChainCloseView;

  @NonNull
  public final LinearLayout adBaiTextChainContainerView;

  @NonNull
  public final TextSwitcher adBaiTextChainTitleView;

  public AdvertiseBaiTextChainViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView adBaiTextChainCloseView, @NonNull LinearLayout adBaiTextChainContainerView, @NonNull TextSwitcher adBaiTextChainTitleView) {
    this.rootView = rootView;
    this.adBaiTextChainCloseView = adBaiTextChainCloseView;
    this.adBaiTextChainContainerView = adBaiTextChainContainerView;
    this.adBaiTextChainTitleView = adBaiTextChainTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertiseBaiTextChainViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertiseBaiTextChainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A true attachToParent then adds the root explicitly and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.advertise_bai_text_chain_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertiseBaiTextChainViewBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.ad_bai_text_chain_close_view;
      ImageView adBaiTextChainCloseView = ViewBindings.findChildViewById(rootView, id);
      if (adBaiTextChainCloseView == null) {
        break missingId;
      }

      // The container is not found by ID; it is the root itself. This field and getRoot() return
      // the same LinearLayout, and a root of any other type fails here with ClassCastException.
      LinearLayout adBaiTextChainContainerView = (LinearLayout) rootView;

      id = R.id.ad_bai_text_chain_title_view;
      // The title is a TextSwitcher, so text changes go through its setText, which fills the
      // hidden child and then shows it.
      TextSwitcher adBaiTextChainTitleView = ViewBindings.findChildViewById(rootView, id);
      if (adBaiTextChainTitleView == null) {
        break missingId;
      }

      return new AdvertiseBaiTextChainViewBinding((LinearLayout) rootView, adBaiTextChainCloseView, adBaiTextChainContainerView, adBaiTextChainTitleView);
    }
    // Reached only when the close or title lookup fails, since the container cannot be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
