/*
 * Binds the activity_choose_province layout, keeping its LinearLayout root, a status view, a back
 * ImageView and a RecyclerView. inflate creates the root and passes it to bind, which looks up the
 * three child ids in order; it returns a binding only when all three are found and throws
 * otherwise.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;

public final class ActivityChooseProvinceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusView;

  @NonNull
  public final ImageView rlBack;

  @NonNull
  public final RecyclerView recyclerProvince;

  public ActivityChooseProvinceBinding(@NonNull LinearLayout rootView, @NonNull View statusView, @NonNull ImageView rlBack, @NonNull RecyclerView recyclerProvince) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.rlBack = rlBack;
    this.recyclerProvince = recyclerProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only then optionally added to parent, so bind always
    // receives the layout root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_choose_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseProvinceBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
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

      id = R.id.recycler_province;
      RecyclerView recyclerProvince = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProvince == null) {
        break missingId;
      }

      // Cast after the lookups, so a root that is some other ViewGroup fails with a
      // ClassCastException rather than the missing-view message.
      return new ActivityChooseProvinceBinding((LinearLayout) rootView, statusView, rlBack, recyclerProvince);
    }
    // id holds the value from the failed lookup, so the message names status_view, rl_back or
    // recycler_province.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
