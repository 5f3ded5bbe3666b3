package com.zalnevan.weather.home.module.forty.objects

import android.graphics.drawable.Drawable
import com.zalnevan.weather.module.weather.objects.weather.DailyWeather
import com.zalnevan.weather.module.weather.objects.weather.HourWeather
import java.io.Serializable
import java.util.Calendar
import lunarinfo.LunarInfoLoader

class DrawDayItem(
  var dailyWeather: DailyWeather? = null,
  var calendar: Calendar? = null,
  var hourlyWeathers: List<HourWeather>? = null,
  var rainSnowFlag: Int = 0,
  var iconDrawable: Drawable? = null,
  var drawHighTemp: String? = null,
  var drawLowTemp: String? = null
) : Serializable {

  var isDateNumber = true // 是否为日期 （true 使用数字日期，false 使用农历）

  private var dateString: String? = null // 农历显示

  var isEmpty = true // 数据是否为空

  // 获取实际显示的时间
  fun getDisplayDate(): String? {
    // Only lunar results reach dateString; the numeric fallback when lunarInfo is null is rebuilt
    // on every call.
    if (!dateString.isNullOrEmpty()) {
      return dateString // 有缓存数据
    }
    val calendar = calendar ?: return null
    val lunarInfo = LunarInfoLoader.getLunarInfo(calendar.timeInMillis)
    if (lunarInfo == null) {
      isDateNumber = true
      return formatDayLabel(calendar)
    }
    // A title wins over the title list. isDateNumber is set here as a side effect, so read it only
    // after this call.
    dateString = if (!lunarInfo.getTitle().isNullOrEmpty()) {
      isDateNumber = false
      lunarInfo.getTitle()
    } else if (!lunarInfo.getTitleList().isNullOrEmpty()) {
      isDateNumber = false
      lunarInfo.getTitleList()!!.firstOrNull()
    } else {
      isDateNumber = true
      formatDayLabel(calendar)
    }
    return dateString
  }

  /**
   * Calendar.MONTH is zero-based: 1 March gives "3月", 15 March gives "15".
   */
  fun formatDayLabel(calendar: Calendar): String {
    return if (calendar.get(Calendar.DAY_OF_MONTH) == 1) {
      "${calendar.get(Calendar.MONTH) + 1}月"
    } else {
      "${calendar.get(Calendar.DAY_OF_MONTH)}"
    }
  }
}
