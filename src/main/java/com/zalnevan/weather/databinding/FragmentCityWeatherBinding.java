/*
 * Gives typed access to the fragment_city_weather layout, whose root is a FixedRefreshLayout
 * holding an included network-error layout and a NestRecyclerView. inflate builds the layout and
 * passes its root to bind. bind finds the included layout by id and wraps it in its own
 * ViewNetworkErrorBinding, then finds the recycler view. The root is passed in twice, as rootView
 * and as the refresh layout, so every name for the refresh layout reaches the root.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.common.widget.FixedRefreshLayout;
import com.zalnevan.weather.home.module.main.widget.NestRecyclerView;

/**
 * 城市天气列表
 */
public final class FragmentCityWeatherBinding implements ViewBinding {
  @NonNull
  public final FixedRefreshLayout rootView;

  /**
   * The root view itself; pullRefreshLayout and rootView are the same object.
   */
  @NonNull
  public final FixedRefreshLayout refreshLayout;

  /**
   * Binding of the included layout with id city_weather_frag_no_network; cityWeatherFragNoNetwork
   * is the same binding object.
   */
  @NonNull
  public final ViewNetworkErrorBinding errorView;

  /**
   * Child with id city_weather_frag_recycler_view; cityWeatherFragRecyclerView is the same object.
   */
  @NonNull
  public final NestRecyclerView recyclerView;

  /**
   * The same views under the names of their ids, which the callers use.
   */
  @NonNull
  public final ViewNetworkErrorBinding cityWeatherFragNoNetwork;

  @NonNull
  public final NestRecyclerView cityWeatherFragRecyclerView;

  @NonNull
  public final FixedRefreshLayout pullRefreshLayout;

  /**
   * rootView and refreshLayout are separate parameters but bind passes the same view for both.
   */
  public FragmentCityWeatherBinding(@NonNull FixedRefreshLayout rootView,
      @NonNull ViewNetworkErrorBinding errorView, @NonNull NestRecyclerView recyclerView,
      @NonNull FixedRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.cityWeatherFragNoNetwork = errorView;
    this.cityWeatherFragRecyclerView = recyclerView;
    this.pullRefreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root rather than the parent; when attaching, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_city_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityWeatherBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    // A null lookup breaks out past the return, leaving id set to the missing id.
    missingId: {
      id = R.id.city_weather_frag_no_network;
      View cityWeatherFragNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (cityWeatherFragNoNetwork == null) {
        break missingId;
      }
      // Binding the included layout runs that binding's own lookups, so a child missing inside it
      // fails there with its own error before the recycler view is looked up.
      ViewNetworkErrorBinding binding_cityWeatherFragNoNetwork =
          ViewNetworkErrorBinding.bind(cityWeatherFragNoNetwork);

      id = R.id.city_weather_frag_recycler_view;
      NestRecyclerView cityWeatherFragRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityWeatherFragRecyclerView == null) {
        break missingId;
      }

      // The root is cast to FixedRefreshLayout twice; a root of another class throws
      // ClassCastException.
      return new FragmentCityWeatherBinding((FixedRefreshLayout) rootView,
          binding_cityWeatherFragNoNetwork, cityWeatherFragRecyclerView,
          (FixedRefreshLayout) rootView);
    }
    // getResourceName turns the missing id into package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
