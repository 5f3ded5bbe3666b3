/*
 * Binds the news-flow layout: a sliding tab strip, a shadow view, a fixed view pager and a
 * floating refresh view. inflate creates the tree unattached and calls bind. bind finds the four
 * children under tab_layout, shadow_view, view_pager and refresh_view and passes them to the
 * constructor. Each field holds exactly one found view, with no second name. A missing child ends
 * binding with a NullPointerException that names its id.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.common.widget.FixedViewPager;
import com.zalnevan.weather.home.news.widget.FloatingRefreshView;

public final class FragmentNewsFlowBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FloatingRefreshView refreshView;

    @NonNull
    public final View shadowView;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final FixedViewPager viewPager;

    /**
     * The parameter order (shadow, refresh, tab, pager) differs from the lookup order, and bind's
     * return matches this signature.
     */
    public FragmentNewsFlowBinding(@NonNull RelativeLayout rootView,
            @NonNull View shadowView, @NonNull FloatingRefreshView refreshView,
            @NonNull SlidingTabLayout tabLayout, @NonNull FixedViewPager viewPager) {
        this.rootView = rootView;
        this.refreshView = refreshView;
        this.shadowView = shadowView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewsFlowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take layout params from parent
        // before any addView.
        View root = inflater.inflate(R.layout.fragment_news_flow, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsFlowBinding bind(@NonNull View rootView) {
        // The views are looked up in turn; the first one missing is named in the exception.
        int id;
        // A break leaves id at the failed lookup. For example, a missing view_pager means
        // tab_layout and shadow_view were found and view_pager is named.
        missingId: {
            id = R.id.tab_layout;
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.shadow_view;
            View shadowView = ViewBindings.findChildViewById(rootView, id);
            if (shadowView == null) {
                break missingId;
            }

            id = R.id.view_pager;
            FixedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.refresh_view;
            FloatingRefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout.
            return new FragmentNewsFlowBinding((RelativeLayout) rootView, shadowView, refreshView,
                    tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
