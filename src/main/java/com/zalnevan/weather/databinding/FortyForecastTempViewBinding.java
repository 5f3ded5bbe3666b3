/*
 * Gives typed access to six required views of the forty forecast temperature layout under a
 * LinearLayout root: five TextViews and one FortyTempTrendView. inflate creates the tree and bind
 * resolves each view by ID in a fixed order, failing on the first absent one. The public
 * constructor also lets a binding be assembled from views supplied directly, with no checks.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.home.module.forty.widget.FortyTempTrendView;

public final class FortyForecastTempViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fortyForecastTempTitleTextView;

  @NonNull
  public final TextView fortyTempHighestLowestView;

  @NonNull
  public final TextView fortyTempCountMarkView;

  /**
   * The only field of a custom view type; it is matched by ID and type alike, so this ID must
   * belong to a FortyTempTrendView in the layout.
   */
  @NonNull
  public final FortyTempTrendView fortyTempTrendView;

  @NonNull
  public final TextView fortyTempDescView;

  @NonNull
  public final TextView fortyForecastTempSeeMoreView;

  public FortyForecastTempViewBinding(@NonNull LinearLayout rootView, @NonNull TextView fortyForecastTempTitleTextView, @NonNull TextView fortyTempHighestLowestView, @NonNull TextView fortyTempCountMarkView, @NonNull FortyTempTrendView fortyTempTrendView, @NonNull TextView fortyTempDescView, @NonNull TextView fortyForecastTempSeeMoreView) {
    this.rootView = rootView;
    this.fortyForecastTempTitleTextView = fortyForecastTempTitleTextView;
    this.fortyTempHighestLowestView = fortyTempHighestLowestView;
    this.fortyTempCountMarkView = fortyTempCountMarkView;
    this.fortyTempTrendView = fortyTempTrendView;
    this.fortyTempDescView = fortyTempDescView;
    this.fortyForecastTempSeeMoreView = fortyForecastTempSeeMoreView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FortyForecastTempViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FortyForecastTempViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated LinearLayout as the return value for bind; the parent,
    // when given, provides layout params for it.
    View root = inflater.inflate(R.layout.forty_forecast_temp_view, parent, false);
    // Needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FortyForecastTempViewBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.forty_forecast_temp_title_text_view;
      TextView fortyForecastTempTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fortyForecastTempTitleTextView == null) {
        break missingId;
      }

      id = R.id.forty_temp_highest_lowest_view;
      TextView fortyTempHighestLowestView = ViewBindings.findChildViewById(rootView, id);
      if (fortyTempHighestLowestView == null) {
        break missingId;
      }

      id = R.id.forty_temp_count_mark_view;
      TextView fortyTempCountMarkView = ViewBindings.findChildViewById(rootView, id);
      if (fortyTempCountMarkView == null) {
        break missingId;
      }

      id = R.id.forty_temp_trend_view;
      // findChildViewById is generic, so the result is cast to FortyTempTrendView on assignment; a
      // view of another class under this ID throws ClassCastException instead of reaching the null
      // check.
      FortyTempTrendView fortyTempTrendView = ViewBindings.findChildViewById(rootView, id);
      if (fortyTempTrendView == null) {
        break missingId;
      }

      id = R.id.forty_temp_desc_view;
      TextView fortyTempDescView = ViewBindings.findChildViewById(rootView, id);
      if (fortyTempDescView == null) {
        break missingId;
      }

      id = R.id.forty_forecast_temp_see_more_view;
      TextView fortyForecastTempSeeMoreView = ViewBindings.findChildViewById(rootView, id);
      if (fortyForecastTempSeeMoreView == null) {
        break missingId;
      }

      // The argument order must match the constructor; five TextView parameters would accept a
      // swapped order without a compile error.
      return new FortyForecastTempViewBinding((LinearLayout) rootView, fortyForecastTempTitleTextView, fortyTempHighestLowestView, fortyTempCountMarkView, fortyTempTrendView, fortyTempDescView, fortyForecastTempSeeMoreView);
    }
    // id holds the ID of the failing lookup, e.g. forty_temp_desc_view if that is the first
    // missing one, even when later views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
