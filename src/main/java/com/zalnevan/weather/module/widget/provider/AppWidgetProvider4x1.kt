package com.zalnevan.weather.module.widget.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import widget.WidgetUtils

/**
 * The weather widget (4x1, the one WidgetUtils.requestPinWidget offers). WidgetHelper draws every
 * size with one layout; a periodic update or a newly placed widget redraws from the cache and
 * fetches fresh weather.
 */
open class AppWidgetProvider4x1 : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        WidgetUtils.refresh(context)
    }
}
