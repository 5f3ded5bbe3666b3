/*
 * Lists the current city's rain or snow forecast entries, gathered from both the daily and the
 * hourly forecasts of its stored weather. initView wires the back button and an adapter with no
 * data. loadData then looks up the city and its weather, sets the city label and hands the
 * filtered entries to the adapter. It closes the screen when either lookup yields nothing.
 */
package com.zalnevan.weather.home.module.forty

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.click.DebouncedClickListener
import activity.ActivityStack
import com.zalnevan.weather.databinding.ActivityRainSnowBinding
import com.zalnevan.weather.home.module.forty.adapter.RainSnowAdapter
import com.zalnevan.weather.home.module.forty.adapter.RainSnowAdapter.RainSnowItem
import com.zalnevan.weather.module.weather.WeatherDataManager
import com.dordenia.common.app.KiiBaseActivity
import city.CityManager
import app.common.WidgetHelper
import java.util.ArrayList
import java.util.Calendar

class RainSnowActivity : KiiBaseActivity<ActivityRainSnowBinding>() {
    private var adapter: RainSnowAdapter? = null
    override fun inflateBinding(inflater: LayoutInflater) = ActivityRainSnowBinding.inflate(inflater)

    override fun getStatusBarView(): View = binding.rainSnowStatusView

    override fun isImmersive(): Boolean = true

    override fun initView() {
        binding.backImage.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Closes this screen through ActivityStack by class rather than by calling finish
                // directly.
                ActivityStack.finishByClass(RainSnowActivity::class.java)
            }
        })

        // Starts with no data; loadData fills it through setData.
        adapter = RainSnowAdapter(this, null)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun loadData() {
        val city= CityManager.getCurrentCity()
        // A null city passes a null id here; the result is used only when both the city and its
        // weather exist.
        val weatherObject = WeatherDataManager.loadWeather(city?.cityId)
        if (city != null && weatherObject != null) {
            binding.locationImage.visibility = if (city.isLocation) View.VISIBLE else View.GONE
            // For a located city the street is appended after a space when present; otherwise only
            // the city name is shown.
            binding.cityText.text = if (city.isLocation) {
                if (city.streetName.isNullOrEmpty()) {
                    "${city.cityName}"
                } else {
                    "${city.cityName} ${city.streetName}"
                }
            } else {
                "${city.cityName}"
            }

            val items = ArrayList<RainSnowItem>()
            // One timestamp is shared by both loops, so daily and hourly entries are compared
            // against the same moment.
            val nowDate = Calendar.getInstance()

            weatherObject.dailyWeathers?.forEach {
                // Keeps entries whose WidgetHelper.daysBetween count from now is zero or more, and
                // of those only the rain or snow ones.
                if (WidgetHelper.daysBetween(nowDate.timeInMillis, it.timeMillis) >= 0L) {
                    if (it.isRainOrSnow) {
                        val rainSnowItem = RainSnowItem()
                        rainSnowItem.timeMillis = it.timeMillis
                        rainSnowItem.iconCode = it.iconCode
                        rainSnowItem.condition = it.condition
                        rainSnowItem.temperature = it.formatTemperature("°")
                        items.add(rainSnowItem)
                    }
                }
            }

            // Hourly entries are appended after all daily ones without re-sorting, so the list
            // reads daily first, then hourly.
            weatherObject.hourlyWeathers?.forEach {
                if (WidgetHelper.daysBetween(nowDate.timeInMillis, it.timeMillis) >= 0L) {
                    if (it.isRainOrSnow) {
                        val rainSnowItem = RainSnowItem()
                        rainSnowItem.timeMillis = it.timeMillis
                        rainSnowItem.iconCode = it.iconCode
                        rainSnowItem.condition = it.condition
                        rainSnowItem.temperature = it.formatTemperature("°")

                        items.add(rainSnowItem)
                    }
                }
            }

            adapter?.setData(items)
        } else {
            // Without a city or stored weather, the screen closes instead of showing an empty
            // list.
            finish()
        }
    }
}
