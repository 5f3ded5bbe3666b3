/*
 * Gives typed access to the views of the calendar guide install dialog layout, whose root is a
 * RelativeLayout. bind finds four required descendants by ID and uses the root itself as the
 * container view, so the binding holds the root twice, as rootView and as
 * calendarGuideDialogContainerView. Both inflate overloads end in bind, and all fields are final.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;

public final class CalendarGuideInstallDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView calendarGuideDialogCloseView;

  /**
   * Refers to the same object as rootView when built by bind, which assigns it from the root
   * rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout calendarGuideDialogContainerView;

  @NonNull
  public final ProgressBar calendarGuideDialogProgressBar;

  @NonNull
  public final TextView calendarGuideDialogProgressView;

  @NonNull
  public final TextView calendarGuideDialogStatusView;

  /**
   * Nothing here ties the container view to rootView; bind passes the same view for both, but a
   * direct caller may pass different ones.
   */
  public CalendarGuideInstallDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView calendarGuideDialogCloseView, @NonNull RelativeLayout calendarGuideDialogContainerView, @NonNull ProgressBar calendarGuideDialogProgressBar, @NonNull TextView calendarGuideDialogProgressView, @NonNull TextView calendarGuideDialogStatusView) {
    this.rootView = rootView;
    this.calendarGuideDialogCloseView = calendarGuideDialogCloseView;
    this.calendarGuideDialogContainerView = calendarGuideDialogContainerView;
    this.calendarGuideDialogProgressBar = calendarGuideDialogProgressBar;
    this.calendarGuideDialogProgressView = calendarGuideDialogProgressView;
    this.calendarGuideDialogStatusView = calendarGuideDialogStatusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarGuideInstallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarGuideInstallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the return value is the RelativeLayout root that bind expects;
    // attachment, if requested, follows.
    View root = inflater.inflate(R.layout.calendar_guide_install_dialog, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarGuideInstallDialogBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.calendar_guide_dialog_close_view;
      ImageView calendarGuideDialogCloseView = ViewBindings.findChildViewById(rootView, id);
      if (calendarGuideDialogCloseView == null) {
        break missingId;
      }

      // The root itself carries the container role, so there is no lookup and no null check; a
      // root that is not a RelativeLayout throws ClassCastException here, before the progress bar
      // is searched.
      RelativeLayout calendarGuideDialogContainerView = (RelativeLayout) rootView;

      id = R.id.calendar_guide_dialog_progress_bar;
      ProgressBar calendarGuideDialogProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (calendarGuideDialogProgressBar == null) {
        break missingId;
      }

      id = R.id.calendar_guide_dialog_progress_view;
      TextView calendarGuideDialogProgressView = ViewBindings.findChildViewById(rootView, id);
      if (calendarGuideDialogProgressView == null) {
        break missingId;
      }

      id = R.id.calendar_guide_dialog_status_view;
      TextView calendarGuideDialogStatusView = ViewBindings.findChildViewById(rootView, id);
      if (calendarGuideDialogStatusView == null) {
        break missingId;
      }

      return new CalendarGuideInstallDialogBinding((RelativeLayout) rootView, calendarGuideDialogCloseView, calendarGuideDialogContainerView, calendarGuideDialogProgressBar, calendarGuideDialogProgressView, calendarGuideDialogStatusView);
    }
    // Reached only by break; id is the ID of the first missing view, e.g.
    // calendar_guide_dialog_status_view if only that one is absent, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
