/*
 * Wraps a row of day items, seven null slots by default, with accessors that return null instead
 * of throwing for an empty array or an out-of-range index.
 */
package com.zalnevan.weather.home.module.forty.objects

import java.io.Serializable

class DrawWeekItem(
  val drawDays: Array<DrawDayItem?> = arrayOfNulls<DrawDayItem>(7)
): Serializable {

  val days: Array<DrawDayItem?> get() = drawDays

  fun getFirstDay(): DrawDayItem? {
    return if (drawDays.isEmpty()) null else drawDays[0]
  }

  fun getFirstNonEmptyDay(): DrawDayItem? {
    return drawDays.firstOrNull { it != null && !it.isEmpty }
  }

  fun getDayAt(index: Int): DrawDayItem? {
    return if (index < 0 || index >= drawDays.size) null else drawDays[index]
  }
}
