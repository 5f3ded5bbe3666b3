package app.common

import app.logger.Logger
import com.dordenia.database.core.model.DBMenuCity
import com.dordenia.database.core.room.AppDatabase
import com.zalnevan.weather.module.weather.objects.weather.DailyWeather
import com.zalnevan.weather.module.weather.objects.weather.WeatherObject
import date.LunarDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * desc   : 日期与时间
 *
 * Day and hour counts are by calendar boundaries in the default time zone: 23:50 today and
 * 00:10 tomorrow are one day apart, and 10:59 and 11:00 one hour apart.
 */
object WidgetHelper {

    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L
    private const val HOUR_MILLIS = 60 * 60 * 1000L

    /** 00:00:00.000 of the day holding timeMillis. */
    fun startOfDay(timeMillis: Long): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }

    /** Start of the week holding timeMillis, weeks beginning on firstDay (Calendar.SUNDAY = 1). */
    fun startOfWeek(timeMillis: Long, firstDay: Int): Calendar {
        val calendar = startOfDay(timeMillis)
        calendar.firstDayOfWeek = firstDay
        val offset = (calendar.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7
        calendar.add(Calendar.DAY_OF_MONTH, -offset)
        return calendar
    }

    fun getWeekStart(timeMillis: Long, firstDay: Int): Calendar = startOfWeek(timeMillis, firstDay)

    fun isSameDay(first: Calendar?, second: Calendar?): Boolean {
        if (first == null || second == null) {
            return false
        }
        return daysBetweenCalendars(first, second) == 0L
    }

    @JvmStatic
    fun isSameDayMillis(first: Long, second: Long): Boolean = daysBetween(first, second) == 0L

    fun today(first: Long, second: Long): Boolean = isSameDayMillis(first, second)

    /** Calendar days from the day of `from` to the day of `to`; negative when `to` is earlier. */
    fun daysBetween(from: Long, to: Long): Long {
        // Rounded, so a day shortened or lengthened by a daylight-saving shift still counts as one.
        return Math.round((startOfDay(to).timeInMillis - startOfDay(from).timeInMillis) / DAY_MILLIS.toDouble())
    }

    fun daysBetweenCalendars(from: Calendar, to: Calendar): Long = daysBetween(from.timeInMillis, to.timeInMillis)

    /** Whole clock hours from the hour of `from` to the hour of `to`. */
    fun hoursBetween(from: Long, to: Long): Long {
        val zone = TimeZone.getDefault()
        return Math.floorDiv(to + zone.getOffset(to), HOUR_MILLIS) - Math.floorDiv(from + zone.getOffset(from), HOUR_MILLIS)
    }

    @JvmStatic
    fun formatDate(timeMillis: Long, pattern: String): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))
    }

    /** Saturday and Sunday (Calendar.DAY_OF_WEEK values). */
    fun isWeekend(dayOfWeek: Int): Boolean = dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY

    /** Style 0 gives "星期一"; other styles give the short "周一". */
    fun getWeekdayText(dayOfWeek: Int, style: Int): String {
        val names = arrayOf("日", "一", "二", "三", "四", "五", "六")
        val name = names[(dayOfWeek - Calendar.SUNDAY + 7) % 7]
        return if (style == 0) "星期$name" else "周$name"
    }

    /** Daytime is 6:00 to 18:00 by the device clock. */
    fun isDaytime(): Boolean {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return hour in 6..17
    }

    /** ThreeDaysViewCard's name for the day/night switch of today's icon. */
    fun isSimpleMode(): Boolean = isDaytime()

    /** Weekday of a day as "周一", for the widget's third and fourth forecast slots. */
    fun getWeekdayName(dateMillis: Long): String =
        getWeekdayText(startOfDay(dateMillis).get(Calendar.DAY_OF_WEEK), 1)

    /** This object, under the name AppWidgetConfigure reads the forecast days through. */
    val forecastProvider: WidgetHelper get() = this

    val SECONDARY_INSTANCE: WidgetHelper get() = this

    fun toLunarDate(calendar: Calendar): LunarDate = LunarDate.of(calendar)

    fun toLunarDate(timeMillis: Long): String = LunarDate.of(startOfDay(timeMillis)).text

    /** The next four days after today, tomorrow first, as far as the forecast holds them. */
    fun getForecastDays(weather: WeatherObject?): List<DailyWeather>? {
        val days = weather?.dailyForecasts ?: return null
        val now = System.currentTimeMillis()
        return days.filter { daysBetween(now, it.timeMillis) in 1..4 }
    }

    /**
     * [city] is about to become the widget (remind) city: the mark is taken off the current one.
     * With no city given, the current mark stays.
     */
    fun removeCity(city: DBMenuCity?) {
        if (city == null) {
            return
        }
        try {
            AppDatabase.getInstance().menuCityDao.resetDefaultCity()
        } catch (e: Throwable) {
            Logger.errorWithTag("Utils.runSafety", e)
        }
    }
}

