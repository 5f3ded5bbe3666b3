/*
 * Forwards a debounced click on the temperature forecast view to its temperature listener. With no
 * listener set, the click does nothing.
 */
package app.forty

import android.view.View
import app.ui.click.DebouncedClickListener
import com.zalnevan.weather.home.module.forty.widget.FortyForecastTempView

class TempViewClickListener(
    private val tempView: FortyForecastTempView
) : DebouncedClickListener() {

    override fun onDebouncedClick(v: View?) {
        tempView.tempWeatherListener?.onTempClick()
    }

}
