package date

import android.icu.util.ChineseCalendar
import android.os.Build
import java.util.Calendar

/** A day of the Chinese lunar calendar, e.g. 十月廿六 (a leap month reads 闰十月). */
class LunarDate(val month: Int, val day: Int, val isLeapMonth: Boolean) {

    /** Empty below Android 7, which has no Chinese calendar. */
    val text: String
        get() = if (month == 0) "" else (if (isLeapMonth) "闰" else "") + MONTHS[month - 1] + "月" + dayText(day)

    fun displayText(): String = if (text.isEmpty()) "" else "农历$text"

    companion object {
        private val MONTHS = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
        private val DIGITS = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")

        private fun dayText(day: Int): String = when {
            day == 10 -> "初十"
            day == 20 -> "二十"
            day == 30 -> "三十"
            else -> arrayOf("初", "十", "廿", "三")[day / 10] + DIGITS[(day - 1) % 10]
        }

        /** The lunar date of the calendar's day, converted by the platform's ICU ChineseCalendar. */
        fun of(calendar: Calendar): LunarDate {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return LunarDate(0, 0, false)
            val chinese = ChineseCalendar()
            chinese.timeInMillis = calendar.timeInMillis
            return LunarDate(
                chinese.get(ChineseCalendar.MONTH) + 1,
                chinese.get(ChineseCalendar.DAY_OF_MONTH),
                chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1
            )
        }
    }
}
