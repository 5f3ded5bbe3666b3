package com.zalnevan.weather.home

import android.os.Bundle

/**
 * What the home tabs ask of the home screen: switching tabs and the city drawer. The other
 * spellings that callers use are defaults over these.
 */
interface HomeFragController {

    fun switchTab(tabType: String, bundle: Bundle? = null)

    fun isDrawerOpen(): Boolean

    fun openDrawer()

    fun closeDrawer()

    /** Shows the city at [position] of the menu list. */
    fun onMenuSelected(position: Int, area: String?)

    fun changeFragment(tabType: String, bundle: Bundle?) = switchTab(tabType, bundle)

    fun jumpToPageTag(tabType: String, bundle: Bundle?) = switchTab(tabType, bundle)

    fun switchSecondLevelPage(tabType: String) = switchTab(tabType)

    fun closeMenuDrawer() = closeDrawer()

    fun switchToCity(position: Int, area: String?) = onMenuSelected(position, area)

    fun isSubTabEnable(): Boolean = isDrawerOpen()

    fun hideSubTab() = closeDrawer()

    fun showSubTab() = openDrawer()

    /** Goes to the home tab and shows the city at [position]; [origin] names what asked. */
    fun jumpToHomeByRefreshIndex(position: Int, origin: String?) {
        switchTab("tab_home")
        onMenuSelected(position, null)
    }
}
