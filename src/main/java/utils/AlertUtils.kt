package utils

import com.zalnevan.weather.module.weather.objects.weather.PreAlert

/**
 * An alert's text: short ("暴雨预警", the condition card's rows) or its full title ("暴雨蓝色预警",
 * the alert dialog). A missing type or title falls back to the other.
 */
fun getAlertText(alert: PreAlert, short: Boolean): String {
    val type = alert.type
    val title = alert.title
    if (!short && !title.isNullOrEmpty()) return title
    return if (type.isNullOrEmpty()) title ?: "" else "${type}预警"
}
