/*
 * On a mode change, applies the mode to the card's list through the companion helper, then updates
 * which mode views the card shows.
 */
package app.card.click

import com.zalnevan.weather.home.module.main.card.impl.FifteenDayViewCard
import com.zalnevan.weather.home.module.main.widget.FifteenSwitchView

class FifteenSwitchListener(
    private val card: FifteenDayViewCard
) : FifteenSwitchView.ModeChangedListener {
    override fun onModeChanged(mode: Int) {
        FifteenDayViewCard.applyListMode(card, mode)
        card.updateModeVisibility(mode)
    }
}
