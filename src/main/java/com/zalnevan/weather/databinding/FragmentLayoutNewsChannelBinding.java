package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.home.news.widget.NewsFlowToastView;

public final class FragmentLayoutNewsChannelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NewsFlowToastView fragmentNewsChannelTipsView;

  @NonNull
  public final LinearLayout fragmentNewsChannelEmptyView;

  @NonNull
  public final TextView emptyDataRetryButton;

  @NonNull
  public final SmartRefreshLayout fragmentNewsChannelRefreshLayout;

  @NonNull
  public final RecyclerView fragmentNewsChannelRecyclerView;

  public FragmentLayoutNewsChannelBinding(@NonNull LinearLayout rootView, @NonNull NewsFlowToastView fragmentNewsChannelTipsView, @NonNull LinearLayout fragmentNewsChannelEmptyView, @NonNull TextView emptyDataRetryButton, @NonNull SmartRefreshLayout fragmentNewsChannelRefreshLayout, @NonNull RecyclerView fragmentNewsChannelRecyclerView) {
    this.rootView = rootView;
    this.fragmentNewsChannelTipsView = fragmentNewsChannelTipsView;
    this.fragmentNewsChannelEmptyView = fragmentNewsChannelEmptyView;
    this.emptyDataRetryButton = emptyDataRetryButton;
    this.fragmentNewsChannelRefreshLayout = fragmentNewsChannelRefreshLayout;
    this.fragmentNewsChannelRecyclerView = fragmentNewsChannelRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutNewsChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutNewsChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_layout_news_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutNewsChannelBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.fragment_news_channel_tips_view;
      NewsFlowToastView fragmentNewsChannelTipsView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewsChannelTipsView == null) {
        break missingId;
      }

      id = R.id.fragment_news_channel_empty_view;
      LinearLayout fragmentNewsChannelEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewsChannelEmptyView == null) {
        break missingId;
      }

      id = R.id.empty_data_retry_button;
      TextView emptyDataRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataRetryButton == null) {
        break missingId;
      }

      id = R.id.fragment_news_channel_refresh_layout;
      SmartRefreshLayout fragmentNewsChannelRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewsChannelRefreshLayout == null) {
        break missingId;
      }

      id = R.id.fragment_news_channel_recycler_view;
      RecyclerView fragmentNewsChannelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewsChannelRecyclerView == null) {
        break missingId;
      }

      return new FragmentLayoutNewsChannelBinding((LinearLayout) rootView, fragmentNewsChannelTipsView, fragmentNewsChannelEmptyView, emptyDataRetryButton, fragmentNewsChannelRefreshLayout, fragmentNewsChannelRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
