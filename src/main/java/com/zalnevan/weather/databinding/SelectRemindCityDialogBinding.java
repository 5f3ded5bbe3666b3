package com.zalnevan.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SelectRemindCityDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView cityRecyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * titleText and subtitleText are both TextView and sit next to each other. Swapping them
     * compiles but binds each field to the other view.
     */
    public SelectRemindCityDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull RecyclerView cityRecyclerView) {
        this.rootView = rootView;
        this.cityRecyclerView = cityRecyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
