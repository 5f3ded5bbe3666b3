/*
 * On each debounced click, posts a page-jump event with no time, then calls
 * OaidManager.registerOaid with the stored context.
 */
package app.card.click

import android.content.Context
import android.view.View
import app.event.AppEventBus
import app.ui.click.DebouncedClickListener
import com.zalnevan.weather.event.EventJumpToPage
import device.register.OaidManager

class JumpToPageClickListener(private val context: Context) : DebouncedClickListener() {
    override fun onDebouncedClick(view: View?) {
        AppEventBus.post(EventJumpToPage())
        OaidManager.registerOaid(context)
    }
}
