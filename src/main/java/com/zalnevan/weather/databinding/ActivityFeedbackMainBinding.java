/*
 * Binds the activity_feedback_main layout: a LinearLayout root plus seven child views, among them
 * two EditText fields and a FeedbackEditView from the feedback widget package. inflate creates the
 * layout and passes its root to bind, which looks the seven ids up in order and either builds the
 * binding through the constructor or throws, naming the first absent id. The binding stores view
 * references only and keeps no other state.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;
import com.zalnevan.feedback.widget.FeedbackEditView;

public final class ActivityFeedbackMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusView;

  @NonNull
  public final ImageView feedbackBackView;

  @NonNull
  public final TextView feedbackMineView;

  /**
   * The two EditText fields are looked up content first, then contact, so if both are missing only
   * feedback_content_edit is reported.
   */
  @NonNull
  public final EditText feedbackContentEdit;

  @NonNull
  public final EditText feedbackContactEdit;

  /**
   * Typed as FeedbackEditView, so the view at feedback_edit_view must be that class or a subclass;
   * a plain EditText there fails with a ClassCastException in bind rather than yielding null.
   */
  @NonNull
  public final FeedbackEditView feedbackEditView;

  @NonNull
  public final TextView feedbackContactRowView;

  public ActivityFeedbackMainBinding(@NonNull LinearLayout rootView, @NonNull View statusView, @NonNull ImageView feedbackBackView, @NonNull TextView feedbackMineView, @NonNull EditText feedbackContentEdit, @NonNull EditText feedbackContactEdit, @NonNull FeedbackEditView feedbackEditView, @NonNull TextView feedbackContactRowView) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.feedbackBackView = feedbackBackView;
    this.feedbackMineView = feedbackMineView;
    this.feedbackContentEdit = feedbackContentEdit;
    this.feedbackContactEdit = feedbackContactEdit;
    this.feedbackEditView = feedbackEditView;
    this.feedbackContactRowView = feedbackContactRowView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only; attaching is done by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackMainBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.feedback_back_view;
      ImageView feedbackBackView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBackView == null) {
        break missingId;
      }

      id = R.id.feedback_mine_view;
      TextView feedbackMineView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackMineView == null) {
        break missingId;
      }

      id = R.id.feedback_content_edit;
      EditText feedbackContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContentEdit == null) {
        break missingId;
      }

      id = R.id.feedback_contact_edit;
      EditText feedbackContactEdit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContactEdit == null) {
        break missingId;
      }

      id = R.id.feedback_edit_view;
      FeedbackEditView feedbackEditView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEditView == null) {
        break missingId;
      }

      id = R.id.feedback_contact_row_view;
      TextView feedbackContactRowView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContactRowView == null) {
        break missingId;
      }

      // Reached only after all seven child lookups returned non-null; the root must also be a
      // LinearLayout for this cast to succeed.
      return new ActivityFeedbackMainBinding((LinearLayout) rootView, statusView, feedbackBackView, feedbackMineView, feedbackContentEdit, feedbackContactEdit, feedbackEditView, feedbackContactRowView);
    }
    // For example, a layout missing feedback_contact_row_view passes six lookups and throws with a
    // message ending in id/feedback_contact_row_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
