package com.zalnevan.weather.event

/**
 * A card asks the home page to open another tab: with a time, the forty-day tab at that day;
 * without, the air-quality tab.
 */
class EventJumpToPage(private val showPosition: Long? = null) {

    fun getShowPosition(): Long? = showPosition

    fun getPageTag(): String = if (showPosition != null) "tab_forty" else "tab_aqi"
}
