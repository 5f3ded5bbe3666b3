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
import com.zalnevan.weather.home.news.widget.NewsLoadingView;

public final class FragmentNewsChannelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NewsFlowToastView fragmentNewsChannelTipsView;

  @NonNull
  public final NewsLoadingView fragmentNewsChannelLoadingView;

  @NonNull
  public final LinearLayout fragmentNewsChannelEmptyView;

  @NonNull
  public final TextView emptyDataRetryButton;

  @NonNull
  public final SmartRefreshLayout fragmentNewsChannelRefreshView;

  @NonNull
  public final RecyclerView fragmentNewsChannelRecyclerView;

  public FragmentNewsChannelBinding(@NonNull LinearLayout rootView, @NonNull NewsFlowToastView fragmentNewsChannelTipsView, @NonNull NewsLoadingView fragmentNewsChannelLoadingView, @NonNull LinearLayout fragmentNewsChannelEmptyView, @NonNull TextView emptyDataRetryButton, @NonNull SmartRefreshLayout fragmentNewsChannelRefreshView, @NonNull RecyclerView fragmentNewsChannelRecyclerView) {
    this.rootView = rootView;
    this.fragmentNewsChannelTipsView = fragmentNewsChannelTipsView;
    this.fragmentNewsChannelLoadingView = fragmentNewsChannelLoadingView;
    this.fragmentNewsChannelEmptyView = fragmentNewsChannelEmptyView;
    this.emptyDataRetryButton = emptyDataRetryButton;
    this.fragmentNewsChannelRefreshView = fragmentNewsChannelRefreshView;
    this.fragmentNewsChannelRecyclerView = fragmentNewsChannelRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsChannelBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.fragment_news_channel_tips_view;
      NewsFlowToastView fragmentNewsChannelTipsView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewsChannelTipsView == null) {
        break missingId;
      }

      id = R.id.fragment_news_channel_loading_view;
      NewsLoadingView fragmentNewsChannelLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewsChannelLoadingView == null) {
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

      id = R.id.fragment_news_channel_refresh_view;
      SmartRefreshLayout fragmentNewsChannelRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewsChannelRefreshView == null) {
        break missingId;
      }

      id = R.id.fragment_news_channel_recycler_view;
      RecyclerView fragmentNewsChannelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewsChannelRecyclerView == null) {
        break missingId;
      }

      return new FragmentNewsChannelBinding((LinearLayout) rootView, fragmentNewsChannelTipsView, fragmentNewsChannelLoadingView, fragmentNewsChannelEmptyView, emptyDataRetryButton, fragmentNewsChannelRefreshView, fragmentNewsChannelRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
