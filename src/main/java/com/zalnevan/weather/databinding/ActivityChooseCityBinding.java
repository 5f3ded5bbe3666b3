/*
 * Binds the activity_choose_city layout: a LinearLayout root with a status view, a back ImageView,
 * two TextViews and a RecyclerView, each held in a public final field. inflate builds and
 * optionally attaches the layout, then bind looks up the five child ids in order and either
 * constructs the binding or throws, naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;

public final class ActivityChooseCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so whatever class the layout uses at status_view is accepted; the
   * ImageView, TextView and RecyclerView fields require those classes or subclasses.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final ImageView rlBack;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvLeader;

  @NonNull
  public final RecyclerView menuMiddleCityRecyclerView;

  public ActivityChooseCityBinding(@NonNull LinearLayout rootView, @NonNull View statusView, @NonNull ImageView rlBack, @NonNull TextView tvProvince, @NonNull TextView tvLeader, @NonNull RecyclerView menuMiddleCityRecyclerView) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.rlBack = rlBack;
    this.tvProvince = tvProvince;
    this.tvLeader = tvLeader;
    this.menuMiddleCityRecyclerView = menuMiddleCityRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached by addView below, and with
    // attachToParent true a null parent fails there.
    View root = inflater.inflate(R.layout.activity_choose_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCityBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    // A failed lookup breaks out with id holding that id; for instance, if tv_leader is absent,
    // status_view, rl_back and tv_province were found and the message names tv_leader.
    missingId: {
      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.rl_back;
      ImageView rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_leader;
      TextView tvLeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLeader == null) {
        break missingId;
      }

      id = R.id.menu_middle_city_recycler_view;
      RecyclerView menuMiddleCityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuMiddleCityRecyclerView == null) {
        break missingId;
      }

      // A root that is a ViewGroup but not a LinearLayout passes the lookups and fails on this
      // cast.
      return new ActivityChooseCityBinding((LinearLayout) rootView, statusView, rlBack, tvProvince, tvLeader, menuMiddleCityRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
