package com.zalnevan.weather.module.widget.provider

/** The same weather widget at 4x2. */
class AppWidgetProvider4x2 : AppWidgetProvider4x1()
