/*
 * Lists the current city's forecast entries that match the stored temperature trend: hot entries
 * when the trend is 1, cold entries when it is -1, and none otherwise. It reuses the rain-and-snow
 * layout binding and RainSnowAdapter, adding a thin divider between rows. initView prepares the
 * list and back button. loadData reads the city and its weather, sets the city label and fills the
 * adapter from both the daily and hourly forecasts, or shows a toast when data is missing.
 */
package com.zalnevan.weather.home.module.forty

import app.display.DensityUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.click.DebouncedClickListener
import app.logger.Logger
import activity.ActivityStack
import com.bumptech.glide.ToastUtils
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.ActivityRainSnowBinding
import com.zalnevan.weather.home.module.forty.adapter.RainSnowAdapter
import com.zalnevan.weather.home.module.forty.adapter.RainSnowAdapter.RainSnowItem
import com.zalnevan.weather.module.weather.WeatherDataManager
import com.dordenia.common.app.KiiBaseActivity
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import city.CityManager
import app.common.WidgetHelper
import java.util.Calendar

class TempTrendActivity : KiiBaseActivity<ActivityRainSnowBinding>() {
    private var adapter: RainSnowAdapter? = null

    override fun inflateBinding(inflater: LayoutInflater) = ActivityRainSnowBinding.inflate(inflater)

    override fun getStatusBarView(): View = binding.rainSnowStatusView

    override fun isImmersive(): Boolean = true

    override fun initView() {
        // Skips all setup when the activity is already finishing; adapter then stays null, so the
        // later setData call through adapter?. does nothing.
        if (isFinishing) return
        // Starts with an empty list that loadData replaces.
        adapter = RainSnowAdapter(this, ArrayList<RainSnowItem>())
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val builder: HorizontalDividerItemDecoration.Builder = HorizontalDividerItemDecoration.Builder(this)
        builder.colorResId(R.color.gray_background_color)
        // Divider height of 0.5 dp converted to pixels and truncated by toInt; at a density of 3.0
        // the 1.5 px result becomes 1 px.
        builder.size(DensityUtils.dpToPx(0.5f).toInt())
        binding.recyclerView.addItemDecoration(HorizontalDividerItemDecoration(builder))
        binding.recyclerView.adapter = this@TempTrendActivity.adapter
        binding.backImage.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // A null view ends the click without closing the screen.
                if (v == null) {
                    return
                }
                try {
                    // Any Throwable from closing is caught and logged, so the click handler does
                    // not propagate it.
                    ActivityStack.finishByClass(TempTrendActivity::class.java)
                } catch (e: Throwable) {
                    Logger.errorWithThrowable("Utils.runSafety", e)
                }
            }
        })
    }

    override fun loadData() {
        val city = CityManager.getCurrentCity()
        val weatherObject = WeatherDataManager.loadWeather(city?.cityId)
        if (city != null && weatherObject != null) {
            binding.locationImage.visibility = if (city.isLocation) View.VISIBLE else View.GONE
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
            // Stays 0 unless a trend is read below; 0, or any value other than 1 and -1, matches
            // no entry and leaves the list empty.
            var weakTempTrend = 0
            // The trend is read only when at least one forecast list exists; a missing dailyTips,
            // temp or trend also gives 0.
            if (weatherObject.dailyWeathers != null || weatherObject.hourlyWeathers != null) {
                weakTempTrend = weatherObject.dailyTips?.temp?.trend ?: 0
            }
            val nowDate = Calendar.getInstance()
            weatherObject.dailyWeathers?.forEach {
                // Entries whose WidgetHelper.daysBetween count from now is negative are skipped
                // before the trend test.
                if (WidgetHelper.daysBetween(nowDate.timeInMillis, it.timeMillis) >= 0L) {
                    // With trend 1 only entries flagged isHotDay are added; with -1 only those
                    // flagged isColdDay are added.
                    if (1 == weakTempTrend) {
                        if (it.isHotDay) {
                            val rainSnowItem = RainSnowItem()
                            rainSnowItem.timeMillis = it.timeMillis
                            rainSnowItem.iconCode = it.iconCode
                            rainSnowItem.condition = it.condition
                            // The degree sign is passed to formatTemperature for the displayed
                            // temperature text.
                            rainSnowItem.temperature = it.formatTemperature("°")
                            items.add(rainSnowItem)
                        }
                    } else if (-1 == weakTempTrend) {
                        if (it.isColdDay) {
                            val rainSnowItem = RainSnowItem()
                            rainSnowItem.timeMillis = it.timeMillis
                            rainSnowItem.iconCode = it.iconCode
                            rainSnowItem.condition = it.condition
                            rainSnowItem.temperature = it.formatTemperature("°")
                            items.add(rainSnowItem)
                        }
                    }
                }
            }

            // Hourly entries go through the same date and trend filters and are appended after the
            // daily ones, unsorted.
            weatherObject.hourlyWeathers?.forEach {
                if (WidgetHelper.daysBetween(nowDate.timeInMillis, it.timeMillis) >= 0L) {
                    if (1 == weakTempTrend) {
                        if (it.isHotDay) {
                            val rainSnowItem = RainSnowItem()
                            rainSnowItem.timeMillis = it.timeMillis
                            rainSnowItem.iconCode = it.iconCode
                            rainSnowItem.condition = it.condition
                            rainSnowItem.temperature = it.formatTemperature("°")
                            items.add(rainSnowItem)
                        }
                    } else if (-1 == weakTempTrend) {
                        if (it.isColdDay) {
                            val rainSnowItem = RainSnowItem()
                            rainSnowItem.timeMillis = it.timeMillis
                            rainSnowItem.iconCode = it.iconCode
                            rainSnowItem.condition = it.condition
                            rainSnowItem.temperature = it.formatTemperature("°")
                            items.add(rainSnowItem)
                        }
                    }
                }
            }

            adapter?.setData(items)
        } else {
            // The activity stays open with an empty list and only shows a no-data toast.
            ToastUtils.show("暂无数据")
        }
    }
}
