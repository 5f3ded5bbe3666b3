/*
 * Binds the weather_alert_dialog_layout views, rooted at a LinearLayout, to typed fields: a title
 * background ImageView, a title TextView, an AlignTextView for the content and a confirm TextView.
 * inflate creates the layout and passes the root to bind. bind resolves the four children by id
 * and then builds the binding, or throws a NullPointerException carrying the resource name of a
 * child it could not find.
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
import com.zalnevan.weather.common.widget.AlignTextView;

public final class WeatherAlertDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView weatherAlertDialogTitleBg;

  @NonNull
  public final TextView weatherAlertDialogTitleView;

  @NonNull
  public final AlignTextView weatherAlertDialogContentView;

  @NonNull
  public final TextView weatherAlertDialogConfirmView;

  /**
   * The parameters come in a different order from the fields: confirm, content, title background,
   * then title. A hand-written call must match that order, as bind does. Swapping the two TextView
   * arguments would still compile, and the title and confirm fields would then hold each other's
   * views.
   */
  public WeatherAlertDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView weatherAlertDialogConfirmView, @NonNull AlignTextView weatherAlertDialogContentView, @NonNull ImageView weatherAlertDialogTitleBg, @NonNull TextView weatherAlertDialogTitleView) {
    this.rootView = rootView;
    this.weatherAlertDialogTitleBg = weatherAlertDialogTitleBg;
    this.weatherAlertDialogTitleView = weatherAlertDialogTitleView;
    this.weatherAlertDialogContentView = weatherAlertDialogContentView;
    this.weatherAlertDialogConfirmView = weatherAlertDialogConfirmView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent provide layout parameters without
    // adding the view. The addView below then attaches the root only on request, so a null parent
    // with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.weather_alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherAlertDialogLayoutBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.weather_alert_dialog_title_bg;
      // Assigning to a typed local inserts a cast, so a view with this id but of another class
      // throws ClassCastException instead of taking the missing-view path.
      ImageView weatherAlertDialogTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (weatherAlertDialogTitleBg == null) {
        break missingId;
      }

      id = R.id.weather_alert_dialog_title_view;
      TextView weatherAlertDialogTitleView = ViewBindings.findChildViewById(rootView, id);
      if (weatherAlertDialogTitleView == null) {
        break missingId;
      }

      id = R.id.weather_alert_dialog_content_view;
      AlignTextView weatherAlertDialogContentView = ViewBindings.findChildViewById(rootView, id);
      if (weatherAlertDialogContentView == null) {
        break missingId;
      }

      id = R.id.weather_alert_dialog_confirm_view;
      TextView weatherAlertDialogConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (weatherAlertDialogConfirmView == null) {
        break missingId;
      }

      return new WeatherAlertDialogLayoutBinding((LinearLayout) rootView, weatherAlertDialogConfirmView, weatherAlertDialogContentView, weatherAlertDialogTitleBg, weatherAlertDialogTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
