package aqi

import com.zalnevan.dragonflyweather.R

/**
 * The six air-quality levels of an AQI value: 0-50 优, 51-100 良, 101-150 轻度污染,
 * 151-200 中度污染, 201-300 重度污染, above 300 严重污染, with their colours (those of the AQI
 * dashboard) and badge backgrounds.
 */
object AqiLevelHelper {

    private val TEXTS = arrayOf("优", "良", "轻度污染", "中度污染", "重度污染", "严重污染")
    private val SHORT_TEXTS = arrayOf("优", "良", "轻度", "中度", "重度", "严重")
    private val COLORS = intArrayOf(
        0xFF7ACC7A.toInt(), 0xFFF5DC62.toInt(), 0xFFFFA64D.toInt(),
        0xFFE66045.toInt(), 0xFFE64545.toInt(), 0xFF992E52.toInt()
    )
    private val BACKGROUNDS = intArrayOf(
        R.drawable.aqi_level_bg_1, R.drawable.aqi_level_bg_2, R.drawable.aqi_level_bg_3,
        R.drawable.aqi_level_bg_4, R.drawable.aqi_level_bg_5, R.drawable.aqi_level_bg_6
    )

    /** Level 1..6 of an AQI value; a missing value read as 0 (or less) is level 1. */
    private fun level(aqi: Int): Int = when {
        aqi <= 50 -> 1
        aqi <= 100 -> 2
        aqi <= 150 -> 3
        aqi <= 200 -> 4
        aqi <= 300 -> 5
        else -> 6
    }

    /** Level text of an AQI value; [isShort] drops "污染" for badges ("轻度"). */
    @JvmStatic
    fun getLevelText(aqi: Int, isShort: Boolean): String =
        (if (isShort) SHORT_TEXTS else TEXTS)[level(aqi) - 1]

    /** Colour (ARGB) of an AQI value's level. */
    @JvmStatic
    fun getLevelColor(aqi: Int): Int = COLORS[level(aqi) - 1]

    /** Badge background of a level 1..6 (callers band the value themselves). */
    @JvmStatic
    fun getLevelBackground(level: Int): Int = BACKGROUNDS[level.coerceIn(1, 6) - 1]
}
