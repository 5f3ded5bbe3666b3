/*
 * Flips the card's expanded flag on each debounced click, then has the card refresh its see-more
 * view to match.
 */
package app.card.click

import android.view.View
import app.ui.click.DebouncedClickListener
import com.zalnevan.weather.home.module.main.card.impl.FifteenDayViewCard

class ExpandToggleClickListener(private val card: FifteenDayViewCard) : DebouncedClickListener() {
    override fun onDebouncedClick(view: View?) {
        card.expanded = !card.expanded
        card.updateSeeMoreView()
    }
}
