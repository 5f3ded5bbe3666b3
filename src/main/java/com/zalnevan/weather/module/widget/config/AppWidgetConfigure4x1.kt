package com.zalnevan.weather.module.widget.config

/** The configure screen of the 4x1 widget, one row high: no room for the extra days. */
class AppWidgetConfigure4x1 : AppWidgetConfigure() {
    override fun isMoreDaySupported(): Boolean = false
}
