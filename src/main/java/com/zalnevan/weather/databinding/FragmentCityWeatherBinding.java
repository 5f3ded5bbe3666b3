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

public final class FragmentCityWeatherBinding implements ViewBinding {
  @NonNull
  public final FixedRefreshLayout rootView;

  @NonNull
  public final FixedRefreshLayout pullRefreshLayout;

  @NonNull
  public final ViewNetworkErrorBinding cityWeatherFragNoNetwork;

  @NonNull
  public final NestRecyclerView cityWeatherFragRecyclerView;

  public FragmentCityWeatherBinding(@NonNull FixedRefreshLayout rootView, @NonNull FixedRefreshLayout pullRefreshLayout, @NonNull ViewNetworkErrorBinding cityWeatherFragNoNetwork, @NonNull NestRecyclerView cityWeatherFragRecyclerView) {
    this.rootView = rootView;
    this.pullRefreshLayout = pullRefreshLayout;
    this.cityWeatherFragNoNetwork = cityWeatherFragNoNetwork;
    this.cityWeatherFragRecyclerView = cityWeatherFragRecyclerView;
  }

  @Override
  @NonNull
  public FixedRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
    missingId: {
      FixedRefreshLayout pullRefreshLayout = (FixedRefreshLayout) rootView;

      id = R.id.city_weather_frag_no_network;
      View cityWeatherFragNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (cityWeatherFragNoNetwork == null) {
        break missingId;
      }
      ViewNetworkErrorBinding binding_cityWeatherFragNoNetwork = ViewNetworkErrorBinding.bind(cityWeatherFragNoNetwork);

      id = R.id.city_weather_frag_recycler_view;
      NestRecyclerView cityWeatherFragRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityWeatherFragRecyclerView == null) {
        break missingId;
      }

      return new FragmentCityWeatherBinding((FixedRefreshLayout) rootView, pullRefreshLayout, binding_cityWeatherFragNoNetwork, cityWeatherFragRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
