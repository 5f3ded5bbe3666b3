package com.zalnevan.weather.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.zalnevan.weather.common.app.KiiNavFragment;

/**
 * A tab of the home screen: it knows its host through HomeFragController and receives the
 * arguments of a tab switch. Its status-bar placeholder gets the status bar's height.
 */
public abstract class HomeBaseFragment<VB extends ViewBinding> extends KiiNavFragment<VB> {

    protected HomeFragController mHomeFragController;

    protected Bundle mChangeFragmentArgs;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        View statusBarView = provideStatusBarView();
        if (statusBarView != null) {
            ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
            if (params != null) {
                params.height = ImmersionBar.getStatusBarHeight(this);
                statusBarView.setLayoutParams(params);
            }
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /** The view that stands in for the status bar. */
    protected View provideStatusBarView() {
        return null;
    }

    public void setHomeFragController(HomeFragController controller) {
        mHomeFragController = controller;
    }

    public void setChangeFragmentArgs(Bundle args) {
        mChangeFragmentArgs = args;
    }
}
