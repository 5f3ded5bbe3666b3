package com.dordenia.common.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Base of the app's activities. onCreate runs, in this order: handleIntent, inflateBinding and
 * setContentView, the status bar (getStatusBarView, useDarkStatusBarText), initView,
 * registerEvents, loadData. onDestroy runs releaseResources and drops every posted runnable.
 */
public abstract class KiiBaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private VB mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        mBinding = inflateBinding(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setupStatusBar();
        initView();
        registerEvents();
        loadData();
    }

    /** Makes the status bar transparent and gives the placeholder view its height. */
    private void setupStatusBar() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(useDarkStatusBarText()).init();
        View statusBarView = getStatusBarView();
        if (statusBarView != null) {
            ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
            if (params != null) {
                params.height = ImmersionBar.getStatusBarHeight(this);
                statusBarView.setLayoutParams(params);
            }
        }
    }

    @Override
    protected void onDestroy() {
        releaseResources();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    protected abstract VB inflateBinding(LayoutInflater inflater);

    /** Reads the intent and the saved state before the view exists; may finish the activity. */
    protected void handleIntent(@Nullable Bundle savedInstanceState) {
    }

    /** The view that stands in for the status bar; it gets the status bar's height. */
    protected View getStatusBarView() {
        return null;
    }

    protected boolean useDarkStatusBarText() {
        return false;
    }

    protected void initView() {
    }

    protected void registerEvents() {
    }

    protected void loadData() {
    }

    protected void releaseResources() {
    }

    public VB getBinding() {
        return mBinding;
    }

    public VB requireBinding() {
        if (mBinding == null) {
            throw new IllegalStateException("The binding of " + this + " is not created yet");
        }
        return mBinding;
    }

    public void postRunnable(Runnable runnable) {
        postRunnable(runnable, 0L);
    }

    public void postRunnable(Runnable runnable, long delayMillis) {
        if (runnable != null) {
            mHandler.postDelayed(runnable, Math.max(0L, delayMillis));
        }
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        postRunnable(runnable, delayMillis);
    }

    public void runDelayed(Runnable runnable, long delayMillis) {
        postRunnable(runnable, delayMillis);
    }

    public void removeCallbacks(Runnable runnable) {
        mHandler.removeCallbacks(runnable);
    }
}
