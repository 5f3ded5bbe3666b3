package com.zalnevan.weather.common.app;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.dordenia.common.app.KiiBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment shown as a tab or a pager page. onPageResume/onPagePause follow onResume/onPause;
 * onVisibleToUser/onHiddenToUser run when the page becomes visible (resumed, not hidden, parent
 * visible) or stops being so, and are passed on to getAdjacentChildFragmentsAsViewPager().
 */
public abstract class KiiNavFragment<VB extends ViewBinding> extends KiiBaseFragment<VB> {

    private boolean mVisibleToUser;

    @Override
    public void onResume() {
        super.onResume();
        onPageResume();
        dispatchVisibility(!isHidden() && isParentVisible());
    }

    @Override
    public void onPause() {
        super.onPause();
        onPagePause();
        dispatchVisibility(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisibility(!hidden && isResumed() && isParentVisible());
    }

    public boolean isVisibleToUser() {
        return mVisibleToUser;
    }

    private boolean isParentVisible() {
        Fragment parent = getParentFragment();
        if (parent instanceof KiiNavFragment) {
            return ((KiiNavFragment<?>) parent).mVisibleToUser;
        }
        return parent == null || !parent.isHidden();
    }

    private void dispatchVisibility(boolean visible) {
        if (visible == mVisibleToUser) {
            return;
        }
        mVisibleToUser = visible;
        if (visible) {
            onVisibleToUser();
        } else {
            onHiddenToUser();
        }
        for (KiiNavFragment<?> child : getAdjacentChildFragmentsAsViewPager()) {
            child.dispatchVisibility(visible && child.isResumed() && !child.isHidden());
        }
    }

    protected void onPageResume() {
    }

    protected void onPagePause() {
    }

    protected void onVisibleToUser() {
    }

    protected void onHiddenToUser() {
    }

    /** The pager pages next to this one that follow its visibility. */
    protected List<KiiNavFragment<?>> getAdjacentChildFragmentsAsViewPager() {
        return new ArrayList<>();
    }
}
