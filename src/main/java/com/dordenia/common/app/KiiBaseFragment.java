/*
 * Inflates a subclass-supplied view binding as the fragment's content, hands control to
 * overridable hooks, and offers delayed main-thread posting through one shared handler. Every
 * runnable posted through that handler is removed in onDestroy, so none of them runs on a
 * destroyed fragment.
 */
package com.dordenia.common.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the app's fragments. onCreate passes the arguments to onHandleArguments; once the view
 * exists onViewInitialized, onRegisterEvents and performDataRequest run, in this order.
 */
public abstract class KiiBaseFragment<VB extends ViewBinding> extends Fragment {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private VB mBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onHandleArguments(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment framework attaches the returned root
        // to the container itself. The binding stays in mBinding, which nothing here clears.
        mBinding = inflateBinding(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewInitialized(view);
        onRegisterEvents();
        performDataRequest();
    }

    @Override
    public void onDestroy() {
        // Clears every pending runnable, delayed or not, before the superclass tears the fragment
        // down.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    protected abstract VB inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot);

    protected void onHandleArguments(@Nullable Bundle arguments) {
    }

    protected void onViewInitialized(View view) {
    }

    protected void onRegisterEvents() {
    }

    protected void performDataRequest() {
    }

    public VB getBinding() {
        return mBinding;
    }

    /** Posts on the main thread; dropped when the fragment is destroyed. */
    public void postRunnable(Runnable runnable) {
        postRunnable(runnable, 0L);
    }

    public void postRunnable(Runnable runnable, long delayMillis) {
        if (runnable != null) {
            // A negative delay is clamped to 0, so -50 posts at once. A null runnable is ignored.
            mHandler.postDelayed(runnable, Math.max(0L, delayMillis));
        }
    }

    /**
     * Removes only the pending posts of this exact runnable instance.
     */
    public void removeCallbacks(Runnable runnable) {
        mHandler.removeCallbacks(runnable);
    }
}
