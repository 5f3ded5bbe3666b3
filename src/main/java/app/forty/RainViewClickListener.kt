/*
 * Forwards a debounced click on the rain forecast view to its rain listener. This happens only
 * while the view reports itself visible and a listener is set.
 */
package app.forty

import android.view.View
import app.ui.click.DebouncedClickListener
import com.zalnevan.weather.home.module.forty.widget.FortyForecastRainView

class RainViewClickListener(
    private val rainView: FortyForecastRainView
) : DebouncedClickListener() {

    override fun onDebouncedClick(v: View?) {
        if (rainView.visible)
            rainView.rainWeatherListener?.onRainClick()
    }

}
