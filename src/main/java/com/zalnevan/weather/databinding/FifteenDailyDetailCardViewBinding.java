/*
 * Binds a layout that is inflated straight into a caller-supplied parent, so the parent itself
 * becomes the binding's root. The only inflate variant requires that parent, and bind then finds
 * one RecyclerView among its descendants.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;

public final class FifteenDailyDetailCardViewBinding implements ViewBinding {
  /**
   * Plain View, since it is whatever view bind was given; through inflate that is the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView fifteenDailyCondRecyclerView;

  public FifteenDailyDetailCardViewBinding(@NonNull View rootView, @NonNull RecyclerView fifteenDailyCondRecyclerView) {
    this.rootView = rootView;
    this.fifteenDailyCondRecyclerView = fifteenDailyCondRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FifteenDailyDetailCardViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation alone does not stop a null parent at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout's views to parent and returns parent, which is
    // why bind runs on parent.
    inflater.inflate(R.layout.fifteen_daily_detail_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FifteenDailyDetailCardViewBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.fifteen_daily_cond_recycler_view;
      RecyclerView fifteenDailyCondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fifteenDailyCondRecyclerView == null) {
        break missingId;
      }

      // No cast, so any view containing this RecyclerView can serve as root.
      return new FifteenDailyDetailCardViewBinding(rootView, fifteenDailyCondRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
