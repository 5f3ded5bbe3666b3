/*
 * Binds the views of the time_select_picker layout, rooted at a LinearLayout, to typed fields so
 * callers can reach them without their own lookups. inflate builds the layout and hands its root
 * to bind. bind finds four required children, two TextViews and two KiiSectionPicker<NamedItem>
 * views, and either returns a binding holding all of them or throws.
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
import app.model.NamedItem;
import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.common.picker.KiiSectionPicker;

public final class TimeSelectPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * b holds the child bound from time_select_picker_cancel_view and c the one from
   * time_select_picker_confirm_view; like every field here, each is set once in the constructor
   * and never changes.
   */
  @NonNull
  public final TextView b;

  @NonNull
  public final TextView c;

  /**
   * d is bound from time_select_picker_hour_view and e from time_select_picker_minute_view, and
   * both share the KiiSectionPicker<NamedItem> type.
   */
  @NonNull
  public final KiiSectionPicker<NamedItem> d;

  @NonNull
  public final KiiSectionPicker<NamedItem> e;

  public TimeSelectPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView b, @NonNull TextView c, @NonNull KiiSectionPicker<NamedItem> d, @NonNull KiiSectionPicker<NamedItem> e) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSelectPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSelectPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a non-null parent still
    // supplies its layout parameters. addView then attaches only on request, so attachToParent
    // true with a null parent ends in a NullPointerException there.
    View root = inflater.inflate(R.layout.time_select_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSelectPickerBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.time_select_picker_cancel_view;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.time_select_picker_confirm_view;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.time_select_picker_hour_view;
      KiiSectionPicker<NamedItem> d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.time_select_picker_minute_view;
      KiiSectionPicker<NamedItem> e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new TimeSelectPickerBinding((LinearLayout) rootView, b, c, d, e);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
