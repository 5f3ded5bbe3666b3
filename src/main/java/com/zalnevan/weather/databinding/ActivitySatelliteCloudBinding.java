/*
 * Binds the activity_satellite_cloud layout to sixteen typed fields: a status holder, back and
 * title views, a FrameLayout map container, zoom and locate buttons, location and refresh
 * indicators with matching ProgressBars, a detail text, an intensity image, and two app-specific
 * views. The inflate overloads build the tree and pass its root to bind. bind looks up every child
 * in a fixed order, throws NullPointerException naming the first one it cannot find, and only then
 * casts the root to LinearLayout and builds the instance. The fields are final, so one instance
 * always refers to the tree it was bound to.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.module.cloud.widget.SatelliteCloudControlView;
import com.zalnevan.weather.module.cloud.widget.SatelliteCloudRainfallDetailView;

public final class ActivitySatelliteCloudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under satellite_cloud_status_view_holder is accepted.
   */
  @NonNull
  public final View satelliteCloudStatusViewHolder;

  @NonNull
  public final ImageView satelliteCloudBackView;

  @NonNull
  public final TextView satelliteCloudTitleView;

  /**
   * A FrameLayout container; this class fills nothing into it.
   */
  @NonNull
  public final FrameLayout satelliteCloudMapContainer;

  /**
   * The zoom in, zoom out and locate controls are ImageViews, not Buttons, so click handling must
   * be set on them by callers.
   */
  @NonNull
  public final ImageView satelliteCloudZoomInButton;

  @NonNull
  public final ImageView satelliteCloudZoomOutButton;

  @NonNull
  public final ImageView satelliteCloudLocateButton;

  @NonNull
  public final ImageView satelliteCloudLocationView;

  /**
   * The location and refresh each pair an ImageView with a ProgressBar; this class sets no
   * visibility on either, so switching between them is left to callers.
   */
  @NonNull
  public final ProgressBar satelliteCloudLocationLoadingView;

  /**
   * Although named a button, this is a LinearLayout; code that treats it as a Button would fail to
   * compile against this field.
   */
  @NonNull
  public final LinearLayout satelliteCloudRefreshButton;

  @NonNull
  public final ImageView satelliteCloudRefreshView;

  @NonNull
  public final ProgressBar satelliteCloudRefreshLoadingView;

  @NonNull
  public final TextView satelliteCloudDetailView;

  @NonNull
  public final ImageView satelliteCloudRainfallIntensityIndView;

  /**
   * SatelliteCloudControlView and SatelliteCloudRainfallDetailView are app widgets; the views
   * under their ids must be those classes or the assignments in bind throw ClassCastException.
   */
  @NonNull
  public final SatelliteCloudControlView satelliteCloudRainfallControlView;

  @NonNull
  public final SatelliteCloudRainfallDetailView satelliteCloudRainfallDetailView;

  /**
   * The seventeen arguments are positional and several share a type, so callers building an
   * instance directly must keep this order; bind does so.
   */
  public ActivitySatelliteCloudBinding(@NonNull LinearLayout rootView, @NonNull View satelliteCloudStatusViewHolder, @NonNull ImageView satelliteCloudBackView, @NonNull TextView satelliteCloudTitleView, @NonNull FrameLayout satelliteCloudMapContainer, @NonNull ImageView satelliteCloudZoomInButton, @NonNull ImageView satelliteCloudZoomOutButton, @NonNull ImageView satelliteCloudLocateButton, @NonNull ImageView satelliteCloudLocationView, @NonNull ProgressBar satelliteCloudLocationLoadingView, @NonNull LinearLayout satelliteCloudRefreshButton, @NonNull ImageView satelliteCloudRefreshView, @NonNull ProgressBar satelliteCloudRefreshLoadingView, @NonNull TextView satelliteCloudDetailView, @NonNull ImageView satelliteCloudRainfallIntensityIndView, @NonNull SatelliteCloudControlView satelliteCloudRainfallControlView, @NonNull SatelliteCloudRainfallDetailView satelliteCloudRainfallDetailView) {
    this.rootView = rootView;
    this.satelliteCloudStatusViewHolder = satelliteCloudStatusViewHolder;
    this.satelliteCloudBackView = satelliteCloudBackView;
    this.satelliteCloudTitleView = satelliteCloudTitleView;
    this.satelliteCloudMapContainer = satelliteCloudMapContainer;
    this.satelliteCloudZoomInButton = satelliteCloudZoomInButton;
    this.satelliteCloudZoomOutButton = satelliteCloudZoomOutButton;
    this.satelliteCloudLocateButton = satelliteCloudLocateButton;
    this.satelliteCloudLocationView = satelliteCloudLocationView;
    this.satelliteCloudLocationLoadingView = satelliteCloudLocationLoadingView;
    this.satelliteCloudRefreshButton = satelliteCloudRefreshButton;
    this.satelliteCloudRefreshView = satelliteCloudRefreshView;
    this.satelliteCloudRefreshLoadingView = satelliteCloudRefreshLoadingView;
    this.satelliteCloudDetailView = satelliteCloudDetailView;
    this.satelliteCloudRainfallIntensityIndView = satelliteCloudRainfallIntensityIndView;
    this.satelliteCloudRainfallControlView = satelliteCloudRainfallControlView;
    this.satelliteCloudRainfallDetailView = satelliteCloudRainfallDetailView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySatelliteCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySatelliteCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; attaching
    // stays off here and happens through addView when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_satellite_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySatelliteCloudBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    // id is reassigned before each lookup, so when a break exits this block it holds the id that
    // came back null; falling out of the block without a break is impossible because the block
    // ends in a return.
    missingId: {
      id = R.id.satellite_cloud_status_view_holder;
      View satelliteCloudStatusViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (satelliteCloudStatusViewHolder == null) {
        break missingId;
      }

      id = R.id.satellite_cloud_back_view;
      ImageView satelliteCloudBackView = ViewBindings.findChildViewById(rootView, id);
      if (satelliteCloudBackView == null) {
        break missingId;
      }

      id = R.id.satellite_cloud_title_view;
      TextView satelliteCloudTitleView = ViewBindings.findChildViewById(rootView, id);
      if (satelliteCloudTitleView == null) {
        break missingId;
      }

      // Lookups search below rootView by id, so the root's own id does not count as one of these
      // children.
      id = R.id.satellite_cloud_map_container;
      FrameLayout satelliteCloudMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (satelliteCloudMapContainer == null) {
        break missingId;
      }

      id = R.id.satellite_cloud_zoom_in_button;
      ImageView satelliteCloudZoomInButton = ViewBindings.findChildViewById(rootView, id);
      if (satelliteCloudZoomInButton == null) {
        break missingId;
      }

      id = R.id.satellite_cloud_zoom_out_button;
      ImageView satelliteCloudZoomOutButton = ViewBindings.findChildViewById(rootView, id);
      if (satelliteCloudZoomOutButton == null) {
        break missingId;
      }

      id = R.id.satellite_cloud_locate_button;
      ImageView satelliteCloudLocateButton = ViewBindings.findChildViewById(rootView, id);
      if (satelliteCloudLocateButton == null) {
        break missingId;
      }

      id = R.id.satellite_cloud_location_view;
      ImageView satelliteCloudLocationView = ViewBindings.findChildViewById(rootView, id);
      if (satelliteCloudLocationView == null) {
        break missingId;
      }

      // Each loading ProgressBar is looked up right after its matching image, so a tree missing
      // both reports the image, the earlier one.
      id = R.id.satellite_cloud_location_loading_view;
      ProgressBar satelliteCloudLocationLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (satelliteCloudLocationLoadingView == null) {
        break missingId;
      }

      id = R.id.satellite_cloud_refresh_button;
      LinearLayout satelliteCloudRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (satelliteCloudRefreshButton == null) {
        break missingId;
      }

      id = R.id.satellite_cloud_refresh_view;
      ImageView satelliteCloudRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (satelliteCloudRefreshView == null) {
        break missingId;
      }

      id = R.id.satellite_cloud_refresh_loading_view;
      ProgressBar satelliteCloudRefreshLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (satelliteCloudRefreshLoadingView == null) {
        break missingId;
      }

      id = R.id.satellite_cloud_detail_view;
      TextView satelliteCloudDetailView = ViewBindings.findChildViewById(rootView, id);
      if (satelliteCloudDetailView == null) {
        break missingId;
      }

      id = R.id.satellite_cloud_rainfall_intensity_ind_view;
      ImageView satelliteCloudRainfallIntensityIndView = ViewBindings.findChildViewById(rootView, id);
      if (satelliteCloudRainfallIntensityIndView == null) {
        break missingId;
      }

      // A view with this id of some other class throws ClassCastException at the assignment, not
      // the missing-id exception.
      id = R.id.satellite_cloud_rainfall_control_view;
      SatelliteCloudControlView satelliteCloudRainfallControlView = ViewBindings.findChildViewById(rootView, id);
      if (satelliteCloudRainfallControlView == null) {
        break missingId;
      }

      id = R.id.satellite_cloud_rainfall_detail_view;
      SatelliteCloudRainfallDetailView satelliteCloudRainfallDetailView = ViewBindings.findChildViewById(rootView, id);
      if (satelliteCloudRainfallDetailView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivitySatelliteCloudBinding((LinearLayout) rootView, satelliteCloudStatusViewHolder, satelliteCloudBackView, satelliteCloudTitleView, satelliteCloudMapContainer, satelliteCloudZoomInButton, satelliteCloudZoomOutButton, satelliteCloudLocateButton, satelliteCloudLocationView, satelliteCloudLocationLoadingView, satelliteCloudRefreshButton, satelliteCloudRefreshView, satelliteCloudRefreshLoadingView, satelliteCloudDetailView, satelliteCloudRainfallIntensityIndView, satelliteCloudRainfallControlView, satelliteCloudRainfallDetailView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the zoom in button is found but satellite_cloud_zoom_out_button is not, the
    // method stops there, id holds R.id.satellite_cloud_zoom_out_button, and the message ends with
    // package:id/satellite_cloud_zoom_out_button; the nine later lookups are never made.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
