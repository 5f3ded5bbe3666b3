/*
 * Formats one log line: timestamp, bracketed level and tag, an arrow, then the message. When a
 * throwable is present, its message follows, plus one line per stack frame giving class and
 * method.
 */
package app.logger

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * desc   : log
 */
class LogEntry(val level: String?, val tag: String?, val msg: String?, val throwable: Throwable?): LogRecord() {

    /**
     * The timestamp is taken at construction, so the line shows when the call was made rather than
     * when it was written to the file.
     */
    val timeMillis: Long = System.currentTimeMillis()
    val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.getDefault())

    override fun format(): String {
        try {
            val time = timeFormat.format(Date(timeMillis))
            val content = StringBuilder(time)
                .append(" ")
                .append("[$level]")
                .append(" ")
                .append("[${tag ?: "????"}]")
                .append(" ")
                .append("====>")
                .append(" ")
                .append(msg ?: ">>>EMPTY MSG<<<")
            throwable?.let {
                content.append("\n")
                    .append(it.message)
                it.stackTrace?.forEach { element ->
                    content.append("\n")
                        .append("-------------------------->")
                        .append(" ")
                        .append(element.className)
                        .append(".")
                        .append(element.methodName)
                }
            }
            return content.toString()
        } catch (e: Throwable) {
            // Any failure while building the text yields this fixed line instead of propagating.
            return "---[LOG SYSTEM ERROR] GENERATE LOG ERROR---"
        }
    }

}
