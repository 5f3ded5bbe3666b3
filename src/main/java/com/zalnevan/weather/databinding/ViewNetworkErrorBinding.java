/*
 * Binds the network-error view. bind requires a description text, an image and a retry button
 * under the root, but keeps only the retry button. It uses nested ifs rather than a labeled block,
 * so id still ends at the first lookup that failed. inflate creates the tree unattached and
 * delegates to bind.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnevan.dragonflyweather.R;

/**
 * 网络异常视图绑定。
 */
public final class ViewNetworkErrorBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * The same object as rootView, because bind passes the root for both parameters.
     */
    @NonNull
    public final RelativeLayout containerLayout;

    /**
     * Holds the view found under view_network_error_retry_button, also reachable as
     * networkErrorRetryView.
     */
    @NonNull
    public final TextView retryButton;

    /**
     * The retry button under the name the callers use.
     */
    @NonNull
    public final TextView networkErrorRetryView;

    public ViewNetworkErrorBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout containerLayout, @NonNull TextView retryButton) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.retryButton = retryButton;
        this.networkErrorRetryView = retryButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNetworkErrorBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException even when all children exist.
        RelativeLayout containerLayout = (RelativeLayout) rootView;
        // Each successful check moves id on to the next lookup. For example, a missing image
        // leaves id at view_network_error_image_view.
        int id = R.id.view_network_error_desc_view;
        TextView descView = ViewBindings.findChildViewById(rootView, id);
        if (descView != null) {
            id = R.id.view_network_error_image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.view_network_error_retry_button;
                TextView retryButton = ViewBindings.findChildViewById(rootView, id);
                if (retryButton != null) {
                    // Only the retry button is stored; the description and image lookups only
                    // decide whether binding succeeds.
                    return new ViewNetworkErrorBinding(containerLayout, containerLayout, retryButton);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take layout params from parent
        // without being added.
        View root = inflater.inflate(R.layout.view_network_error, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
