/*
 * Binds the fragment_home layout, rooted at a FrameLayout, to fifteen typed descendant views.
 * These include a background container, a title bar holding two title groups with their icons and
 * text, and a FixedViewPager. inflate creates the tree and passes it to bind. bind looks up every
 * view by id, fails with a NullPointerException naming the first id it cannot find, and only then
 * builds the binding. Both title groups and all their children must be present for bind to
 * succeed.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.common.widget.FixedViewPager;
import com.zalnevan.weather.home.module.main.widget.WeatherTitleView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout homeWeatherBackgroundView;

  @NonNull
  public final ImageView ivRenderScript;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id, and callers get no
   * narrower type than View.
   */
  @NonNull
  public final View homeWeatherStatusView;

  /**
   * Both title groups below sit inside this bar, but bind finds them by id from the root, not
   * through this field.
   */
  @NonNull
  public final RelativeLayout homeWeatherTitleBar;

  @NonNull
  public final LinearLayout homeWeatherNormalTitleGroup;

  @NonNull
  public final ImageView homeWeatherMenuView;

  @NonNull
  public final WeatherTitleView homeWeatherTitleView;

  @NonNull
  public final ImageView homeWeatherTitleShareView;

  /**
   * Required like the normal title group. A layout that lacks this group or any of its four
   * children makes bind throw, even though the normal group is present.
   */
  @NonNull
  public final LinearLayout homeWeatherNewsTitleGroup;

  @NonNull
  public final ImageView homeWeatherNewsTitleBackView;

  @NonNull
  public final TextView homeWeatherNewsTitleCityView;

  @NonNull
  public final ImageView homeWeatherNewsTitleLocationView;

  @NonNull
  public final ImageView homeWeatherNewsTitleWeatherView;

  @NonNull
  public final TextView homeWeatherNewsTitleTempView;

  /**
   * Custom pager type. The cast happens at the lookup's assignment, so a plain view under this id
   * throws a ClassCastException there.
   */
  @NonNull
  public final FixedViewPager homeWeatherViewPager;

  /**
   * Assigns the fifteen views plus the root without checks. Parameters follow field order.
   */
  public FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout homeWeatherBackgroundView, @NonNull ImageView ivRenderScript, @NonNull View homeWeatherStatusView, @NonNull RelativeLayout homeWeatherTitleBar, @NonNull LinearLayout homeWeatherNormalTitleGroup, @NonNull ImageView homeWeatherMenuView, @NonNull WeatherTitleView homeWeatherTitleView, @NonNull ImageView homeWeatherTitleShareView, @NonNull LinearLayout homeWeatherNewsTitleGroup, @NonNull ImageView homeWeatherNewsTitleBackView, @NonNull TextView homeWeatherNewsTitleCityView, @NonNull ImageView homeWeatherNewsTitleLocationView, @NonNull ImageView homeWeatherNewsTitleWeatherView, @NonNull TextView homeWeatherNewsTitleTempView, @NonNull FixedViewPager homeWeatherViewPager) {
    this.rootView = rootView;
    this.homeWeatherBackgroundView = homeWeatherBackgroundView;
    this.ivRenderScript = ivRenderScript;
    this.homeWeatherStatusView = homeWeatherStatusView;
    this.homeWeatherTitleBar = homeWeatherTitleBar;
    this.homeWeatherNormalTitleGroup = homeWeatherNormalTitleGroup;
    this.homeWeatherMenuView = homeWeatherMenuView;
    this.homeWeatherTitleView = homeWeatherTitleView;
    this.homeWeatherTitleShareView = homeWeatherTitleShareView;
    this.homeWeatherNewsTitleGroup = homeWeatherNewsTitleGroup;
    this.homeWeatherNewsTitleBackView = homeWeatherNewsTitleBackView;
    this.homeWeatherNewsTitleCityView = homeWeatherNewsTitleCityView;
    this.homeWeatherNewsTitleLocationView = homeWeatherNewsTitleLocationView;
    this.homeWeatherNewsTitleWeatherView = homeWeatherNewsTitleWeatherView;
    this.homeWeatherNewsTitleTempView = homeWeatherNewsTitleTempView;
    this.homeWeatherViewPager = homeWeatherViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent; the returned tree is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout's own FrameLayout root, not parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The final cast needs a FrameLayout root, or it throws a ClassCastException. The lookups search
   * the views below rootView only.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    // A break leaves id at the failed lookup's id and skips straight to the error path.
    missingId: {
      // Lookups run in field order, background view first. That order decides which id is reported
      // when more than one is missing.
      id = R.id.home_weather_background_view;
      FrameLayout homeWeatherBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (homeWeatherBackgroundView == null) {
        break missingId;
      }

      id = R.id.iv_render_script;
      ImageView ivRenderScript = ViewBindings.findChildViewById(rootView, id);
      if (ivRenderScript == null) {
        break missingId;
      }

      id = R.id.home_weather_status_view;
      // The only lookup typed as plain View, so any class of view with this id passes.
      View homeWeatherStatusView = ViewBindings.findChildViewById(rootView, id);
      if (homeWeatherStatusView == null) {
        break missingId;
      }

      id = R.id.home_weather_title_bar;
      RelativeLayout homeWeatherTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (homeWeatherTitleBar == null) {
        break missingId;
      }

      id = R.id.home_weather_normal_title_group;
      LinearLayout homeWeatherNormalTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (homeWeatherNormalTitleGroup == null) {
        break missingId;
      }

      id = R.id.home_weather_menu_view;
      ImageView homeWeatherMenuView = ViewBindings.findChildViewById(rootView, id);
      if (homeWeatherMenuView == null) {
        break missingId;
      }

      id = R.id.home_weather_title_view;
      WeatherTitleView homeWeatherTitleView = ViewBindings.findChildViewById(rootView, id);
      if (homeWeatherTitleView == null) {
        break missingId;
      }

      id = R.id.home_weather_title_share_view;
      ImageView homeWeatherTitleShareView = ViewBindings.findChildViewById(rootView, id);
      if (homeWeatherTitleShareView == null) {
        break missingId;
      }

      id = R.id.home_weather_news_title_group;
      LinearLayout homeWeatherNewsTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (homeWeatherNewsTitleGroup == null) {
        break missingId;
      }

      id = R.id.home_weather_news_title_back_view;
      ImageView homeWeatherNewsTitleBackView = ViewBindings.findChildViewById(rootView, id);
      if (homeWeatherNewsTitleBackView == null) {
        break missingId;
      }

      id = R.id.home_weather_news_title_city_view;
      TextView homeWeatherNewsTitleCityView = ViewBindings.findChildViewById(rootView, id);
      if (homeWeatherNewsTitleCityView == null) {
        break missingId;
      }

      id = R.id.home_weather_news_title_location_view;
      ImageView homeWeatherNewsTitleLocationView = ViewBindings.findChildViewById(rootView, id);
      if (homeWeatherNewsTitleLocationView == null) {
        break missingId;
      }

      id = R.id.home_weather_news_title_weather_view;
      ImageView homeWeatherNewsTitleWeatherView = ViewBindings.findChildViewById(rootView, id);
      if (homeWeatherNewsTitleWeatherView == null) {
        break missingId;
      }

      id = R.id.home_weather_news_title_temp_view;
      TextView homeWeatherNewsTitleTempView = ViewBindings.findChildViewById(rootView, id);
      if (homeWeatherNewsTitleTempView == null) {
        break missingId;
      }

      id = R.id.home_weather_view_pager;
      FixedViewPager homeWeatherViewPager = ViewBindings.findChildViewById(rootView, id);
      if (homeWeatherViewPager == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. Arguments must match constructor order,
      // because several share ImageView or TextView and a swap would still compile.
      return new FragmentHomeBinding((FrameLayout) rootView, homeWeatherBackgroundView, ivRenderScript, homeWeatherStatusView, homeWeatherTitleBar, homeWeatherNormalTitleGroup, homeWeatherMenuView, homeWeatherTitleView, homeWeatherTitleShareView, homeWeatherNewsTitleGroup, homeWeatherNewsTitleBackView, homeWeatherNewsTitleCityView, homeWeatherNewsTitleLocationView, homeWeatherNewsTitleWeatherView, homeWeatherNewsTitleTempView, homeWeatherViewPager);
    }
    // Converts the id of the failed lookup into its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
