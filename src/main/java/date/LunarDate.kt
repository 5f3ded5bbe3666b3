package date

import android.icu.util.ChineseCalendar
import java.util.Calendar

/**
 * A day of the Chinese lunar calendar; [text] reads like "腊月初八" ("闰四月初一" in a leap month).
 */
class LunarDate(val month: Int, val day: Int, val isLeapMonth: Boolean) {

    val text: String
        get() = (if (isLeapMonth) "闰" else "") + MONTHS[month - 1] + "月" + dayText(day)

    companion object {
        private val MONTHS = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
        private val DIGITS = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九")

        private fun dayText(day: Int): String = when (day) {
            10 -> "初十"
            20 -> "二十"
            30 -> "三十"
            else -> arrayOf("初", "十", "廿")[day / 10] + DIGITS[day % 10 - 1]
        }

        /** The lunar day holding the given Gregorian day. */
        @JvmStatic
        fun from(calendar: Calendar): LunarDate {
            val chinese = ChineseCalendar(calendar.time)
            return LunarDate(
                chinese.get(ChineseCalendar.MONTH) + 1,
                chinese.get(ChineseCalendar.DAY_OF_MONTH),
                chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1
            )
        }
    }
}
