/*
 * Binds the activity_home_page layout, whose root is a DrawerLayout, to typed fields for the
 * drawer and two FrameLayout containers. The inflate overloads build the tree and pass its root to
 * bind. bind takes the drawer from the root itself and looks up only the two containers. As a
 * result, homePageDrawerLayout and the value of getRoot are the same object.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;

public final class ActivityHomePageBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Holds the same reference as rootView, exposed as a public field.
   */
  @NonNull
  public final DrawerLayout homePageDrawerLayout;

  @NonNull
  public final FrameLayout homePageTabContainer;

  @NonNull
  public final FrameLayout homePageMenuContainer;

  public ActivityHomePageBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout homePageDrawerLayout, @NonNull FrameLayout homePageTabContainer, @NonNull FrameLayout homePageMenuContainer) {
    this.rootView = rootView;
    this.homePageDrawerLayout = homePageDrawerLayout;
    this.homePageTabContainer = homePageTabContainer;
    this.homePageMenuContainer = homePageMenuContainer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView only when asked means a null parent is
    // allowed unless attachToParent is true, in which case addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomePageBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      // No lookup is made for the drawer because it is the root; a root of another type throws
      // ClassCastException here, before id is set, so this case never reaches the missing-id
      // message.
      DrawerLayout homePageDrawerLayout = (DrawerLayout) rootView;

      id = R.id.home_page_tab_container;
      FrameLayout homePageTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (homePageTabContainer == null) {
        break missingId;
      }

      id = R.id.home_page_menu_container;
      FrameLayout homePageMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (homePageMenuContainer == null) {
        break missingId;
      }

      return new ActivityHomePageBinding((DrawerLayout) rootView, homePageDrawerLayout, homePageTabContainer, homePageMenuContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the tab container is found but the menu container is not, id holds
    // R.id.home_page_menu_container and that resource's full name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
