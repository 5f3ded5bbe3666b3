/*
 * Shows one day's lunar calendar, clothes card and life index grid, and hides itself when none of
 * the three has content. updateWeather drives everything: it titles the card by how many days the
 * weather lies from now, then calls bindLunarInfo to fill or hide the lunar block. It then chooses
 * the clothes card and the grid entries from the day's live indexes. Days zero to two from now get
 * the clothes card and the nearIndexIds set, and other days get only farIndexIds. The view's final
 * visibility is read back from the three sections after they have been set.
 */
package com.zalnevan.weather.home.module.forty.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.WidgetHelper
import app.forty.LiveIndexItemClickListener
import app.forty.NetworkRetryClickListener
import app.util.AppUtils
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.FortyWeatherLiveIndexViewBinding
import com.zalnevan.weather.home.module.main.adapter.LifeIndexAdapter
import com.zalnevan.weather.module.lunar.objects.LunarRequestResult
import com.zalnevan.weather.module.weather.objects.weather.DailyWeather
import com.zalnevan.weather.module.weather.objects.weather.LiveIndex
import com.dordenia.database.core.model.DBMenuCity
import date.LunarDate
import cardfonts.CardFonts
import java.util.Calendar
import liveindex.LiveIndexHelper
import lunarinfo.LunarInfoLoader

/**
 * 生活指数模块, 包括公历农历, 穿衣指数和生活指数
 */
class FortyWeatherLiveIndexView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only in init when a non-null context is given; updateWeather and bindLunarInfo read
     * it without a check, so they need that case.
     */
    private lateinit var binding: FortyWeatherLiveIndexViewBinding

    var lifeIndexAdapter: LifeIndexAdapter? = null

    init {
        if (context != null) {
            orientation = VERTICAL
            val rootView: View = LayoutInflater.from(context).inflate(R.layout.forty_weather_live_index_view, this, false).also {
                addView(it)
            }

            binding = FortyWeatherLiveIndexViewBinding.bind(rootView)
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            layoutParams = LayoutParams(-1, -2)

            binding.liveIndexTitleTextView.typeface = CardFonts.mainTypeface
            binding.lunarIndexItemClothesDesc.typeface = CardFonts.mainTypeface
            binding.lunarIndexItemLifeLunarTextView.typeface = CardFonts.lunarTypeface

            // This view is shown only when bindLunarInfo has loaded lunar info.
            binding.lunarIndexItemLifeMoreView.setOnClickListener(NetworkRetryClickListener(context, this))

            lifeIndexAdapter = LifeIndexAdapter(getContext(), ArrayList<LiveIndex>())
            binding.lunarIndexItemRecyclerView.layoutManager = GridLayoutManager(getContext(), 4)
            binding.lunarIndexItemRecyclerView.adapter = lifeIndexAdapter
            binding.lunarIndexItemRecyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // Only a second finger going down is intercepted; the rest of that gesture
                    // then goes to the empty onTouchEvent, so multi-touch is swallowed while
                    // single taps still reach the grid items.
                    return e.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_POINTER_DOWN
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            })
            // Clicks on grid items are handed to LiveIndexItemClickListener, which is given this
            // view.
            this.lifeIndexAdapter?.setItemClickListener(LiveIndexItemClickListener(this))
        }
    }

    /**
     * Updated only by bindLunarInfo after LunarInfoLoader returns a result.
     */
    var lunarInfo: LunarRequestResult.LunarInfo? = null
    var currentCity: DBMenuCity? = null
    var dailyWeather: DailyWeather? = null

    /**
     * 今天起三日内展示的生活指数类型
     */
    private val nearIndexIds = arrayOf(9, 6, 5, 7, 8, 3, 4, 10)

    /**
     * 其余日期展示的生活指数类型
     */
    private val farIndexIds = arrayOf(1, 2, 6, 10)

    /////////////////////////////////////////////////////
    /////////////////////////////////////////////////////
    ////////////////   Public Methods   /////////////////
    /////////////////////////////////////////////////////
    /////////////////////////////////////////////////////
    /**
     * 绑定天气数据
     *
     * @param weather 某一天天气实例
     */
    fun updateWeather(weather: DailyWeather?) {
        dailyWeather = weather
        // Set visible up front; the when block at the end recomputes it from the three sections,
        // so this value is only temporary.
        visibility = VISIBLE

        val calendar = weather?.calendar
        if (calendar == null) {
            binding.liveIndexTitleTextView.text = "生活指数"
        } else {
            // A difference of 0, 1 or 2 gets a day-specific title; negative or larger gaps fall
            // back to the generic title, as does a null calendar.
            binding.liveIndexTitleTextView.text = when (WidgetHelper.daysBetween(System.currentTimeMillis(), calendar.timeInMillis)) {
                0L -> "今日生活指数"
                1L -> "明日生活指数"
                2L -> "后日生活指数"
                else -> "生活指数"
            }
        }

        // 更新农历数据
        bindLunarInfo(weather)

        // 更新生活指数数据
        val liveIndexes = weather?.liveIndexes
        if (liveIndexes == null || liveIndexes.isEmpty()) {
            binding.lunarIndexItemClothesView.visibility = GONE //所有生活指数都无数据, 穿衣指数模块不展示
            binding.lunarIndexItemRecyclerView.visibility = GONE
        } else {
            val primaryIndex = LiveIndexHelper.pickClothesIndex(liveIndexes)
            // weather is non-null here because liveIndexes came from weather?.liveIndexes. For
            // example, dayDiffs 2 still shows the clothes card and uses the near ids, while 3
            // hides the card and uses farIndexIds.
            val dayDiffs: Long = WidgetHelper.daysBetween(System.currentTimeMillis(), weather!!.timeMillis)
            if (primaryIndex != null && 0 <= dayDiffs && dayDiffs < 3) {
                binding.lunarIndexItemClothesView.visibility = VISIBLE
                // Only status "green" picks the cold background and blue temperature; any other
                // status, null included, picks the hot style.
                if (primaryIndex.status == "green") {
                    binding.lunarIndexItemClothesView.setBackgroundResource(R.drawable.live_index_clothes_card_cold_bg)
                    binding.lunarIndexItemTodayHighestTemp.setTextColor(Color.parseColor("#4791FF"))
                } else {
                    binding.lunarIndexItemClothesView.setBackgroundResource(R.drawable.live_index_clothes_card_hot_bg)
                    binding.lunarIndexItemTodayHighestTemp.setTextColor(Color.parseColor("#FFB233"))
                }
                binding.lunarIndexItemTodayHighestTemp.text = weather.highTempText
                binding.lunarIndexItemTemperatureTips.text = primaryIndex.title
                binding.lunarIndexItemClothesDesc.text = primaryIndex.desc
                binding.lunarIndexItemClothesImage.setImageResource(LiveIndexHelper.getIconRes(primaryIndex))
            } else {
                binding.lunarIndexItemClothesView.visibility = GONE
            }

            val targetList = ArrayList<LiveIndex>()
            val targetIds: Array<Int> = if (0 <= dayDiffs && dayDiffs < 3) nearIndexIds else farIndexIds
            for (liveIndex in liveIndexes) {
                // A typeCode that does not parse becomes 0, which is in neither id list, so that
                // index is dropped. Types 6 and 10 are in both lists and so appear on any day.
                val typeId: Int = AppUtils.parseIntOrDefault(liveIndex.typeCode, 0)
                if (targetIds.contains(typeId)) {
                    targetList.add(liveIndex)
                }
            }
            if (targetList.isEmpty()) {
                // setData is skipped here, so the adapter keeps its previous entries while the
                // grid is hidden.
                binding.lunarIndexItemRecyclerView.visibility = GONE
            } else {
                binding.lunarIndexItemRecyclerView.visibility = VISIBLE
                lifeIndexAdapter?.setData(targetList)
            }
        }

        // 是否隐藏生活指数模块
        visibility = when {
            binding.lunarIndexItemContainerView.visibility == VISIBLE -> VISIBLE
            binding.lunarIndexItemClothesView.visibility == VISIBLE -> VISIBLE
            binding.lunarIndexItemRecyclerView.visibility == VISIBLE -> VISIBLE
            else -> GONE
        }
    }

    /**
     * 绑定农历数据
     */
    @SuppressLint("SetTextI18n")
    private fun bindLunarInfo(weather: DailyWeather?) {
        // Both early returns hide the lunar block and the more view but leave the lunarInfo
        // property at its last loaded value, since it is only assigned after a successful load.
        if (weather == null) {
            binding.lunarIndexItemContainerView.visibility = GONE
            binding.lunarIndexItemLifeMoreView.visibility = GONE
            return
        }
        // Lunar info is looked up by the weather's timeMillis, while the lunar date text below
        // uses its calendar.
        val lunarInfo = LunarInfoLoader.loadLunarInfo(weather.timeMillis)
        if (lunarInfo == null) {
            binding.lunarIndexItemContainerView.visibility = GONE
            binding.lunarIndexItemLifeMoreView.visibility = GONE
            return
        }

        this.lunarInfo = lunarInfo
        binding.lunarIndexItemContainerView.visibility = VISIBLE
        binding.lunarIndexItemLifeMoreView.visibility = VISIBLE
        val dateTime: Calendar = weather.calendar
        val lunarDate: LunarDate = WidgetHelper.SECONDARY_INSTANCE.toLunarDate(dateTime)
        binding.lunarIndexItemLifeLunarTextView.text = lunarDate.text
        var lunarYiText = ""
        var lunarJiText = ""
        // An empty or null list shows empty text. Items are joined with a
        // trailing space, so ["a","b"] becomes "a b ".
        lunarInfo.yi?.let {
            if (it.isNotEmpty()) {
                for (i in it.indices) {
                    lunarYiText += it[i] + " "
                }
            }
        }
        binding.lunarIndexItemLifeLunarYiView.text = lunarYiText
        lunarInfo.ji?.let {
            if (it.isNotEmpty()) {
                for (j in it.indices) {
                    lunarJiText += it[j] + " "
                }
            }
        }
        binding.lunarIndexItemLifeLunarJiView.text = lunarJiText
        // Builds the date line from the yyyy.MM.dd date, a space and the weekday text for the
        // calendar's DAY_OF_WEEK.
        val date: String = WidgetHelper.formatDate(dateTime.timeInMillis, "yyyy.MM.dd")
        val dayOfWeek: String = WidgetHelper.getWeekdayText(dateTime.get(Calendar.DAY_OF_WEEK), 0)
        binding.lunarIndexItemLifeDateTextView.text = "$date $dayOfWeek"
    }
}
