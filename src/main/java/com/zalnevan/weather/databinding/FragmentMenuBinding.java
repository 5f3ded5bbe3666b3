/*
 * Binds the menu layout's required children to typed fields for a root that the caller has already
 * inflated. There is no inflate method, so bind is the only factory. bind looks up six children by
 * id, stopping with a NullPointerException that names the first missing id, and passes them to the
 * constructor. The constructor stores each of the six under a short name and again under its
 * id-derived name, and both names refer to the same view object.
 */
package com.zalnevan.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.home.module.menu.widget.MenuRecyclerView;

public final class FragmentMenuBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Holds the view found under menu_top_back_view, the same object as menuTopBackView.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * Holds the view found under menu_bottom_setting_view, the same object as
     * menuBottomSettingView.
     */
    @NonNull
    public final FrameLayout leftContainer;

    @NonNull
    public final MenuRecyclerView menuRecyclerView;

    /**
     * Holds the view found under menu_middle_add_city_view, the same object as
     * menuMiddleAddCityView.
     */
    @NonNull
    public final FrameLayout rightContainer;

    /**
     * Holds the view found under menu_status_view_placeholder, the same object as
     * menuStatusViewPlaceholder.
     */
    @NonNull
    public final View shadowView;

    /**
     * Holds the view found under menu_top_edit_button, the same object as menuTopEditButton.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final View topDivider;

    /**
     * The same views under the names of their ids, which the callers use.
     */
    @NonNull
    public final FrameLayout menuBottomSettingView;

    @NonNull
    public final FrameLayout menuMiddleAddCityView;

    @NonNull
    public final MenuRecyclerView menuMiddleCityRecyclerView;

    @NonNull
    public final View menuStatusViewPlaceholder;

    @NonNull
    public final ImageView menuTopBackView;

    @NonNull
    public final TextView menuTopEditButton;

    /**
     * bind passes the bottom-setting container into leftContainer and the add-city container into
     * rightContainer. Both have the same type, so swapping them still compiles but exchanges the
     * two views under every name.
     */
    public FragmentMenuBinding(@NonNull RelativeLayout rootView, @NonNull View topDivider,
            @NonNull FrameLayout leftContainer, @NonNull FrameLayout rightContainer,
            @NonNull MenuRecyclerView menuRecyclerView, @NonNull View shadowView,
            @NonNull ImageView iconImage, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.topDivider = topDivider;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.menuRecyclerView = menuRecyclerView;
        this.shadowView = shadowView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        // Each alias is assigned from its short-name parameter, so for example
        // menuBottomSettingView and leftContainer hold the identical object.
        this.menuBottomSettingView = leftContainer;
        this.menuMiddleAddCityView = rightContainer;
        this.menuMiddleCityRecyclerView = menuRecyclerView;
        this.menuStatusViewPlaceholder = shadowView;
        this.menuTopBackView = iconImage;
        this.menuTopEditButton = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the RelativeLayout that bind cast from the view it was given.
        return rootView;
    }

    @NonNull
    public static FragmentMenuBinding bind(@NonNull View rootView) {
        // The views are looked up in turn; the first one missing is named in the exception.
        int id;
        // A break leaves id at the failed lookup. For example, if menu_top_edit_button is absent,
        // the first two lookups succeed and the message names that third id.
        missingId: {
            id = R.id.menu_status_view_placeholder;
            View menuStatusViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (menuStatusViewPlaceholder == null) {
                break missingId;
            }

            id = R.id.menu_top_back_view;
            ImageView menuTopBackView = ViewBindings.findChildViewById(rootView, id);
            if (menuTopBackView == null) {
                break missingId;
            }

            id = R.id.menu_top_edit_button;
            TextView menuTopEditButton = ViewBindings.findChildViewById(rootView, id);
            if (menuTopEditButton == null) {
                break missingId;
            }

            id = R.id.menu_middle_city_recycler_view;
            MenuRecyclerView menuMiddleCityRecyclerView =
                    ViewBindings.findChildViewById(rootView, id);
            if (menuMiddleCityRecyclerView == null) {
                break missingId;
            }

            id = R.id.menu_middle_add_city_view;
            FrameLayout menuMiddleAddCityView = ViewBindings.findChildViewById(rootView, id);
            if (menuMiddleAddCityView == null) {
                break missingId;
            }

            id = R.id.menu_bottom_setting_view;
            FrameLayout menuBottomSettingView = ViewBindings.findChildViewById(rootView, id);
            if (menuBottomSettingView == null) {
                break missingId;
            }

            // The layout holds no view for topDivider.
            return new FragmentMenuBinding((RelativeLayout) rootView, null,
                    menuBottomSettingView, menuMiddleAddCityView, menuMiddleCityRecyclerView,
                    menuStatusViewPlaceholder, menuTopBackView, menuTopEditButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
