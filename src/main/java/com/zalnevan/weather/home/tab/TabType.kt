package com.zalnevan.weather.home.tab

/** Tab types of the home screen's bottom bar. */
object TabType {
    const val TAB_TYPE_FORTY = "tab_forty"
}
