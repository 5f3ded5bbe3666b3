/*
 * Remembers, in the default shared preferences, the version code of the last build that launched,
 * and uses it to tell a first launch and an upgrade apart from a plain start. It also records the
 * creation time, so subclasses can measure how long the splash has been showing. A main-thread
 * handler carries delayed posts, and all of them are dropped in onDestroy.
 */
package com.dordenia.common.app;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.dordenia.common.utils.PackageUtils;

/**
 * Base of the launch screen. onCreate runs, in this order: setupWindow, inflateBinding and
 * setContentView, onNewUserAction (no version code stored) or onUpgradeAction (a lower one
 * stored), onViewInitialized, performDataRequest.
 */
public abstract class KiiSplashActivity<VB extends ViewBinding> extends AppCompatActivity {

    static final String KEY_VERSION_CODE = "kii_splash_version_code";

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private VB mViewBinding;

    private long mCreateTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The timestamp is taken before super.onCreate, so getRunTime also counts the framework's
        // creation work. elapsedRealtime is not affected by wall-clock changes.
        mCreateTime = SystemClock.elapsedRealtime();
        super.onCreate(savedInstanceState);
        setupWindow();
        mViewBinding = inflateBinding(getLayoutInflater());
        setContentView(mViewBinding.getRoot());
        checkVersion();
        onViewInitialized();
        performDataRequest();
    }

    /** Compares the stored version code with this build's and stores this build's. */
    @SuppressWarnings("deprecation")
    private void checkVersion() {
        long current = PackageUtils.getVersionCode(this);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // -1 marks a missing key. With stored 5 and current 7, onUpgradeAction runs. With stored
        // 7, neither hook runs. With stored 9 (a downgrade), neither hook runs, but 7 is still
        // written.
        long stored = preferences.getLong(KEY_VERSION_CODE, -1L);
        if (stored < 0L) {
            onNewUserAction();
        } else if (stored < current) {
            onUpgradeAction();
        }
        // Writing only on a change avoids a preferences write on every plain launch. apply saves
        // asynchronously.
        if (stored != current) {
            preferences.edit().putLong(KEY_VERSION_CODE, current).apply();
        }
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    protected abstract VB inflateBinding(LayoutInflater inflater);

    /** Runs before the content view is set. */
    protected void setupWindow() {
    }

    protected void onNewUserAction() {
    }

    protected void onUpgradeAction() {
    }

    protected void onViewInitialized() {
    }

    protected void performDataRequest() {
    }

    public VB getViewBinding() {
        return mViewBinding;
    }

    /** Milliseconds since onCreate. */
    public long getRunTime() {
        return SystemClock.elapsedRealtime() - mCreateTime;
    }

    public void postDelayed(Runnable runnable) {
        postDelayed(runnable, 0L);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        if (runnable != null) {
            // A negative delay is clamped to 0, and a null runnable is ignored.
            mHandler.postDelayed(runnable, Math.max(0L, delayMillis));
        }
    }
}
