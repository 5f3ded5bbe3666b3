/*
 * Binds the activity_web_view layout to typed fields: a status view, a back image, a title
 * TextView, a ProgressBar and an Android WebView. The inflate overloads build the tree and pass
 * its root to bind. bind checks all five children in order, throws NullPointerException naming the
 * first one missing, and casts the root to LinearLayout. The class only holds references; loading
 * pages and updating the progress bar are left to callers.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusView;

  @NonNull
  public final ImageView webBackView;

  @NonNull
  public final TextView webTitleView;

  @NonNull
  public final ProgressBar webProgressBar;

  /**
   * The WebView is kept as found in the tree; this class sets no settings or clients on it.
   */
  @NonNull
  public final WebView webView;

  public ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull View statusView, @NonNull ImageView webBackView, @NonNull TextView webTitleView, @NonNull ProgressBar webProgressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.webBackView = webBackView;
    this.webTitleView = webTitleView;
    this.webProgressBar = webProgressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    // id tracks the lookup in progress, so the code after this block always reports the view that
    // came back null.
    missingId: {
      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.web_back_view;
      ImageView webBackView = ViewBindings.findChildViewById(rootView, id);
      if (webBackView == null) {
        break missingId;
      }

      id = R.id.web_title_view;
      TextView webTitleView = ViewBindings.findChildViewById(rootView, id);
      if (webTitleView == null) {
        break missingId;
      }

      id = R.id.web_progress_bar;
      ProgressBar webProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webProgressBar == null) {
        break missingId;
      }

      // The WebView is looked up last, so a tree missing it reports it only after the four other
      // views were found.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityWebViewBinding((LinearLayout) rootView, statusView, webBackView, webTitleView, webProgressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if web_progress_bar is absent, id holds R.id.web_progress_bar and the message ends
    // with package:id/web_progress_bar, and the WebView lookup is never made.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
