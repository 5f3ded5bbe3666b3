/*
 * Handles a debounced click by having ActivityStack finish WidgetSettingActivity, closing the
 * widget settings screen.
 */
package com.zalnevan.weather.module.widget.setting

import android.view.View
import app.ui.click.DebouncedClickListener
import activity.ActivityStack

class RelaunchClickListener : DebouncedClickListener() {
    override fun onDebouncedClick(view: View?) {
        ActivityStack.finishByClass(WidgetSettingActivity::class.java)
    }
}
