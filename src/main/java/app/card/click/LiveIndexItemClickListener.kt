/*
 * Shows a LiveIndexDialog for a tapped life-index row, passing the item with the card's current
 * city and today's weather, both of which may be null when the card lacks control or data.
 */
package app.card.click

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zalnevan.weather.common.adapter.BaseRecyclerAdapter
import com.zalnevan.weather.home.module.main.LiveIndexDialog
import com.zalnevan.weather.home.module.main.card.impl.LiveIndexViewCard
import com.zalnevan.weather.module.weather.objects.weather.LiveIndex

class LiveIndexItemClickListener(
    private val card: LiveIndexViewCard,
    private val context: Context
) : BaseRecyclerAdapter.ItemClickListener {

    override fun onItemClick(view: View, position: Int) {
        val item = card.lifeIndexAdapter?.getItem(position) as LiveIndex?
        if (item != null) {
            val weatherCity = card.mViewCardControl?.getWeatherCity()
            val weatherData = card.mViewCardControl?.getWeatherData()
            val data = weatherData?.getTodayWeather()
            // Items with a null or empty detail open nothing, as does a context that is not a
            // FragmentActivity, since the dialog needs its fragment manager.
            if (item.getDetail().isNullOrEmpty()) {
                return
            }
            if (context is FragmentActivity) {
                val lifeIndexDialog = LiveIndexDialog()
                lifeIndexDialog.setCancelOutside(true)
                lifeIndexDialog.setLifeIndexData(item, weatherCity, data)
                lifeIndexDialog.show(
                    context.supportFragmentManager,
                    "live_index_dialog"
                )
            }
        }
    }

}
