package com.zalnevan.weather.home.tab.entity

/**
 * One bottom tab: its id ("tab_home", "tab_forty", ...), title and the icons of its two states.
 */
class TabEntity(val id: String, val title: String, val normalIcon: Int, val selectIcon: Int)
