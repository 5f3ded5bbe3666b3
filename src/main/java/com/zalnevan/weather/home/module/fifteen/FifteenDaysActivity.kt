/*
 * Opened through start(), which passes the target time as an extra. handleIntent stores that time,
 * initView wires the back button, the page adapter and the tab strip, and loadData fills them from
 * the current city's cached weather. loadData makes one FifteenDailyFragment and one tab for each
 * valid day, with dateIndexMap recording the page of each date. A RunnableTask is then posted on
 * the pager to run once the pages and tabs are in place.
 */
package com.zalnevan.weather.home.module.fifteen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import activity.ActivityStack
import app.common.WidgetHelper
import app.ui.callbacks.RunnableTask
import app.ui.click.DebouncedClickListener
import city.CityManager
import com.dordenia.common.app.KiiBaseActivity
import com.zalnevan.weather.databinding.ActivityFifteenDaysBinding
import com.zalnevan.weather.home.module.fifteen.adapter.FifteenDaysPageAdapter
import com.zalnevan.weather.home.module.fifteen.bean.TabEntity
import com.zalnevan.weather.module.weather.WeatherDataManager
import com.zalnevan.weather.module.weather.objects.weather.HourWeather
import java.util.Calendar

/**
 * The fifteen-day screen: one page per day of the current city's cached forecast, with a tab strip
 * of weekday and date. start(context, timeMillis) opens it on the page of that day.
 */
class FifteenDaysActivity : KiiBaseActivity<ActivityFifteenDaysBinding>() {

    companion object Starter {

        /** The companion under the name Java callers read. */
        @JvmField
        val starter: Starter = this

        private const val EXTRA_TARGET_TIME = "extra_target_time_millis"

        @JvmStatic
        fun start(context: Context?, timeMillis: Long) {
            // A null context opens nothing.
            context ?: return
            val intent = Intent(context, FifteenDaysActivity::class.java)
            intent.putExtra(EXTRA_TARGET_TIME, timeMillis)
            // Android requires NEW_TASK when starting an activity from a context that is not an
            // Activity, such as the application.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /** The day to show once the pages exist; 0 or less means none (see RunnableTask type 4). */
    @JvmField
    var targetDateMillis: Long = -1L

    /** Page index per "MM/dd" date. */
    @JvmField
    val dateIndexMap = HashMap<String, Int>()

    private var pageAdapter: FifteenDaysPageAdapter? = null

    override fun handleIntent(savedInstanceState: Bundle?) {
        // Falls back to -1 when the extra is absent, which leaves the activity with no target day.
        targetDateMillis = intent?.getLongExtra(EXTRA_TARGET_TIME, -1L) ?: -1L
    }

    override fun initView() {
        binding.backImage.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                ActivityStack.finishActivity(this@FifteenDaysActivity)
            }
        })
        val adapter = FifteenDaysPageAdapter(supportFragmentManager)
        pageAdapter = adapter
        binding.viewPager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewPager)
    }

    override fun loadData() {
        val city = CityManager.getCurrentCity()
        binding.cityText.text = city?.cityName
        binding.locationImage.visibility = if (city?.isLocation == true) View.VISIBLE else View.GONE

        // With no cached weather or no forecast list the pages stay empty, though the city name
        // and location icon above are still set.
        val weather = WeatherDataManager.loadWeather(city?.cityId, false) ?: return
        // Null and invalid days are dropped before indexing, so page indexes count valid days
        // only.
        val days = weather.dailyForecasts?.filter { it != null && it.isValid } ?: return
        val hours = weather.hourlyWeathers ?: emptyList<HourWeather>()
        val today = System.currentTimeMillis()

        val fragments = ArrayList<FifteenDailyFragment>()
        val tabs = ArrayList<TabEntity>()
        dateIndexMap.clear()
        days.forEachIndexed { index, day ->
            val dayHours = ArrayList(hours.filter { it != null && WidgetHelper.isSameDayMillis(it.time, day.timeMillis) })
            fragments.add(FifteenDailyFragment.newInstance(day, dayHours))
            val date = WidgetHelper.formatDate(day.timeMillis, "MM/dd")
            // If an MM/dd date repeats, the later page index overwrites the earlier one.
            dateIndexMap[date] = index
            tabs.add(TabEntity().apply {
                // The day offset from now picks the label: -1, 0 and 1 get fixed words, and any
                // other offset uses the weekday from the day's calendar.
                tabTitle = when (WidgetHelper.daysBetween(today, day.timeMillis)) {
                    -1L -> "昨天"
                    0L -> "今天"
                    1L -> "明天"
                    else -> WidgetHelper.getWeekdayText(day.calendar.get(Calendar.DAY_OF_WEEK), 1)
                }
                tabSubTitle = date
            })
        }
        // The tab strip reads one entity per page, so the tabs follow the pages at once.
        pageAdapter?.setFragments(fragments)
        binding.tabLayout.setTabData(tabs)
        // Posted to the pager's message queue, so it runs after this method returns and the
        // adapter and tabs are set.
        binding.viewPager.post(RunnableTask(this, 4))
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityFifteenDaysBinding {
        return ActivityFifteenDaysBinding.inflate(inflater)
    }
}
