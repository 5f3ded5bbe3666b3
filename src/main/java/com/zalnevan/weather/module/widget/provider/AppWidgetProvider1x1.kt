package com.zalnevan.weather.module.widget.provider

/** The same weather widget at 1x1. */
class AppWidgetProvider1x1 : AppWidgetProvider4x1()
