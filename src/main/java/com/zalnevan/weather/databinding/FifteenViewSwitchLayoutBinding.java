/*
 * Gives typed access to the two text views of the fifteen_view_switch_layout layout, whose root
 * must be a LinearLayout. inflate creates the layout, attaches it to a parent on request, and
 * hands the root to bind. bind finds both views by id and throws naming the first one missing, and
 * the constructor keeps each view under a generic name and an id-based alias.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnevan.dragonflyweather.R;

/**
 * A binding with no parentless inflate, so it is built either by inflate with a parent argument or
 * by bind on an existing tree.
 */
public final class FifteenViewSwitchLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Child with id fifteen_switch_list_view; fifteenSwitchListView is the same object.
   */
  @NonNull
  public final TextView firstText;

  /**
   * Child with id fifteen_switch_trend_view; fifteenSwitchTrendView is the same object.
   */
  @NonNull
  public final TextView secondText;

  /**
   * The same views under the names of their ids, which the callers use.
   */
  @NonNull
  public final TextView fifteenSwitchListView;

  @NonNull
  public final TextView fifteenSwitchTrendView;

  public FifteenViewSwitchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.fifteenSwitchListView = firstText;
    this.fifteenSwitchTrendView = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FifteenViewSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the new root instead of the parent; attaching, which needs a
    // non-null parent, happens through addView below.
    View root = inflater.inflate(R.layout.fifteen_view_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FifteenViewSwitchLayoutBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    // Each null lookup breaks out past the return, with id naming the view not found.
    missingId: {
      id = R.id.fifteen_switch_list_view;
      TextView fifteenSwitchListView = ViewBindings.findChildViewById(rootView, id);
      if (fifteenSwitchListView == null) {
        break missingId;
      }

      id = R.id.fifteen_switch_trend_view;
      TextView fifteenSwitchTrendView = ViewBindings.findChildViewById(rootView, id);
      if (fifteenSwitchTrendView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FifteenViewSwitchLayoutBinding((LinearLayout) rootView, fifteenSwitchListView,
          fifteenSwitchTrendView);
    }
    // getResourceName formats the missing id as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
