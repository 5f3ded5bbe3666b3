/*
 * Checks the order in which KiiBaseActivity calls its subclass hooks during creation. It also
 * checks that work queued with postRunnable is dropped when the activity is destroyed before that
 * work runs. A recording subclass appends each hook's name to a list, and the test compares that
 * list.
 */
package com.dordenia.common.app;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class KiiBaseActivityTest {

    /** Records each hook as the base calls it. */
    public static class RecordingActivity extends KiiBaseActivity<ViewBinding> {

        final List<String> calls = new ArrayList<>();
        private View statusBar;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate, since an AppCompat activity needs an
            // AppCompat theme when it is created.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected void handleIntent(Bundle savedInstanceState) {
            calls.add("handleIntent");
        }

        @Override
        protected ViewBinding inflateBinding(LayoutInflater inflater) {
            calls.add("inflateBinding");
            // A FrameLayout holding a 1×1 view serves as the binding's root, and that view is what
            // getStatusBarView returns.
            FrameLayout root = new FrameLayout(this);
            statusBar = new View(this);
            root.addView(statusBar, new FrameLayout.LayoutParams(1, 1));
            // ViewBinding has a single method, getRoot, so a lambda that returns root implements
            // it.
            return () -> root;
        }

        @Override
        protected View getStatusBarView() {
            calls.add("getStatusBarView");
            return statusBar;
        }

        @Override
        protected void initView() {
            // Records whether the root already has a parent, meaning the base attached it as
            // content before initView ran; the test expects true.
            calls.add("initView:" + (getBinding().getRoot().getParent() != null));
        }

        @Override
        protected void registerEvents() {
            calls.add("registerEvents");
        }

        @Override
        protected void loadData() {
            calls.add("loadData");
            // Queued with a 100 ms delay; the test destroys the activity before the looper reaches
            // it.
            postRunnable(() -> calls.add("posted"), 100L);
        }

        @Override
        protected void releaseResources() {
            calls.add("releaseResources");
        }
    }

    @Test
    public void hooksRunInTheBaseOrderAndPostedWorkStopsAtDestroy() {
        // setup() drives create, start, post-create, resume and visible, so every creation hook
        // has run by the time it returns.
        ActivityController<RecordingActivity> controller = Robolectric.buildActivity(RecordingActivity.class).setup();
        RecordingActivity activity = controller.get();
        assertEquals(Arrays.asList("handleIntent", "inflateBinding", "getStatusBarView", "initView:true",
                "registerEvents", "loadData"), activity.calls);

        controller.pause().stop().destroy();
        // Idling a full second, well past the 100 ms delay, shows that destruction removed the
        // posted runnable, rather than the delay simply not having passed yet.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("releaseResources", activity.calls.get(activity.calls.size() - 1));
        assertEquals(false, activity.calls.contains("posted"));
    }
}
