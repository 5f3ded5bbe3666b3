/*
 * Binds the activity_splash layout to two typed fields: a FrameLayout container and a logo
 * ImageView. The inflate overloads build the tree and pass its root to bind, which looks up both
 * children, throws if either is missing, and casts the root to LinearLayout.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An empty FrameLayout slot as far as this class goes; nothing here adds children to it.
   */
  @NonNull
  public final FrameLayout splashAdvertiseContainer;

  @NonNull
  public final ImageView splashAppLogoView;

  public ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout splashAdvertiseContainer, @NonNull ImageView splashAppLogoView) {
    this.rootView = rootView;
    this.splashAdvertiseContainer = splashAdvertiseContainer;
    this.splashAppLogoView = splashAppLogoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflate and done with addView only when requested, so a null
    // parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    // Two lookups run in order, and id is set before each one, so a break always leaves it on the
    // view that was not found.
    missingId: {
      id = R.id.splash_advertise_container;
      FrameLayout splashAdvertiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashAdvertiseContainer == null) {
        break missingId;
      }

      id = R.id.splash_app_logo_view;
      ImageView splashAppLogoView = ViewBindings.findChildViewById(rootView, id);
      if (splashAppLogoView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivitySplashBinding((LinearLayout) rootView, splashAdvertiseContainer, splashAppLogoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a tree with the container but without splash_app_logo_view leaves id at
    // R.id.splash_app_logo_view, and the message ends with package:id/splash_app_logo_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
