package chart

/**
 * One point of an AQI trend chart: the AQI value at a time (epoch millis).
 */
class AqiPoint {
    var aqi: Int = 0
    var time: Long = 0L

    /** The daily chart's name for [time]. */
    val timestamp: Long
        get() = time
}
