/*
 * Receives refresh state with a colour, background changes, a mask level, news-title visibility
 * and advertisement refresh requests.
 */
package weather

import com.zalnevan.weather.module.weather.objects.weather.Background

interface BackgroundCallback {
    fun notifyRefreshState(refresh: Int, colorInt: Int)
    fun changeBackground(background: Background?)
    fun setBackgroundMask(mask: Float)
    fun showOrHideNewsTitle(show: Boolean)
    fun refreshAdvertise()
}
