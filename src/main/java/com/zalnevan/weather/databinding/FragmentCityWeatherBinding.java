package com.zalnevan.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalnevan.weather.common.widget.FixedRefreshLayout;
import com.zalnevan.weather.home.module.main.widget.NestRecyclerView;

/**
 * 城市天气列表
 */
public final class FragmentCityWeatherBinding implements ViewBinding {
  @NonNull
  public final FixedRefreshLayout rootView;

  @NonNull
  public final FixedRefreshLayout refreshLayout;

  /**
   * errorView holds a ViewNetworkErrorBinding object, unlike the other view fields.
   */
  @NonNull
  public final ViewNetworkErrorBinding errorView;

  @NonNull
  public final NestRecyclerView recyclerView;

  /**
   * refreshLayout is the last argument, not the second as in the fields. It has the same type as
   * rootView, so mixing them up compiles.
   */
  public FragmentCityWeatherBinding(@NonNull FixedRefreshLayout rootView,
      @NonNull ViewNetworkErrorBinding errorView, @NonNull NestRecyclerView recyclerView,
      @NonNull FixedRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
