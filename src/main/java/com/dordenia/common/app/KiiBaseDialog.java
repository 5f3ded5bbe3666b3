package com.dordenia.common.app;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.dordenia.common.R$style;

/**
 * Base of the app's dialogs: a transparent DialogFragment whose content is a view binding.
 * onInitializeView runs once the view exists; the window gets getDialogWidth() in onStart.
 */
public abstract class KiiBaseDialog<VB extends ViewBinding> extends DialogFragment {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private VB mBinding;

    private boolean mCancelOutside = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R$style.common_transparent_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = inflateBinding(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitializeView(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(mCancelOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(getDialogWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    protected abstract VB inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot);

    protected abstract void onInitializeView(@Nullable Bundle savedInstanceState);

    /** Width of the dialog window in pixels or a LayoutParams constant. */
    protected int getDialogWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public VB getBinding() {
        return mBinding;
    }

    /** True while the dialog is added, not being removed, and has its window. */
    public boolean isDialogActive() {
        return isAdded() && !isRemoving() && getDialog() != null;
    }

    /** Whether a touch outside the dialog cancels it. */
    public KiiBaseDialog<VB> setCancelOutside(boolean cancelOutside) {
        mCancelOutside = cancelOutside;
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancelOutside);
        }
        return this;
    }

    /** Posts on the main thread; works before the view exists, dropped on destroy. */
    public void postRunnable(Runnable runnable) {
        postRunnable(runnable, 0L);
    }

    public void postRunnable(Runnable runnable, long delayMillis) {
        if (runnable != null) {
            mHandler.postDelayed(runnable, Math.max(0L, delayMillis));
        }
    }

    /** Shows the dialog, also after the host saved its state. */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (manager.isStateSaved()) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            super.show(manager, tag);
        }
    }

    /** Dismisses the dialog, also after the host saved its state. */
    @Override
    public void dismiss() {
        if (isStateSaved()) {
            dismissAllowingStateLoss();
        } else {
            super.dismiss();
        }
    }
}
