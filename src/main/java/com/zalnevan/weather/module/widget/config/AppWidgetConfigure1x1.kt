package com.zalnevan.weather.module.widget.config

/** The configure screen of the 1x1 widget, one cell: no room for the extra days. */
class AppWidgetConfigure1x1 : AppWidgetConfigure() {
    override fun isMoreDaySupported(): Boolean = false
}
