package com.zalnevan.weather.home.tab.entity

/**
 * One bottom tab: its id ("tab_home", "tab_forty", ...), title and the icons of its two states.
 * CommonTabLayout reads them as a() normal icon, b() selected icon, c() title and d() id.
 */
class TabEntity(val id: String, val title: String, val normalIcon: Int, val selectIcon: Int) {
    fun a(): Int = normalIcon
    fun b(): Int = selectIcon
    fun c(): String = title
    fun d(): String = id
}
