/*
 * Keeps the home-screen weather widgets drawn. onUpdate hands each system update request to
 * WidgetUtils.refresh, and updateAllWidgets builds one RemoteViews from a city and its weather,
 * then pushes it to the 4x1, 4x2 and 1x1 providers. The 1x1 and 4x2 providers subclass this class,
 * so they share onUpdate and the layout; the only per-size difference is whether the extra-days
 * row shows. Each missing value falls back on its own to "--", so a widget can be drawn before any
 * weather is cached.
 */
package com.zalnevan.weather.module.widget.provider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import app.common.WidgetHelper
import app.preference.PreferenceHelper
import com.bumptech.glide.e_2
import com.dordenia.database.core.model.DBMenuCity
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.module.weather.objects.weather.WeatherObject
import com.zalnevan.weather.module.weather.resource.WeatherIconMapper
import widget.WidgetUtils

/**
 * The weather widget (4x1, the one WidgetUtils.requestPinWidget offers). Every size is drawn with
 * one layout; a periodic update or a newly placed widget redraws from the cache and fetches fresh
 * weather.
 */
open class AppWidgetProvider4x1 : AppWidgetProvider() {

    /**
     * The appWidgetIds are not passed on, so every system update leads to one WidgetUtils.refresh
     * call, whatever ids it names.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        WidgetUtils.refresh(context)
    }

    companion object {

        /**
         * Draws every placed widget (all sizes share one layout) with [city] and its cached [weather];
         * missing values read "--". [loading] tells that a fetch follows, so a city without weather
         * yet reads "更新中". The skin is the one the widget settings keep in e_2 and the preferences.
         */
        @JvmStatic
        fun updateAllWidgets(context: Context?, city: DBMenuCity?, weather: WeatherObject?, loading: Boolean) {
            // With no context nothing can be drawn, so a null context returns quietly.
            context ?: return
            val manager = AppWidgetManager.getInstance(context) ?: return
            val views = RemoteViews(context.packageName, R.layout.appwidget_weather_layout)
            val conditions = weather?.conditions
            views.setTextViewText(R.id.appwidget_city_text_view, city?.cityName ?: "--")
            views.setImageViewResource(R.id.appwidget_weather_image_view,
                WeatherIconMapper.getWeatherIconRes(conditions?.conditionCode, true, false, WidgetHelper.isDaytime()))
            // A temperature gets a degree sign, so 23 becomes "23°".
            views.setTextViewText(R.id.appwidget_condition_temperature_view, conditions?.temperature?.let { "$it°" } ?: "--")
            // The "更新中" text needs both a pending fetch and a known city; loading=true with
            // city=null still shows "--".
            views.setTextViewText(R.id.appwidget_condition_desc_view,
                conditions?.conditionDesc ?: if (loading && city != null) "更新中" else "--")
            views.setTextViewText(R.id.appwidget_temperature_range_view, weather?.todayWeather?.getTemperatureRange("℃") ?: "--")

            // The four slots are filled through getOrNull, so with two forecast days, or a null
            // list, the remaining slots show "--".
            val days = WidgetHelper.getForecastDays(weather)
            val imageIds = intArrayOf(R.id.appwidget_more_image_view_1, R.id.appwidget_more_image_view_2,
                R.id.appwidget_more_image_view_3, R.id.appwidget_more_image_view_4)
            val weekIds = intArrayOf(R.id.appwidget_more_week_view_1, R.id.appwidget_more_week_view_2,
                R.id.appwidget_more_week_view_3, R.id.appwidget_more_week_view_4)
            val tempIds = intArrayOf(R.id.appwidget_more_temp_view_1, R.id.appwidget_more_temp_view_2,
                R.id.appwidget_more_temp_view_3, R.id.appwidget_more_temp_view_4)
            // Indexes 0..3 walk three parallel id arrays, which must stay the same length and in
            // the layout's column order.
            for (index in 0..3) {
                val day = days?.getOrNull(index)
                views.setImageViewResource(imageIds[index], WeatherIconMapper.getWeatherIconRes(day?.conditionCode, showMoon = false))
                // As in the settings preview: fixed labels for the first two days, weekdays after.
                views.setTextViewText(weekIds[index], when {
                    index == 0 -> "明天"
                    index == 1 -> "后天"
                    day != null -> WidgetHelper.getWeekdayName(day.timeMillis)
                    else -> "--"
                })
                views.setTextViewText(tempIds[index], day?.getTemperatureRange("°") ?: "--")
            }
            // This setting is read once and applied per provider below; when it is off, even the
            // 4x2 widget hides the extra-days row.
            val moreDay = PreferenceHelper.booleanPrefs.getBoolean("sp_widget_setting_more_day_enable_key", false)

            // The skin preference is read only while e_2.j is null, with "black" as the default,
            // so a value already held in e_2.j wins over the stored one.
            if (e_2.j == null) {
                e_2.j = PreferenceHelper.booleanPrefs.getString("sp_widget_setting_skin_color_key", "black")
            }
            views.setImageViewResource(R.id.appwidget_content_bg_view, e_2.getSkinBackgroundResId(e_2.j))
            views.setInt(R.id.appwidget_content_bg_view, "setImageAlpha", e_2.getSkinAlpha())

            // If the package has no launch activity, the widget still draws but has no click
            // action.
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            if (launch != null) {
                launch.putExtra("start_origin_key", "start_origin_value_widget")
                // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the
                // same request code, so the start_origin_key extra stays current. FLAG_IMMUTABLE
                // is required for PendingIntents on Android 12 and later.
                views.setOnClickPendingIntent(R.id.appwidget_content_layout, PendingIntent.getActivity(context, 20201205,
                    launch, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            }
            // views is shared, so visibility is set again before each push. With moreDay on, 4x1
            // gets GONE, 4x2 gets VISIBLE, then 1x1 gets GONE. Each ComponentName update reaches
            // every placed widget of that size.
            for (provider in arrayOf(AppWidgetProvider4x1::class.java, AppWidgetProvider4x2::class.java, AppWidgetProvider1x1::class.java)) {
                views.setViewVisibility(R.id.appwidget_more_content_container,
                    if (moreDay && provider == AppWidgetProvider4x2::class.java) View.VISIBLE else View.GONE)
                manager.updateAppWidget(ComponentName(context, provider), views)
            }
        }
    }
}
