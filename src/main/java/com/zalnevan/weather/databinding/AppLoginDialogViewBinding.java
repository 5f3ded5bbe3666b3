/*
 * Gives typed access to the two images of the app_login_dialog_view layout, whose root must be a
 * RelativeLayout. inflate builds the layout, optionally adds it to a parent, and passes the root
 * to bind. bind finds first_image and second_image and throws naming the first one missing.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnevan.dragonflyweather.R;

/**
 * LoginDialog
 */
public final class AppLoginDialogViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Child with id first_image.
   */
  @NonNull
  public final ImageView firstImage;

  /**
   * Child with id second_image.
   */
  @NonNull
  public final ImageView secondImage;

  public AppLoginDialogViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLoginDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root rather than the parent; when attachToParent is
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.app_login_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLoginDialogViewBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    // A failed lookup breaks out past the return with id still set to the missing id.
    missingId: {
      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new AppLoginDialogViewBinding((RelativeLayout) rootView, firstImage, secondImage);
    }
    // The missing id appears as package:type/entry in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
