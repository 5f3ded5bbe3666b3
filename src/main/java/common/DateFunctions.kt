package common

import app.common.WidgetHelper
import java.util.Calendar

/*
 * The date helpers of WidgetHelper as top-level functions, for callers that import them so.
 */

fun Calendar.daysBetweenCalendars(to: Calendar): Long = WidgetHelper.daysBetweenCalendars(this, to)

fun formatDate(timeMillis: Long, pattern: String): String = WidgetHelper.formatDate(timeMillis, pattern)

fun getWeekdayText(dayOfWeek: Int, style: Int): String = WidgetHelper.getWeekdayText(dayOfWeek, style)

fun isDaytime(): Boolean = WidgetHelper.isDaytime()

fun isWeekend(dayOfWeek: Int): Boolean = WidgetHelper.isWeekend(dayOfWeek)
