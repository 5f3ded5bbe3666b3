package com.zalnevan.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding. rootLayout is public and not final, and getRoot reads it on every call.
 */
public final class ViewLayoutRefreshHeaderBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootLayout;

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
