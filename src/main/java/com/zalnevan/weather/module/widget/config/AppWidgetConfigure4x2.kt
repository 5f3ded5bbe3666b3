package com.zalnevan.weather.module.widget.config

/** The configure screen of the 4x2 widget, whose second row holds the extra days. */
class AppWidgetConfigure4x2 : AppWidgetConfigure() {
    override fun isMoreDaySupported(): Boolean = true
}
