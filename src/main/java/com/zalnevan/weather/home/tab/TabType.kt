package com.zalnevan.weather.home.tab

/**
 * The bottom tabs of the home page.
 */
object TabType {
    const val TAB_TYPE_FORTY = "tab_forty"
    const val TAB_TYPE_NEWS = "tab_news"
}
