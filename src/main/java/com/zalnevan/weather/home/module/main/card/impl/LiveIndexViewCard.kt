/*
 * Builds the life index card from three sections: a lunar calendar block, a grid of live indexes
 * with a separate clothing panel, and an operator grid of advertisements. The init block inflates
 * the layout, sets fonts and installs two four-column grid adapters, whose click listeners receive
 * this card. Each refresh call fills all sections. Lunar data comes from LunarInfoLoader for the
 * current time, index data from the weather object held by mViewCardControl, and operator items
 * from a stored object gated by a preference flag. Card visibility follows only the live index
 * data, while the other sections are updated regardless.
 */
package com.zalnevan.weather.home.module.main.card.impl

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.card.click.LiveIndexItemClickListener
import app.card.click.LunarActionClickListener
import app.card.click.OperatorItemClickListener
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.WeatherCardViewLiveCircleBinding
import com.zalnevan.weather.home.module.main.adapter.CalculateAdapter
import com.zalnevan.weather.home.module.main.adapter.LifeIndexAdapter
import com.zalnevan.weather.home.module.main.card.BasicViewCard
import com.zalnevan.weather.module.lunar.objects.LunarRequestResult
import com.zalnevan.weather.module.weather.objects.weather.LiveIndex
import com.zalnevan.weather.module.weather.objects.weather.WeatherObject
import com.zalnevan.weather.operator.OperatorData
import com.zalnevan.weather.operator.model.BaseAdvertise
import com.dordenia.common.utils.StorageUtils
import app.common.WidgetHelper
import liveindex.LiveIndexHelper
import cardfonts.CardFonts
import lunarinfo.LunarInfoLoader
import app.preference.PreferenceHelper
import app.util.AppUtils
import java.util.Calendar

class LiveIndexViewCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasicViewCard(context, attrs, defStyleAttr) {
    // ui of life index module
    val binding: WeatherCardViewLiveCircleBinding
    /**
     * Type ids kept for the grid; the clothing index is picked separately. Filtering only tests
     * membership, so the grid keeps the order of liveIndexes, not the order of this array.
     */
    val indexTypeIds = arrayOf<Int>(9, 6, 5, 7, 8, 3, 4, 10)
    var lifeIndexAdapter: LifeIndexAdapter? = null

    var calculateAdapter: CalculateAdapter? = null
    /**
     * Last lunar info that was not null; refresh leaves it unchanged when the loader returns null.
     */
    var lunarInfo: LunarRequestResult.LunarInfo? = null

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.weather_card_view_live_circle, this, false)
        addView(view)
        binding = WeatherCardViewLiveCircleBinding.bind(view)
        setBackgroundColor(Color.parseColor("#F3F7FA"))

        // ui of weather data init
        binding.weatherLiveIndexCardTitleView.setTypeface(CardFonts.titleTypeface)
        binding.weatherLiveIndexClothesDesc.setTypeface(CardFonts.titleTypeface)

        // ui of lunar init
        binding.weatherLiveIndexLunarText.setTypeface(CardFonts.lunarTypeface)

        // click action
        binding.weatherLiveIndexLunarMore.setOnClickListener(LunarActionClickListener(this, context))

        // ui life index
        lifeIndexAdapter = LifeIndexAdapter(context, ArrayList<LiveIndex?>())
        // Four columns, so the eight type ids fill at most two rows when each id appears once in
        // liveIndexes.
        binding.weatherLiveIndexRecyclerView.setLayoutManager(
            GridLayoutManager(
                context,
                4
            )
        )
        binding.weatherLiveIndexRecyclerView.setAdapter(lifeIndexAdapter)

        // intercept touches once a second finger goes down
        binding.weatherLiveIndexRecyclerView.addOnItemTouchListener(object :
            RecyclerView.OnItemTouchListener {

            // Masking drops the pointer index bits, so a second finger with index 1 arrives as
            // 0x105, masks to 0x05 and matches. Returning true makes the RecyclerView route the
            // rest of that gesture to onTouchEvent, which does nothing, so the gesture is
            // swallowed.
            override fun onInterceptTouchEvent(p0: RecyclerView, p1: MotionEvent): Boolean {
                return p1.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_POINTER_DOWN
            }

            override fun onTouchEvent(p0: RecyclerView, p1: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })

        // life index click action
        lifeIndexAdapter?.itemClickListener = LiveIndexItemClickListener(this, context)

        // ui operator
        calculateAdapter = CalculateAdapter(context, ArrayList<BaseAdvertise>())
        binding.weatherOperatorRecyclerView.setLayoutManager(GridLayoutManager(context, 4))
        binding.weatherOperatorRecyclerView.setAdapter(calculateAdapter)

        // operator item click action
        calculateAdapter?.itemClickListener = OperatorItemClickListener(this, context)
    }

    override fun getViewCardType(): Int {
        return 6
    }

    /**
     * The index section needs mViewCardControl to be set, because a null control yields a null
     * weather object, and that hides the whole card.
     */
    override fun refresh() {
        // lunar info
        val currentLunarInfo =
            LunarInfoLoader.loadLunarInfo(System.currentTimeMillis())
        // Only the lunar views are hidden on null; the yi, ji and date texts keep what an earlier
        // call wrote.
        if (currentLunarInfo == null) {
            binding.weatherLiveIndexLunarView.setVisibility(View.GONE)
            binding.weatherLiveIndexLunarMore.setVisibility(View.GONE)
        } else {
            lunarInfo = currentLunarInfo
            binding.weatherLiveIndexLunarView.setVisibility(View.VISIBLE)
            binding.weatherLiveIndexLunarMore.setVisibility(View.VISIBLE)

            val ganZhiList = currentLunarInfo.yi
            // When yi or ji is null or empty the text view is cleared. Each
            // entry is followed by a space, including the last.
            if (ganZhiList != null && !ganZhiList.isEmpty()) {
                var builder = StringBuilder()
                for (ganZhiItem in ganZhiList) {
                    builder.append(ganZhiItem).append(" ")
                }
                binding.weatherLiveIndexLunarYi.setText(builder.toString())
            } else {
                binding.weatherLiveIndexLunarYi.setText("")
            }
            val jiRLiList = currentLunarInfo.ji
            if (jiRLiList != null && !jiRLiList.isEmpty()) {
                val builder = StringBuilder()
                for (liItem in jiRLiList) {
                    builder.append(liItem).append(" ")
                }
                binding.weatherLiveIndexLunarJi.setText(builder.toString())
            } else {
                binding.weatherLiveIndexLunarJi.setText("")
            }

            // solar time
            val calendar: Calendar = Calendar.getInstance()
            // The calendar is set from the info's own timestamp rather than the current time. The
            // date line reads as yyyy.MM.dd followed by the weekday text for that day.
            calendar.setTimeInMillis(currentLunarInfo.timestamp)
            val lunarDate = WidgetHelper.SECONDARY_INSTANCE.toLunarDate(calendar)
            binding.weatherLiveIndexLunarText.setText(lunarDate.displayText())
            val yearMonthDay =
                WidgetHelper.formatDate(calendar.getTimeInMillis(), "yyyy.MM.dd")
            val weekDay = WidgetHelper.getWeekdayText(
                calendar.get(Calendar.DAY_OF_WEEK), 0
            )
            binding.weatherLiveIndexDateText.setText("$yearMonthDay $weekDay")
        }

        // weather live index data
        val weatherData: WeatherObject? = mViewCardControl?.getWeatherData()
        val weatherDailyResult =
            if (weatherData == null) null else weatherData.dailyWeather
        val liveIndexes = if (weatherDailyResult == null) null else weatherDailyResult.liveIndexes
        // Hiding here hides the whole card, yet the lunar section above and the operator section
        // below are still updated in the same call.
        if (weatherDailyResult == null || liveIndexes.isNullOrEmpty()) {
            setVisibility(View.GONE)
            binding.weatherLiveIndexClothesView.setVisibility(View.GONE)
            binding.weatherLiveIndexRecyclerView.setVisibility(View.GONE)
        } else {
            setVisibility(View.VISIBLE)
            // pick clothes index data
            val clothesIndex: LiveIndex? = LiveIndexHelper.pickClothesIndex(liveIndexes)
            if (clothesIndex == null) {
                binding.weatherLiveIndexClothesView.setVisibility(View.GONE)
            } else {
                binding.weatherLiveIndexClothesView.setVisibility(View.VISIBLE)

                // highest temp and desc
                if (clothesIndex.level == "green") {
                    // Only a level equal to green selects the cold background drawable; any other
                    // value, null included, selects the hot one. The highest temperature shown
                    // comes from the daily result, not from the index.
                    binding.weatherLiveIndexClothesView.setBackgroundResource(R.drawable.live_index_clothes_card_cold_bg)
                    binding.weatherLiveIndexTodayHighestTemp.setTextColor(Color.parseColor("#4791FF"))
                } else {
                    binding.weatherLiveIndexClothesView.setBackgroundResource(R.drawable.live_index_clothes_card_hot_bg)
                    binding.weatherLiveIndexTodayHighestTemp.setTextColor(Color.parseColor("#FFB233"))
                }
                binding.weatherLiveIndexTodayHighestTemp.setText(weatherDailyResult.highestTemp)

                // desc and simple desc
                binding.weatherLiveIndexTemperatureTips.setText(clothesIndex.tips)
                binding.weatherLiveIndexClothesDesc.setText(clothesIndex.description)

                // icon
                binding.weatherLiveIndexClothesImage.setImageResource(LiveIndexHelper.getIconRes(clothesIndex))
            }
            // pick others index data
            val filterLiveIndexList = ArrayList<LiveIndex>()
            for (currentIndex in liveIndexes) {
                // Ids that fail to parse become 0, which is not in indexTypeIds, so those entries
                // are dropped.
                val typeId: Int = AppUtils.parseIntOrDefault(currentIndex.typeId, 0)
                if (indexTypeIds.contains(typeId)) {
                    filterLiveIndexList.add(currentIndex)
                }
            }
            // When nothing matches, the grid is hidden but the adapter keeps the data set by an
            // earlier call.
            if (filterLiveIndexList.isEmpty()) {
                binding.weatherLiveIndexRecyclerView.setVisibility(View.GONE)
            } else {
                binding.weatherLiveIndexRecyclerView.setVisibility(View.VISIBLE)
                lifeIndexAdapter?.setData(filterLiveIndexList)
            }
        }
        // operator information
        val enable = PreferenceHelper.getBoolean("enable_operation_calculate_key", false)
        // The flag defaults to false, so the operator grid stays hidden until that preference is
        // stored as true.
        if (!enable || calculateAdapter == null) {
            binding.weatherOperatorRecyclerView.setVisibility(View.GONE)
        } else {
            binding.weatherOperatorRecyclerView.setVisibility(View.VISIBLE)
            val operatorTools = StorageUtils.readObject("sp_operator_cesuan_data_key") as OperatorData.OperatorTools?
            val version = operatorTools?.version
            // A missing object, or one with a null or empty version, clears the stored key with a
            // blocking commit. runCatching discards any exception from the storage access. The
            // object already read is still used for the operations below in the same call.
            if (operatorTools == null || version.isNullOrEmpty()) {
                // drop the cached operator data without a version
                val storage = PreferenceHelper.getInstance().storage
                runCatching {
                    val editor = storage.sharedPreferences.edit()
                    editor.remove("sp_operator_cesuan_data_key")
                    editor.commit()
                }.getOrNull()
            }
            var advertiseList: List<BaseAdvertise>? = null
            val operations = operatorTools?.operations
            // Only operations whose category is cesuan are kept, in their stored order. When none
            // match, or the list is null or empty, setData receives null rather than an empty
            // list.
            if (operations != null && !operations.isEmpty()) {
                val cesuanAdvertises = ArrayList<BaseAdvertise>()
                for (item in operations) {
                    if (item.category == "cesuan") {
                        cesuanAdvertises.add(item)
                    }
                }
                if (!cesuanAdvertises.isEmpty()) {
                    advertiseList = cesuanAdvertises
                }
            }
            calculateAdapter?.setData(advertiseList)
        }
    }

}
