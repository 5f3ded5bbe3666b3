/*
 * Binds the views of the activity_feedback_mine layout to typed final fields, so callers reach
 * them without their own id lookups. A caller either uses an inflate overload, which builds the
 * tree and passes its root to bind, or calls bind on a tree it already has. bind looks up four
 * child views, aborts with an exception naming the first one it cannot find, and otherwise casts
 * the root to LinearLayout and stores all five views in one instance.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;
import com.zalnevan.feedback.widget.FeedbackLoadView;

public final class ActivityFeedbackMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusView;

  @NonNull
  public final ImageView feedbackMineBackView;

  @NonNull
  public final FeedbackLoadView feedbackMineLoadView;

  @NonNull
  public final LinearLayout feedbackMineListView;

  public ActivityFeedbackMineBinding(@NonNull LinearLayout rootView, @NonNull View statusView, @NonNull ImageView feedbackMineBackView, @NonNull FeedbackLoadView feedbackMineLoadView, @NonNull LinearLayout feedbackMineListView) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.feedbackMineBackView = feedbackMineBackView;
    this.feedbackMineLoadView = feedbackMineLoadView;
    this.feedbackMineListView = feedbackMineListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build the root's layout params; the
    // literal false stops the inflater from attaching. Any attaching happens in the next step, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_feedback_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackMineBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the view that
    // came back null; the return inside the block runs only after all four lookups succeed.
    missingId: {
      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.feedback_mine_back_view;
      ImageView feedbackMineBackView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackMineBackView == null) {
        break missingId;
      }

      id = R.id.feedback_mine_load_view;
      FeedbackLoadView feedbackMineLoadView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackMineLoadView == null) {
        break missingId;
      }

      id = R.id.feedback_mine_list_view;
      LinearLayout feedbackMineListView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackMineListView == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound tree's root is not a LinearLayout.
      return new ActivityFeedbackMineBinding((LinearLayout) rootView, statusView, feedbackMineBackView, feedbackMineLoadView, feedbackMineListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if status_view is found but feedback_mine_back_view is not, id still holds
    // R.id.feedback_mine_back_view and the message ends with its full name in the form
    // package:id/feedback_mine_back_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
