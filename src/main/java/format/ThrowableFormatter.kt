package format

object ThrowableFormatter {
    /** prefix + value + suffix, a null value written as "null". */
    fun concat(prefix: String, value: Any?, suffix: String): String = prefix + value + suffix
}
