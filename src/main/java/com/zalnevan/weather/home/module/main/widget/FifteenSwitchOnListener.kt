/*
 * Debounced click handler that sets a FifteenSwitchView's mode to 1, redraws its mode UI, and
 * calls modeListener only if the mode was different.
 */
package com.zalnevan.weather.home.module.main.widget

import android.view.View
import app.ui.click.DebouncedClickListener

class FifteenSwitchOnListener(val switchView: FifteenSwitchView): DebouncedClickListener() {

    override fun onDebouncedClick(v: View?) {
        val hasChanged: Boolean = (switchView.mode != 1)
        switchView.mode = 1
        switchView.updateModeUi()
        if (hasChanged) switchView.modeListener?.onModeChanged(1)
    }
}
