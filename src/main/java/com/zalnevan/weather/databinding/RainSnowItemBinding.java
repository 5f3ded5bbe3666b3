/*
 * Inflates rain_snow_item and wraps its root without any id lookup. Failure can come only from
 * inflation, from a root that is not a FrameLayout, or from a null parent when attachToParent is
 * true.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnevan.dragonflyweather.R;

/**
 * Binding with no child view fields; its constructor takes only the root.
 */
public final class RainSnowItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public RainSnowItemBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static RainSnowItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rain_snow_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires a FrameLayout root; any other root type throws ClassCastException.
        return new RainSnowItemBinding((FrameLayout) root);
    }
}
