/*
 * Gives typed access to seven required views of the forty weather detail card layout: an
 * ImageView, five TextViews and a RecyclerView, under a LinearLayout root. Both inflate overloads
 * produce the tree and pass its root to bind, which resolves the views by ID in declaration order
 * and aborts at the first absent one. The binding holds final references and keeps no other state.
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

public final class FortyWeatherDetailCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fortyDetailCardStatusIv;

  @NonNull
  public final TextView fortyDetailCardStatusTvView;

  @NonNull
  public final TextView fortyDetailCardTemperatureView;

  @NonNull
  public final TextView fortyDetailCardAirQualityView;

  @NonNull
  public final TextView fortyDetailCardDirectionView;

  @NonNull
  public final TextView fortyDetailCardSingleFlTvView;

  /**
   * The one RecyclerView in this binding; bind only finds it, and nothing here sets its adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView cardDetailRv;

  /**
   * Public, so callers can build a binding from existing views; references are stored as passed,
   * without lookup or null checks.
   */
  public FortyWeatherDetailCardViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView fortyDetailCardStatusIv, @NonNull TextView fortyDetailCardStatusTvView, @NonNull TextView fortyDetailCardTemperatureView, @NonNull TextView fortyDetailCardAirQualityView, @NonNull TextView fortyDetailCardDirectionView, @NonNull TextView fortyDetailCardSingleFlTvView, @NonNull RecyclerView cardDetailRv) {
    this.rootView = rootView;
    this.fortyDetailCardStatusIv = fortyDetailCardStatusIv;
    this.fortyDetailCardStatusTvView = fortyDetailCardStatusTvView;
    this.fortyDetailCardTemperatureView = fortyDetailCardTemperatureView;
    this.fortyDetailCardAirQualityView = fortyDetailCardAirQualityView;
    this.fortyDetailCardDirectionView = fortyDetailCardDirectionView;
    this.fortyDetailCardSingleFlTvView = fortyDetailCardSingleFlTvView;
    this.cardDetailRv = cardDetailRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FortyWeatherDetailCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment leave the root free to be added elsewhere, without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FortyWeatherDetailCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the call return the layout root, which bind needs; with true it
    // would return parent.
    View root = inflater.inflate(R.layout.forty_weather_detail_card_view, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FortyWeatherDetailCardViewBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the exception below, so a returned binding
    // always has every field set.
    missingId: {
      id = R.id.forty_detail_card_status_iv;
      ImageView fortyDetailCardStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (fortyDetailCardStatusIv == null) {
        break missingId;
      }

      id = R.id.forty_detail_card_status_tv_view;
      TextView fortyDetailCardStatusTvView = ViewBindings.findChildViewById(rootView, id);
      if (fortyDetailCardStatusTvView == null) {
        break missingId;
      }

      id = R.id.forty_detail_card_temperature_view;
      TextView fortyDetailCardTemperatureView = ViewBindings.findChildViewById(rootView, id);
      if (fortyDetailCardTemperatureView == null) {
        break missingId;
      }

      id = R.id.forty_detail_card_air_quality_view;
      TextView fortyDetailCardAirQualityView = ViewBindings.findChildViewById(rootView, id);
      if (fortyDetailCardAirQualityView == null) {
        break missingId;
      }

      id = R.id.forty_detail_card_direction_view;
      TextView fortyDetailCardDirectionView = ViewBindings.findChildViewById(rootView, id);
      if (fortyDetailCardDirectionView == null) {
        break missingId;
      }

      id = R.id.forty_detail_card_single_fl_tv_view;
      TextView fortyDetailCardSingleFlTvView = ViewBindings.findChildViewById(rootView, id);
      if (fortyDetailCardSingleFlTvView == null) {
        break missingId;
      }

      id = R.id.card_detail_rv;
      // The last lookup; if it alone is missing, the six views found before it are discarded along
      // with the block.
      RecyclerView cardDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailRv == null) {
        break missingId;
      }

      // Only reachable after all seven lookups succeed; a root other than LinearLayout throws
      // ClassCastException here.
      return new FortyWeatherDetailCardViewBinding((LinearLayout) rootView, fortyDetailCardStatusIv, fortyDetailCardStatusTvView, fortyDetailCardTemperatureView, fortyDetailCardAirQualityView, fortyDetailCardDirectionView, fortyDetailCardSingleFlTvView, cardDetailRv);
    }
    // E.g. if card_detail_rv is absent, id still equals it and the resource name of that ID ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
