/*
 * Builds the tab layout once, at construction, and sends each new tab selection to the listener as
 * a request for that tab's id and then a change notice; reselecting the current tab sends nothing.
 */
package hometab

import android.view.ViewGroup
import app.preference.PreferenceHelper
import app.util.AppUtils
import com.zalnevan.weather.home.tab.CommonTabLayout
import com.zalnevan.weather.home.tab.TabType
import com.zalnevan.weather.home.tab.entity.TabEntity

/**
 * Puts the bottom tab bar into its container: the tabs of the stored tab config
 * ("sp_bottom_tab_config_key", ids joined by ","), else all of AppUtils.TAB_IDS, and tells the
 * listener which tab the user picked.
 */
class HomeTabManager(container: ViewGroup) {

    interface Listener {
        fun onTabChanged()
        fun onTabRequested(tabType: String)
    }

    /**
     * Set after construction; selections made while it is null are dropped.
     */
    var listener: Listener? = null

    val tabLayout: CommonTabLayout = CommonTabLayout(container.context)

    init {
        // Clears the container first so the tab layout is its only child and fills it.
        container.removeAllViews()
        container.addView(tabLayout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        tabLayout.setTabEntities(createTabs())
        tabLayout.setOnTabSelectListener(object : CommonTabLayout.OnTabSelectListener {
            override fun onTabSelect(currentEntity: TabEntity) {
                listener?.onTabRequested(currentEntity.id)
                listener?.onTabChanged()
            }

            override fun onTabReselect(currentEntity: TabEntity) {
            }
        })
    }

    private fun createTabs(): List<TabEntity> {
        val defaults = AppUtils.createDefaultTabs()
        val stored = PreferenceHelper.getString("sp_bottom_tab_config_key", null)
            ?.split(",")?.map { it.trim() }?.filter { it in AppUtils.TAB_IDS }
        val ids = if (stored.isNullOrEmpty()) AppUtils.TAB_IDS.toList() else stored
        // A default tab with the same id is reused; otherwise one is built, titled by its id
        // except the news tab.
        return ids.map { id ->
            defaults.firstOrNull { it.id == id } ?: TabEntity(
                id,
                if (id == TabType.TAB_TYPE_NEWS) "资讯" else id,
                AppUtils.getTabIconRes(id, false),
                AppUtils.getTabIconRes(id, true)
            )
        }
    }
}
