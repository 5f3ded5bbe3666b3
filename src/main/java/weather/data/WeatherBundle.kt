/*
 * Mutable holder for today's, hourly and daily weather; each part stays null until set.
 */
package weather.data

import com.zalnevan.weather.module.weather.objects.weather.DailyWeather
import com.zalnevan.weather.module.weather.objects.weather.HourWeather

class WeatherBundle {
    var todayWeather: DailyWeather? = null
    var hourlyWeather: List<HourWeather>? = null
    var dailyWeather: DailyWeather? = null

}
