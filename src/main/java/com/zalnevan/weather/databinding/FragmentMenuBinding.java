package com.zalnevan.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalnevan.weather.home.module.menu.widget.MenuRecyclerView;

/**
 * View binding for the menu fragment. Every view field is final and set once in the constructor.
 */
public final class FragmentMenuBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final FrameLayout leftContainer;

    @NonNull
    public final MenuRecyclerView menuRecyclerView;

    @NonNull
    public final FrameLayout rightContainer;

    @NonNull
    public final View shadowView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View topDivider;

    /**
     * Parameter order is not field order. leftContainer and rightContainer are both FrameLayout,
     * and topDivider and shadowView are both plain View, so a swapped pair still compiles.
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
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
