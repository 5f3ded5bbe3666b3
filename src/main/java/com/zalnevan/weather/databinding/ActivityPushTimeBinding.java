/*
 * Binds the activity_push_time layout to typed fields: a status view, a back image, and two
 * parallel sets of views, each with a SwitchButton, a LinearLayout and a TextView, one set for the
 * am ids and one for the pm ids. The inflate overloads build the tree and pass its root to bind.
 * bind looks up all eight children in a fixed order, throws on the first missing one, and casts
 * the root to LinearLayout.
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
import com.zalnevan.weather.common.widget.SwitchButton;

public final class ActivityPushTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusView;

  @NonNull
  public final ImageView pushTimeBackView;

  /**
   * SwitchButton is the app's own widget; the view under push_time_am_switch must be that type or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchButton pushTimeAmSwitch;

  @NonNull
  public final LinearLayout pushTimeAmLayout;

  @NonNull
  public final TextView pushTimeAmView;

  @NonNull
  public final SwitchButton pushTimePmSwitch;

  @NonNull
  public final LinearLayout pushTimePmLayout;

  @NonNull
  public final TextView pushTimePmView;

  /**
   * The arguments are positional, and the am and pm sets have identical types, so swapping two of
   * them compiles but binds the wrong views.
   */
  public ActivityPushTimeBinding(@NonNull LinearLayout rootView, @NonNull View statusView, @NonNull ImageView pushTimeBackView, @NonNull SwitchButton pushTimeAmSwitch, @NonNull LinearLayout pushTimeAmLayout, @NonNull TextView pushTimeAmView, @NonNull SwitchButton pushTimePmSwitch, @NonNull LinearLayout pushTimePmLayout, @NonNull TextView pushTimePmView) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.pushTimeBackView = pushTimeBackView;
    this.pushTimeAmSwitch = pushTimeAmSwitch;
    this.pushTimeAmLayout = pushTimeAmLayout;
    this.pushTimeAmView = pushTimeAmView;
    this.pushTimePmSwitch = pushTimePmSwitch;
    this.pushTimePmLayout = pushTimePmLayout;
    this.pushTimePmView = pushTimePmView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is a separate addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_push_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushTimeBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just tried; code
    // after the block runs only on that path.
    missingId: {
      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.push_time_back_view;
      ImageView pushTimeBackView = ViewBindings.findChildViewById(rootView, id);
      if (pushTimeBackView == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the assignment expects, so a view of the wrong
      // class under this id fails with ClassCastException rather than the missing-id message.
      id = R.id.push_time_am_switch;
      SwitchButton pushTimeAmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushTimeAmSwitch == null) {
        break missingId;
      }

      id = R.id.push_time_am_layout;
      LinearLayout pushTimeAmLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushTimeAmLayout == null) {
        break missingId;
      }

      id = R.id.push_time_am_view;
      TextView pushTimeAmView = ViewBindings.findChildViewById(rootView, id);
      if (pushTimeAmView == null) {
        break missingId;
      }

      // The pm lookups mirror the am ones in the same switch, layout, text order, so a pm view is
      // reported missing only once every am view has been found.
      id = R.id.push_time_pm_switch;
      SwitchButton pushTimePmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushTimePmSwitch == null) {
        break missingId;
      }

      id = R.id.push_time_pm_layout;
      LinearLayout pushTimePmLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushTimePmLayout == null) {
        break missingId;
      }

      id = R.id.push_time_pm_view;
      TextView pushTimePmView = ViewBindings.findChildViewById(rootView, id);
      if (pushTimePmView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityPushTimeBinding((LinearLayout) rootView, statusView, pushTimeBackView, pushTimeAmSwitch, pushTimeAmLayout, pushTimeAmView, pushTimePmSwitch, pushTimePmLayout, pushTimePmView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with every am view present and push_time_pm_switch absent, id holds
    // R.id.push_time_pm_switch and the message ends with its full name,
    // package:id/push_time_pm_switch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
