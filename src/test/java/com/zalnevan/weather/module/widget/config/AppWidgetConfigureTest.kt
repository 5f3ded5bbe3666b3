/*
 * Robolectric test that places a widget the way a launcher host would. It reads the configure
 * activity's class name from the provider's appwidget-provider XML, resolves and builds that
 * activity with a widget id, and presses confirm. It then checks that the result is RESULT_OK with
 * the same id, which is what lets the host keep the widget.
 */
package com.zalnevan.weather.module.widget.config

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.module.widget.provider.AppWidgetProvider4x2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Placing a widget: the host opens the configure screen its provider names; confirming keeps the widget. */
@RunWith(RobolectricTestRunner::class)
class AppWidgetConfigureTest {

    @Test
    fun placingTheWidgetOpensItsConfigureScreenAndConfirmKeepsIt() {
        val app = RuntimeEnvironment.getApplication()
        // The host reads the provider's info from the manifest and starts the activity it names.
        val receiver = app.packageManager.getReceiverInfo(ComponentName(app, AppWidgetProvider4x2::class.java), PackageManager.GET_META_DATA)
        // The provider's meta-data holds the resource id of its appwidget-provider XML.
        val parser = app.resources.getXml(receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER))
        // The parser starts before the document, where name is null, so it is advanced to the root
        // element.
        while (parser.name != "appwidget-provider") parser.next()
        // Reads the configure attribute in the android namespace, which holds the activity's class
        // name.
        val configure = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "configure")
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClassName(app, configure)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 17)
        // Exactly one activity in the manifest must accept the configure action for this class.
        assertEquals(1, app.packageManager.queryIntentActivities(intent, 0).size)

        val screen = Robolectric.buildActivity(Class.forName(configure).asSubclass(Activity::class.java), intent).setup().get()
        // Runs the work the screen posted while it was created.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.widget_configure_appwidget_more_day_container).visibility)
        screen.findViewById<View>(R.id.widget_configure_appwidget_setting_confirm).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The host matches the result to the widget by this id; -1 would mean it is missing.
        assertEquals(17, shadowOf(screen).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        assertTrue(screen.isFinishing)
    }
}
