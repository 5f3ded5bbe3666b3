/*
 * Checks that ActivityUtils.startActivitySafely adds FLAG_ACTIVITY_NEW_TASK only when the context
 * is not an activity, and that it returns true in both cases.
 */
package com.dordenia.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ActivityUtilsTest {

    /** A start from a context that is not an activity opens a new task; one from an activity does not. */
    @Test
    public void newTaskOnlyOutsideAnActivity() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(ActivityUtils.startActivitySafely(app, new Intent(Intent.ACTION_VIEW)));
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        // Masking with the flag isolates that one bit, so any other flags the method adds do not
        // affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(ActivityUtils.startActivitySafely(activity, new Intent(Intent.ACTION_VIEW)));
        started = Shadows.shadowOf(activity).getNextStartedActivity();
        // From an activity the bit must be clear, so the new activity joins the caller's task.
        assertEquals(0, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
