/*
 * Gives typed access to the six views of the activity_fifteen_days layout. The parentless inflate
 * passes its result to bind, which finds each child by id and throws naming the first one absent.
 * bind also accepts a view tree inflated elsewhere, provided its root is a LinearLayout.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.common.widget.FixedViewPager;
import com.zalnevan.weather.home.module.fifteen.widget.FifteenSlidingTabLayout;

/**
 * 十五天天气
 */
public final class ActivityFifteenDaysBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  /**
   * Looked up by id tab_layout; the result is cast on assignment, so a view of another class under
   * that id fails with ClassCastException in bind.
   */
  @NonNull
  public final FifteenSlidingTabLayout tabLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final TextView cityText;

  /**
   * Looked up by id view_pager and typed as FixedViewPager.
   */
  @NonNull
  public final FixedViewPager viewPager;

  /**
   * Each argument is stored once; unlike the bindings that have id-based aliases, the field names
   * here match the ids.
   */
  public ActivityFifteenDaysBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull FifteenSlidingTabLayout tabLayout, @NonNull View divider,
      @NonNull ImageView locationImage, @NonNull TextView cityText,
      @NonNull FixedViewPager viewPager) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.tabLayout = tabLayout;
    this.divider = divider;
    this.locationImage = locationImage;
    this.cityText = cityText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFifteenDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root without layout params from a parent; there is no overload
    // that takes a parent.
    return bind(inflater.inflate(R.layout.activity_fifteen_days, null, false));
  }

  @NonNull
  public static ActivityFifteenDaysBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    // A failed lookup breaks out past the return with id still holding the id not found.
    missingId: {
      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      FifteenSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.location_image;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.city_text;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      FixedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      return new ActivityFifteenDaysBinding((LinearLayout) rootView, backImage, tabLayout, divider,
          locationImage, cityText, viewPager);
    }
    // The id is turned into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
