/*
 * Runs the action of the card's lunar info with the stored context on a debounced click; nothing
 * happens when either the lunar info or its action is null.
 */
package app.card.click

import android.content.Context
import android.view.View
import app.ui.click.DebouncedClickListener
import com.zalnevan.weather.home.module.main.card.impl.LiveIndexViewCard

class LunarActionClickListener(
    private val card: LiveIndexViewCard,
    private val context: Context
) : DebouncedClickListener() {
    override fun onDebouncedClick(view: View?) {
        card.lunarInfo?.let { lunarInfo ->
            lunarInfo.getAction()?.let {
                it.execute(context)
            }
        }
    }
}
