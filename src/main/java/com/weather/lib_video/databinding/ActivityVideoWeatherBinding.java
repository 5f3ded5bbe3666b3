/*
 * Binds a layout whose root is a FrameLayout containing a RelativeLayout, and exposes both as
 * fields. inflate builds the view tree detached, attaches it only when asked, and passes it to
 * bind. bind finds the child by ID and throws with the child's resource name if it is absent.
 */
package com.weather.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weather.lib_video.R;

public final class ActivityVideoWeatherBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  public ActivityVideoWeatherBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ActivityVideoWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards, so the parent only supplies layout
    // parameters and bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_video_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoWeatherBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Casts rootView to FrameLayout, so a view of another type passed in throws
      // ClassCastException.
      return new ActivityVideoWeatherBinding((FrameLayout) rootView, contentLayout);
    }
    // Resolves the failing ID to its resource name for the message, in the form
    // package:id/content_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
