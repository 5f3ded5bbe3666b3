/*
 * Feeds the home-screen RecyclerView from a fixed list of integer card types. Each type is backed
 * by one long-lived card view rather than a new view per holder. The init block builds the type
 * list once, and some entries depend on stored preference flags and on whether a news config
 * exists. getItemViewType passes each type to onCreateViewHolder, which gets the cached card
 * through getOrCreateCard and detaches it from any old parent; binding then only calls the card's
 * refresh.
 */
package com.zalnevan.weather.home.module.main.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cardcontrol.ViewCardControl
import com.zalnevan.weather.home.module.main.card.BasicViewCard
import com.zalnevan.weather.home.module.main.card.impl.Below24AdViewCard
import com.zalnevan.weather.home.module.main.card.impl.BottomAdsViewCard
import com.zalnevan.weather.home.module.main.card.impl.ConditionViewCard
import com.zalnevan.weather.home.module.main.card.impl.EmptyViewCard
import com.zalnevan.weather.home.module.main.card.impl.FifteenDayViewCard
import com.zalnevan.weather.home.module.main.card.impl.FortyDaysViewCard
import com.zalnevan.weather.home.module.main.card.impl.Latest24HViewCard
import com.zalnevan.weather.home.module.main.card.impl.LiveIndexViewCard
import com.zalnevan.weather.home.module.main.card.impl.NewsFlowViewCard
import com.zalnevan.weather.home.module.main.card.impl.ThreeDaysViewCard
import com.zalnevan.weather.home.module.main.card.impl.VideoInfoViewCard
import com.zalnevan.weather.home.news.config.NewsConfigManager
import app.common.CommonUtils
import app.preference.PreferenceHelper

class WeatherAdapter(val context: Context, val viewCardControl: ViewCardControl)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Wraps a card as the holder's item view; onBindViewHolder casts every holder to this class,
     * which holds because onCreateViewHolder creates no other kind.
     */
    class CWViewHolder(var card: BasicViewCard) : RecyclerView.ViewHolder(card)

    /**
     * One cached card per type, filled lazily by getOrCreateCard and reused for every later holder
     * of that type.
     */
    var conditionCard: ConditionViewCard? = null
    var threeDaysCard: ThreeDaysViewCard? = null
    var latest24HCard: Latest24HViewCard? = null
    var below24AdCard: Below24AdViewCard? = null
    var fifteenDayCard: FifteenDayViewCard? = null
    var liveIndexCard: LiveIndexViewCard? = null
    var videoInfoCard: VideoInfoViewCard? = null
    var fortyDaysCard: FortyDaysViewCard? = null
    var bottomAdsCard: BottomAdsViewCard? = null
    var newsFlowCard: NewsFlowViewCard? = null

    /**
     * Linear scan that returns the first index whose type matches, or -1 when the type was never
     * added; with every flag off and no news config the list is 1,2,3,5,6,8, so type 8 gives 5 and
     * type 4 gives -1.
     */
    fun getPositionForType(type: Int): Int {
        for ((index, typeItem) in items.withIndex()) {
            if (typeItem.type == type) {
                return index
            }
        }
        return -1
    }

    /**
     * For types 1 to 10 this returns the cached card, or creates it, wires in viewCardControl and
     * stores it; any other type, such as the fallback 0, builds a new EmptyViewCard on each call
     * and never caches it.
     */
    fun getOrCreateCard(type: Int): BasicViewCard {
        return when (type) {
            1 -> conditionCard
                    ?: ConditionViewCard(context).also { it.setViewCardControl(viewCardControl); conditionCard = it }
            2 -> threeDaysCard
                    ?: ThreeDaysViewCard(context).also { it.setViewCardControl(viewCardControl); threeDaysCard = it }
            3 -> latest24HCard
                    ?: Latest24HViewCard(context).also { it.setViewCardControl(viewCardControl); latest24HCard = it }
            4 -> below24AdCard
                    ?: Below24AdViewCard(context).also { it.setViewCardControl(viewCardControl); below24AdCard = it }
            5 -> fifteenDayCard
                    ?: FifteenDayViewCard(context).also { it.setViewCardControl(viewCardControl); fifteenDayCard = it }
            6 -> liveIndexCard
                    ?: LiveIndexViewCard(context).also { it.setViewCardControl(viewCardControl); liveIndexCard = it }
            7 -> videoInfoCard
                    ?: VideoInfoViewCard(context).also { it.setViewCardControl(viewCardControl); videoInfoCard = it }
            8 -> fortyDaysCard
                    ?: FortyDaysViewCard(context).also { it.setViewCardControl(viewCardControl); fortyDaysCard = it }
            9 -> bottomAdsCard
                    ?: BottomAdsViewCard(context).also { it.setViewCardControl(viewCardControl); bottomAdsCard = it }
            10 -> newsFlowCard
                    ?: NewsFlowViewCard(context).also { it.setViewCardControl(viewCardControl); newsFlowCard = it }
            else -> EmptyViewCard(context).also { it.setViewCardControl(viewCardControl); }
        }
    }

    class ViewTypeItem(val type: Int)

    val items = ArrayList<ViewTypeItem>()

    init {
        // construct items; each type selects a card in getOrCreateCard
        items.add(ViewTypeItem(1))
        items.add(ViewTypeItem(2))
        items.add(ViewTypeItem(3))
        /**
         * Type 4 is added only when the daily-ad flag is stored true, and Below24AdViewCard checks
         * the same flag again for its own visibility.
         */
        if (PreferenceHelper.getBoolean("enable_advertise_daily_key", false)) {
            items.add(ViewTypeItem(4))
        }
        items.add(ViewTypeItem(5))
        items.add(ViewTypeItem(6))
        /**
         * Type 8 is added before 7, so the list order sets the order on screen, not the type
         * number.
         */
        items.add(ViewTypeItem(8))

        if (PreferenceHelper.getBoolean("extra_home_video_satellite_switch_key", false)) {
            items.add(ViewTypeItem(7))
        }
        if (PreferenceHelper.getBoolean("enable_advertise_block_key", false)) {
            items.add(ViewTypeItem(9))
        }
        // an empty cache means the news config has not been read from storage yet
        if (NewsConfigManager.configCache == "") {
            NewsConfigManager.configCache = CommonUtils.getStorageValue("sp_news_config_storage_key", null)
        }
        /**
         * A null or empty stored value leaves the news card out.
         */
        if (!NewsConfigManager.configCache.isNullOrEmpty()) {
            items.add(ViewTypeItem(10))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // A null lookup falls back to 0, which getOrCreateCard turns into an EmptyViewCard.
        return CommonUtils.safeGet(items, position)?.type ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CWViewHolder).card.refresh()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // cards are cached, so detach a card from any previous parent first
        val viewCard = getOrCreateCard(viewType)
        // Any error while detaching is swallowed, so the holder is still created around the card.
        runCatching {
            viewCard.parent?.takeIf { it is ViewGroup }?.let { (it as ViewGroup).removeView(viewCard) }
        }
        return CWViewHolder(viewCard)
    }
}
