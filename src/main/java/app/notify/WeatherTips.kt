/*
 * Holds tip texts and an AQI check for weather notifications. Each pair holds a today message and
 * a tomorrow message, some with a #REPS# placeholder for a number or air-quality word. defaultTip
 * covers the steady-weather case.
 */
package app.notify

import app.util.AppUtils

/**
 * 天气提示文案
 */
object WeatherTips {

    val tipPairs = arrayListOf<Pair<String, String>>(
        "今天有雨，带伞才能走得更远！" to "明天有雨，雨天路滑走路当心！",
        "今天有雪，穿暖和会元气满满！" to "明天有雪，多穿衣服是王道！",
        "今天很热，多吃瓜果能降暑！" to "明天很热，出门带上遮阳伞！",
        "今天很冷，你穿秋裤了吗？" to "明天很冷，你穿秋裤了吗？",
        "今天降温#REPS#度，穿暖和点不会感冒！" to "明天降温#REPS#度，冷风来袭多添衣！",
        "今天降温#REPS#度，温差变大小心着凉！" to "明天降温#REPS#度，带件外套更放心！",
        "今天升温#REPS#度，可以适当调整衣着！" to "明天升温#REPS#度，外出走走益身心！",
        "今天升温#REPS#度，怕热你就少穿点！" to "明天升温#REPS#度，怕热你就少穿点！",
        "今天风大，出门游玩要小心！" to "明天风大，出门游玩要小心！",
        "今天空气#REPS#，注意防护带口罩！" to "明天空气#REPS#，注意防护带口罩！",
        "今天有雾，出门要小心看路！" to "明天有雾，出门要小心看路！"
    )
    val defaultTip = "今天天气变化平稳，可放心出行~" to "明天天气变化平稳，可放心出行~"

    val warmDays = arrayListOf(6, 7, 8, 18, 9, 16, 17, 11, 10)
    val coolDays = arrayListOf(12, 13, 14, 19, 20)

    /**
     * Null or empty input counts as good, and a single value counts as good when below 5. A range
     * like 3-7 is judged by its largest part, 7, so it is not good. The maximum starts at 0, so a
     * range with no part above 0 counts as good.
     */
    fun isAqiGood(aqiStr: String?): Boolean {
        if (aqiStr == null || aqiStr.isEmpty()) return true
        var aqiValue = 0
        if (aqiStr.contains("-")) {
            // 区间取最大值
            aqiStr.split("-").forEach {
                val value = AppUtils.parseDoubleToIntOrDefault(it, -1)
                if (value > aqiValue) {
                    aqiValue = value
                }
            }
            return aqiValue < 5
        } else {
            return AppUtils.parseDoubleToIntOrDefault(aqiStr, -1) < 5
        }
    }
}
