package date

/** A day of the Chinese lunar calendar: month 1..12 (leap or not) and day 1..30; 0 means unknown. */
class LunarDate(val month: Int, val day: Int, val isLeapMonth: Boolean) {

    /** E.g. "腊月初八", "闰四月廿一"; empty when unknown. */
    val text: String = if (month !in 1..12 || day !in 1..30) "" else
        (if (isLeapMonth) "闰" else "") + MONTHS[month - 1] + "月" + dayText(day)

    fun displayText(): String = text

    private companion object {
        val MONTHS = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
        val DIGITS = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")

        fun dayText(day: Int): String = when {
            day <= 10 -> "初" + DIGITS[day - 1]
            day < 20 -> "十" + DIGITS[day - 11]
            day == 20 -> "二十"
            day < 30 -> "廿" + DIGITS[day - 21]
            else -> "三十"
        }
    }
}
