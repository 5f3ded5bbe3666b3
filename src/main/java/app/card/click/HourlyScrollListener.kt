/*
 * Tracks drags on the hourly trend view, saving scrollStart when state 1 arrives and checking at
 * state 0 whether the view moved forward.
 */
package app.card.click

import app.util.AppUtils
import com.zalnevan.weather.common.widget.HourlyTrendView

class HourlyScrollListener : HourlyTrendView.OnScrollListener {

    var scrollStart = 0
    var lastState = 0

    override fun onScrollStateChanged(
        view: HourlyTrendView?,
        scrollState: Int
    ) {
        when (scrollState) {
            0 -> {
                if (lastState == 1) {
                    // Offset minus saved start: start 0, end 40 gives 40 and logs; returning to
                    // the start or going back does not.
                    if ((view?.getScrollX() ?: 0) - scrollStart > 0) {
                        AppUtils.logEvent("index_24_zh", null)
                    }
                }
                scrollStart = 0
                lastState = scrollState
            }
            1 -> {
                lastState = scrollState
                scrollStart = view?.getScrollX() ?: 0
            }
        }
    }
}
