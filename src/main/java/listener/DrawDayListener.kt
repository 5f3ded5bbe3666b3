package listener

import com.zalnevan.weather.home.module.forty.objects.DrawDayItem

/**
 * Told which day of the forty-day calendar the user picked.
 */
interface DrawDayListener {
    fun onDaySelected(item: DrawDayItem?)
}
