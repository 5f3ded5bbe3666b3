/*
 * Inflates self_push_ad_view and wraps its root without any id lookup. Failure can come only from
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
 * Holds no child view references; its constructor takes only the root.
 */
public final class SelfPushAdViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public SelfPushAdViewBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SelfPushAdViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.self_push_ad_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires a FrameLayout root; any other root type throws ClassCastException.
        return new SelfPushAdViewBinding((FrameLayout) root);
    }
}
