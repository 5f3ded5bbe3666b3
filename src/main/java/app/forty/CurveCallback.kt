/*
 * Reacts to the curve view finishing its drawing. It reads whether the drawn curve has rain or
 * snow days and sets or hides the heading text above it.
 */
package app.forty

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.zalnevan.weather.home.module.forty.widget.FortyWeatherDailyCurveView
import com.zalnevan.weather.home.module.main.widget.FortyCurveView

class CurveCallback(
    private val curveView: FortyWeatherDailyCurveView
) : FortyCurveView.OnCurveListener {

    override fun onCurviseDone() {
        with(curveView.binding) {
            val hasRain: Boolean = fortyCurveView.hasRain
            val hasSnow: Boolean = fortyCurveView.hasSnow
            // The label is made visible first, so the three labelled branches need no visibility
            // change. Only the branch with neither rain nor snow hides it again.
            firstText.isVisible = true
            if (hasRain && hasSnow) {
                firstText.text = "雨雪天日期"
            } else if (hasRain) {
                firstText.text = "雨天日期"
            } else if (hasSnow) {
                firstText.text = "雪天日期"
            } else {
                firstText.isGone = true
            }
        }
    }

}
