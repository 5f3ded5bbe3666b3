package liveindex

import app.util.AppUtils
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.module.weather.objects.weather.LiveIndex

/**
 * Life indexes by type id: 1 is the clothes (dressing) index shown on its own card, 2 the UV
 * index; the grids show 3..10.
 */
object LiveIndexHelper {

    private const val CLOTHES_TYPE_ID = 1

    private fun typeId(index: LiveIndex?): Int =
        AppUtils.parseDoubleToIntOrDefault(index?.typeId?.trim(), 0)

    /** The clothes index of a day's indexes, or null when the day has none. */
    fun pickClothesIndex(liveIndexes: List<LiveIndex>?): LiveIndex? =
        liveIndexes?.firstOrNull { typeId(it) == CLOTHES_TYPE_ID }

    /** Icon of an index by its type id. */
    fun getIconRes(index: LiveIndex?): Int = when (typeId(index)) {
        1 -> R.drawable.live_index_icon_1
        2 -> R.drawable.live_index_icon_2
        3 -> R.drawable.live_index_icon_3
        4 -> R.drawable.live_index_icon_4
        5 -> R.drawable.live_index_icon_5
        6 -> R.drawable.live_index_icon_6
        7 -> R.drawable.live_index_icon_7
        8 -> R.drawable.live_index_icon_8
        9 -> R.drawable.live_index_icon_9
        10 -> R.drawable.live_index_icon_10
        else -> R.drawable.live_index_icon_default
    }
}
