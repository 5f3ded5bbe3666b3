/*
 * Binds the life_index_dialog_view layout, rooted at a ConstraintLayout, to five views: three text
 * views, an image and a confirm text view. inflate builds the tree and calls bind. bind finds each
 * view by its life_index_dialog_ prefixed id, throws a NullPointerException naming the first
 * missing one, and otherwise builds the binding.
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

public final class LifeIndexDialogViewBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView locationView;

  @NonNull
  public final TextView cityCondView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView confirmView;

  /**
   * The parameter order differs from the field order: cityCondView, confirmView, contentView,
   * locationView, titleView. Four of the five are TextViews, so callers must keep this order; a
   * mismatch compiles and binds the wrong view to a field.
   */
  public LifeIndexDialogViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cityCondView, @NonNull TextView confirmView, @NonNull TextView contentView, @NonNull ImageView locationView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.locationView = locationView;
    this.cityCondView = cityCondView;
    this.contentView = contentView;
    this.confirmView = confirmView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeIndexDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeIndexDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the ConstraintLayout itself. A true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.life_index_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeIndexDialogViewBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      // The ids carry a life_index_dialog_ prefix that the field names drop.
      id = R.id.life_index_dialog_title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.life_index_dialog_location_view;
      ImageView locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      // Lookups run in field order, which sets the id reported when several views are missing.
      id = R.id.life_index_dialog_city_cond_view;
      TextView cityCondView = ViewBindings.findChildViewById(rootView, id);
      if (cityCondView == null) {
        break missingId;
      }

      id = R.id.life_index_dialog_content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.life_index_dialog_confirm_view;
      TextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      // Reorders the found views into the constructor's parameter order. Reached only after all
      // five lookups succeed; the cast throws if the root is not a ConstraintLayout.
      return new LifeIndexDialogViewBinding((ConstraintLayout) rootView, cityCondView, confirmView, contentView, locationView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
