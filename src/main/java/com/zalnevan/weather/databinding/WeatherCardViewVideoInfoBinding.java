/*
 * Binds the weather_card_view_video_info layout, a LinearLayout root, to a title TextView and two
 * ImageViews. inflate creates the layout and passes its root to bind, which resolves the three
 * children by id and then returns the binding, or throws a NullPointerException naming a child it
 * could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;

public final class WeatherCardViewVideoInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView videoInfoCardTitleTextView;

  /**
   * This field is a plain ImageView, as is videoInfoCardSatelliteCloudView, so callers get only
   * ImageView methods on it.
   */
  @NonNull
  public final ImageView videoInfoCardWeatherVideoView;

  @NonNull
  public final ImageView videoInfoCardSatelliteCloudView;

  public WeatherCardViewVideoInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView videoInfoCardTitleTextView, @NonNull ImageView videoInfoCardWeatherVideoView, @NonNull ImageView videoInfoCardSatelliteCloudView) {
    this.rootView = rootView;
    this.videoInfoCardTitleTextView = videoInfoCardTitleTextView;
    this.videoInfoCardWeatherVideoView = videoInfoCardWeatherVideoView;
    this.videoInfoCardSatelliteCloudView = videoInfoCardSatelliteCloudView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherCardViewVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherCardViewVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; with a non-null parent it only supplies layout
    // parameters. addView attaches on request and needs a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.weather_card_view_video_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherCardViewVideoInfoBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.video_info_card_title_text_view;
      TextView videoInfoCardTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoCardTitleTextView == null) {
        break missingId;
      }

      id = R.id.video_info_card_weather_video_view;
      // The typed local casts the result, so a view with this id that is not an ImageView throws
      // ClassCastException rather than the missing-view exception.
      ImageView videoInfoCardWeatherVideoView = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoCardWeatherVideoView == null) {
        break missingId;
      }

      id = R.id.video_info_card_satellite_cloud_view;
      ImageView videoInfoCardSatelliteCloudView = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoCardSatelliteCloudView == null) {
        break missingId;
      }

      // This cast runs only once all three children are found; a root that is not a LinearLayout
      // throws ClassCastException.
      return new WeatherCardViewVideoInfoBinding((LinearLayout) rootView, videoInfoCardTitleTextView, videoInfoCardWeatherVideoView, videoInfoCardSatelliteCloudView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
