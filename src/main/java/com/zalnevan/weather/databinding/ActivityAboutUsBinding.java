/*
 * Gives typed access to the views of the activity_about_us layout. inflate builds the layout and
 * hands its root to bind, which looks up six required children by id and throws naming the first
 * one missing. The constructor stores each child twice, under a generic field name and under an
 * id-based name for the same object. The layout's root must be a LinearLayout for the cast in bind
 * to succeed.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnevan.dragonflyweather.R;

/**
 * 关于我们
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Child with id aboutus_logo_view; aboutusLogoView is the same object.
   */
  @NonNull
  public final ImageView firstImage;

  /**
   * Child with id rl_back; rlBack is the same object.
   */
  @NonNull
  public final ImageView secondImage;

  /**
   * Child with id rl_secret_protocal; rlSecretProtocal is the same object.
   */
  @NonNull
  public final RelativeLayout firstLayout;

  /**
   * Child with id rl_user_protocal; rlUserProtocal is the same object.
   */
  @NonNull
  public final RelativeLayout secondLayout;

  /**
   * Child with id status_view; statusView is the same object.
   */
  @NonNull
  public final View divider;

  /**
   * Child with id tv_title; tvTitle is the same object.
   */
  @NonNull
  public final TextView titleText;

  /**
   * The same views under the names of their ids, which the callers use.
   */
  @NonNull
  public final ImageView aboutusLogoView;

  @NonNull
  public final ImageView rlBack;

  @NonNull
  public final RelativeLayout rlSecretProtocal;

  @NonNull
  public final RelativeLayout rlUserProtocal;

  @NonNull
  public final View statusView;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind passes the children in alphabetical order of their ids, which decides which generic field
   * each one lands in.
   */
  public ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull RelativeLayout firstLayout,
      @NonNull RelativeLayout secondLayout, @NonNull View divider, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.aboutusLogoView = firstImage;
    this.rlBack = secondImage;
    this.rlSecretProtocal = firstLayout;
    this.rlUserProtocal = secondLayout;
    this.statusView = divider;
    this.tvTitle = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent: the parent still supplies the root's layout
    // params, and the call returns the new root instead of the parent, which bind needs; attaching
    // is left to addView.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    // Each failed lookup breaks out of this block past the return, and id still holds the id that
    // was not found.
    missingId: {
      id = R.id.aboutus_logo_view;
      ImageView aboutusLogoView = ViewBindings.findChildViewById(rootView, id);
      if (aboutusLogoView == null) {
        break missingId;
      }

      id = R.id.rl_back;
      ImageView rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_secret_protocal;
      RelativeLayout rlSecretProtocal = ViewBindings.findChildViewById(rootView, id);
      if (rlSecretProtocal == null) {
        break missingId;
      }

      id = R.id.rl_user_protocal;
      RelativeLayout rlUserProtocal = ViewBindings.findChildViewById(rootView, id);
      if (rlUserProtocal == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout means any other root type fails with ClassCastException.
      return new ActivityAboutUsBinding((LinearLayout) rootView, aboutusLogoView, rlBack,
          rlSecretProtocal, rlUserProtocal, statusView, tvTitle);
    }
    // getResourceName gives the id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
