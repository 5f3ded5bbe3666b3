/*
 * Opens a detail dialog when an item in the live-index list is tapped. It takes the clicked
 * LiveIndex from the view's adapter. It then passes that item, with the view's current city and
 * daily weather, to LiveIndexDialog, which is shown through the hosting activity's fragment
 * manager.
 */
package app.forty

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zalnevan.weather.common.adapter.BaseRecyclerAdapter
import com.zalnevan.weather.home.module.forty.widget.FortyWeatherLiveIndexView
import com.zalnevan.weather.home.module.main.LiveIndexDialog
import com.zalnevan.weather.module.weather.objects.weather.DailyWeather
import com.zalnevan.weather.module.weather.objects.weather.LiveIndex
import com.dordenia.database.core.model.DBMenuCity

class LiveIndexItemClickListener(
    private val liveIndexView: FortyWeatherLiveIndexView
) : BaseRecyclerAdapter.ItemClickListener {

    override fun onItemClick(view: View, position: Int) {
        // The cast is nullable, so a missing adapter or a null item ends the click with nothing
        // shown.
        val liveIndex: LiveIndex? = liveIndexView.lifeIndexAdapter?.getItem(position) as LiveIndex?
        if (liveIndex != null) {
            val context: Context? = liveIndexView.context
            val city: DBMenuCity? = liveIndexView.currentCity
            val dailyWeather: DailyWeather? = liveIndexView.dailyWeather
            // Items with null or empty content open no dialog. The dialog also needs a
            // FragmentActivity host, and any other context is ignored.
            if (context != null && liveIndex.content?.isNotEmpty() == true) {
                if (context is FragmentActivity) {
                    val liveIndexDialog = LiveIndexDialog().apply {
                        setCancelOutside(true)
                        // City and daily weather may be null and are passed on as they are.
                        setLifeIndexData(liveIndex, city, dailyWeather)
                    }
                    liveIndexDialog.show(
                        context.supportFragmentManager,
                        "live_index_dialog"
                    )
                }
            }
        }
    }

}
