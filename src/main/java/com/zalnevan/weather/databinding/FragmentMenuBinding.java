package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.home.module.menu.widget.MenuRecyclerView;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View menuStatusViewPlaceholder;

  @NonNull
  public final ImageView menuTopBackView;

  @NonNull
  public final TextView menuTopEditButton;

  @NonNull
  public final MenuRecyclerView menuMiddleCityRecyclerView;

  @NonNull
  public final TextView menuMiddleAddCityView;

  @NonNull
  public final TextView menuBottomSettingView;

  public FragmentMenuBinding(@NonNull RelativeLayout rootView, @NonNull View menuStatusViewPlaceholder, @NonNull ImageView menuTopBackView, @NonNull TextView menuTopEditButton, @NonNull MenuRecyclerView menuMiddleCityRecyclerView, @NonNull TextView menuMiddleAddCityView, @NonNull TextView menuBottomSettingView) {
    this.rootView = rootView;
    this.menuStatusViewPlaceholder = menuStatusViewPlaceholder;
    this.menuTopBackView = menuTopBackView;
    this.menuTopEditButton = menuTopEditButton;
    this.menuMiddleCityRecyclerView = menuMiddleCityRecyclerView;
    this.menuMiddleAddCityView = menuMiddleAddCityView;
    this.menuBottomSettingView = menuBottomSettingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.menu_status_view_placeholder;
      View menuStatusViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (menuStatusViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.menu_top_back_view;
      ImageView menuTopBackView = ViewBindings.findChildViewById(rootView, id);
      if (menuTopBackView == null) {
        break missingId;
      }

      id = R.id.menu_top_edit_button;
      TextView menuTopEditButton = ViewBindings.findChildViewById(rootView, id);
      if (menuTopEditButton == null) {
        break missingId;
      }

      id = R.id.menu_middle_city_recycler_view;
      MenuRecyclerView menuMiddleCityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuMiddleCityRecyclerView == null) {
        break missingId;
      }

      id = R.id.menu_middle_add_city_view;
      TextView menuMiddleAddCityView = ViewBindings.findChildViewById(rootView, id);
      if (menuMiddleAddCityView == null) {
        break missingId;
      }

      id = R.id.menu_bottom_setting_view;
      TextView menuBottomSettingView = ViewBindings.findChildViewById(rootView, id);
      if (menuBottomSettingView == null) {
        break missingId;
      }

      return new FragmentMenuBinding((RelativeLayout) rootView, menuStatusViewPlaceholder, menuTopBackView, menuTopEditButton, menuMiddleCityRecyclerView, menuMiddleAddCityView, menuBottomSettingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
