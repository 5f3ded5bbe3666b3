/*
 * On a debounced click, runs the alert's action with the clicked view's context; an alert without
 * an action does nothing.
 */
package app.card.click

import android.view.View
import app.ui.click.DebouncedClickListener
import com.zalnevan.weather.module.weather.objects.weather.PreAlert

class AlertActionClickListener(private val alert: PreAlert) : DebouncedClickListener() {
    override fun onDebouncedClick(view: View?) {
        alert.getAction()?.execute(view?.context)
    }
}
