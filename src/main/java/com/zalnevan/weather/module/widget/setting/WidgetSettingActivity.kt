/*
 * Builds the widget settings screen, which has five parts: a preview of the home-screen widget
 * filled from the default city's stored weather, an opacity slider, four skin-color swatches, a
 * more-days switch and links to two guide screens. inflateBinding looks up every required view and
 * fails with the ID of the first absent one. initView relies on that binding: it fills the
 * preview, loads e_2.i and e_2.j from preferences when they are unset, and wires the listeners.
 * When the slider or a swatch changes, the code writes a preference, copies the value into e_2,
 * restyles the preview background and calls refreshWidget so placed widgets redraw.
 */
package com.zalnevan.weather.module.widget.setting

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextClock
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.common.WidgetHelper
import app.logger.Logger
import app.preference.PreferenceHelper
import app.setting.listener.SettingSwitchListener
import app.ui.click.DebouncedClickListener
import com.bumptech.glide.e_2
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.common.widget.SwitchButton
import com.zalnevan.weather.databinding.ActivityWidgetSettingsBinding
import com.zalnevan.weather.module.weather.WeatherDataManager
import com.zalnevan.weather.module.weather.objects.weather.WeatherObject
import com.dordenia.common.app.KiiBaseActivity
import com.dordenia.common.utils.ActivityUtils
import com.dordenia.common.utils.CollectionUtils
import com.dordenia.database.core.model.DBMenuCity
import com.dordenia.database.core.room.AppDatabase
import guide.WidgetGuideImages
import com.zalnevan.weather.module.weather.resource.WeatherIconMapper
import widget.WidgetUtils

/**
 * Skin opacity and color are kept in three places that have to agree: the preferences, e_2.i and
 * e_2.j, and the preview background drawable.
 */
class WidgetSettingActivity : KiiBaseActivity<ActivityWidgetSettingsBinding>() {

    /**
     * Used both as the slider maximum and as the base for turning the slider's transparency
     * percent into the stored opacity.
     */
    private val maxAlpha = 100
    /**
     * The slider shows transparency, while the stored value is opacity, computed as maxAlpha minus
     * progress.
     */
    private val alphaSeekListener = object : SeekBar.OnSeekBarChangeListener {
        @SuppressLint("SetTextI18n")
        override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
            // The label shows the raw progress, that is, the transparency percent, not the opacity
            // that gets stored.
            getBinding().widgetSettingAlphaValueView.text = "${progress}%"
            val alpha = maxAlpha - progress
            val drawable = getBinding().widgetSettingAppwidgetContentBgView.background
            // Scales the 0..100 opacity to the drawable's 0..255 range. For example, progress 30
            // gives alpha 70, and 70 * 255 / 100 = 178.5, which toInt truncates to 178.
            drawable?.alpha = (alpha * 255 / 100.0f).toInt()
        }

        override fun onStartTrackingTouch(bar: SeekBar?) {
        }

        override fun onStopTrackingTouch(bar: SeekBar?) {
            // Dragging only changes the preview; the preference write and the widget refresh
            // happen once, when the touch ends.
            bar?.let {
                val progress = it.progress
                var alpha = maxAlpha - progress
                // Keeps the stored opacity within 0..maxAlpha, whatever progress the bar reports.
                if (alpha < 0) {
                    alpha = 0
                } else if (alpha > maxAlpha) {
                    alpha = maxAlpha
                }
                PreferenceHelper.BooleanPrefs.putInt(
                    "sp_widget_setting_skin_alpha_key",
                    alpha
                )
                // e_2.i is updated alongside the preference. initView reads the preference only
                // while e_2.i is negative, so both must hold the same opacity.
                e_2.i = alpha
                // Redraws placed widgets only after the new opacity is in both the preference and
                // e_2.i.
                refreshWidget(this@WidgetSettingActivity)
            }

        }
    }

    /**
     * 200L is the interval passed to DebouncedClickListener; the other listeners use its default.
     */
    private val colorClickListener = object : DebouncedClickListener(200L) {
        override fun onDebouncedClick(view: View?) {
            // Any ID other than the blue, green or red swatch maps to black, so the black swatch
            // needs no case of its own.
            val color = when (view?.id) {
                R.id.widget_setting_color_blue_view -> "blue"
                R.id.widget_setting_color_green_view -> "green"
                R.id.widget_setting_color_red_view -> "red"
                else -> "black"
            }
            PreferenceHelper.BooleanPrefs.putString(
                "sp_widget_setting_skin_color_key",
                color
            )
            // Once e_2.j is non-null, later initView calls use it instead of reading the
            // preference again.
            e_2.j = color
            // The checkmark and the preview background are updated before refreshWidget, so the
            // screen reflects the choice even if the widget refresh fails.
            updateColorSelection(color)
            applySkinColor(color)
            refreshWidget(this@WidgetSettingActivity)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // 上一页返回按钮
        getBinding().widgetSettingTitleBackView.setOnClickListener(RelaunchClickListener())

        // Shown as the city name when no default city row is found.
        val defaultCityName = "浦东新区"

        // 预览数据
        val cityInfo: DBMenuCity? = try {
            // A database failure is logged and treated like having no default city, so the preview
            // falls back to sample values instead of ending the screen.
            AppDatabase.getInstance().menuCityDao.queryDefaultCity()
        } catch (e: Throwable) {
            Logger.errorWithThrowable("Utils.runSafety", e)
            null
        }
        // cityId is null when no default city exists; the code below copes with a null
        // weatherObject.
        val weatherObject: WeatherObject? = WeatherDataManager.loadWeather(cityInfo?.cityId)
        // 左上位置：城市
        val tempCityName = cityInfo?.cityName ?: defaultCityName
        getBinding().widgetSettingAppwidgetCityTextView.text = tempCityName
        // 左上位置：天气
        val tempConditionCode = weatherObject?.conditions?.conditionCode
        val tempConditionDayRes: Int = WeatherIconMapper.getWeatherIconRes(
            tempConditionCode,
            true,
            false,
            WidgetHelper.isDaytime()
        )
        getBinding().widgetSettingAppwidgetWeatherImageView.setImageResource(tempConditionDayRes)
        // With no city, fixed sample values are shown. With a city but missing weather fields,
        // each text falls back on its own, for example "28°" when only the temperature is absent.
        getBinding().widgetSettingAppwidgetConditionTemperatureView.text = if (cityInfo == null) {
            "28°"
        } else {
            "${weatherObject?.conditions?.temperature ?: "28"}°"
        }
        getBinding().widgetSettingAppwidgetTemperatureRangeView.text = if (cityInfo == null) {
            "26~32℃"
        } else {
            weatherObject?.todayWeather?.getTemperatureRange("℃") ?: "26~32℃"
        }
        // Without a city the description stays empty, but a city whose weather has no description
        // gets a fixed text instead.
        getBinding().widgetSettingAppwidgetConditionDescView.text = if (cityInfo == null) {
            ""
        } else {
            weatherObject?.conditions?.conditionDesc ?: "晴"
        }
        // 更多页位置：明天，后天，三四日
        val forecastDailyList = WidgetHelper.getForecastDays(weatherObject)
        // For example, with a two-entry list, day3 and day4 are null: their icons are looked up
        // with a null condition code, and their texts show "--".
        val day1 = forecastDailyList?.let { CollectionUtils.safeGet(it, 0) }
        getBinding().widgetSettingAppwidgetMoreImageView1.setImageResource(
            WeatherIconMapper.getWeatherIconRes(
                day1?.conditionCode,
                showMoon = false
            )
        )
        // The first two slots use fixed labels relative to today, whereas slots 3 and 4 show
        // weekday names derived from each day's date.
        getBinding().widgetSettingAppwidgetMoreWeekView1.text = "明天"
        getBinding().widgetSettingAppwidgetMoreTempView1.text = day1?.getTemperatureRange("°") ?: "--"

        val day2 = forecastDailyList?.let { CollectionUtils.safeGet(it, 1) }
        getBinding().widgetSettingAppwidgetMoreImageView2.setImageResource(
            WeatherIconMapper.getWeatherIconRes(
                day2?.conditionCode,
                showMoon = false
            )
        )
        getBinding().widgetSettingAppwidgetMoreWeekView2.text = "后天"
        getBinding().widgetSettingAppwidgetMoreTempView2.text = day2?.getTemperatureRange("°") ?: "--"

        val day3 = forecastDailyList?.let { CollectionUtils.safeGet(it, 2) }
        getBinding().widgetSettingAppwidgetMoreImageView3.setImageResource(
            WeatherIconMapper.getWeatherIconRes(
                day3?.conditionCode,
                showMoon = false
            )
        )
        getBinding().widgetSettingAppwidgetMoreWeekView3.text = if (day3 != null) {
            WidgetHelper.getWeekdayName(day3.date)
        } else {
            "--"
        }
        getBinding().widgetSettingAppwidgetMoreTempView3.text = day3?.getTemperatureRange("°") ?: "--"

        val day4 = forecastDailyList?.let { CollectionUtils.safeGet(it, 3) }
        getBinding().widgetSettingAppwidgetMoreImageView4.setImageResource(
            WeatherIconMapper.getWeatherIconRes(
                day4?.conditionCode,
                showMoon = false
            )
        )
        getBinding().widgetSettingAppwidgetMoreWeekView4.text = if (day4 != null) {
            WidgetHelper.getWeekdayName(day4.date)
        } else {
            "--"
        }
        getBinding().widgetSettingAppwidgetMoreTempView4.text = day4?.getTemperatureRange("°") ?: "--"

        // 皮肤透明度&皮肤颜色
        if (e_2.i < 0) {
            e_2.i = PreferenceHelper.BooleanPrefs.getInt("sp_widget_setting_skin_alpha_key", 70)
        }
        val currentAlpha = maxAlpha - e_2.i
        // A null e_2.j is loaded from the preference, defaulting to black; null or unknown values
        // also select the black swatch in updateColorSelection.
        if (e_2.j == null) {
            e_2.j = PreferenceHelper.BooleanPrefs.getString("sp_widget_setting_skin_color_key", "black")
        }
        val currentColor = e_2.j

        getBinding().widgetSettingAlphaValueView.text = "${currentAlpha}%"
        // max is set before progress, so the restored progress is checked against the 0..maxAlpha
        // range.
        getBinding().widgetSettingAlphaSeekBar.max = maxAlpha
        getBinding().widgetSettingAlphaSeekBar.setOnSeekBarChangeListener(alphaSeekListener)
        // Because the listener is already attached, setting progress can call onProgressChanged,
        // which rewrites the label and the background alpha. onStopTrackingTouch is not called, so
        // nothing is saved here.
        getBinding().widgetSettingAlphaSeekBar.progress = currentAlpha
        updateColorSelection(currentColor)
        getBinding().widgetSettingColorBlackView.setOnClickListener(colorClickListener)
        getBinding().widgetSettingColorBlueView.setOnClickListener(colorClickListener)
        getBinding().widgetSettingColorGreenView.setOnClickListener(colorClickListener)
        getBinding().widgetSettingColorRedView.setOnClickListener(colorClickListener)
        // Runs after the slider setup; it replaces the background drawable and sets its alpha from
        // e_2.getSkinAlpha.
        applySkinColor(currentColor)

        val moreDayEnable = PreferenceHelper.BooleanPrefs.getBoolean(
            "sp_widget_setting_more_day_enable_key",
            false
        )
        // The saved state is applied without an event, and the switch listener is only attached at
        // the end of initView, so restoring the state does not reach SettingSwitchListener.
        getBinding().widgetSettingAppwidgetMoreDaySwitch.setCheckedImmediatelyNoEvent(moreDayEnable)
        // Since no change event fires, the forecast row's visibility has to be matched to the
        // switch here.
        updateMoreDayVisibility(moreDayEnable)

        getBinding().widgetSettingAppwidgetAddGuideLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                // Opens the image guide with a title and the
                // WidgetGuideImages.animateWidgetSettingImages list as its arguments.
                ActivityUtils.startActivity(
                    this@WidgetSettingActivity,
                    WidgetImageGuideActivity::class.java,
                    WidgetImageGuideActivity.buildArguments(
                        "如何添加桌面组件",
                        WidgetGuideImages.animateWidgetSettingImages
                    )
                )
            }
        })
        getBinding().widgetSettingAppwidgetProblemGuideLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                // The problem guide is started with null arguments.
                ActivityUtils.startActivity(
                    this@WidgetSettingActivity,
                    WidgetProblemGuideActivity::class.java,
                    null
                )
            }
        })

        // 更多天数开关
        getBinding().widgetSettingAppwidgetMoreDaySwitch.setOnCheckedChangeListener(
            SettingSwitchListener(
                this, 1
            )
        )
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityWidgetSettingsBinding {
        // Inflated with no parent and not attached; the root view becomes the root of the binding.
        val view = inflater.inflate(R.layout.activity_widget_settings, null, false)
        // 按顺序查找控件，缺失时报告第一个缺失控件的 ID
        var missingId = R.id.widget_setting_alpha_seek_bar
        run {
            // return@run leaves only the lambda, and control falls through to the throw below with
            // missingId still set to the failed ID.
            val alphaSeekBar = ViewBindings.findChildViewById<AppCompatSeekBar>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_alpha_title_view
            // Lookups whose result is not kept only check that the view exists; the binding
            // receives just the views passed to its constructor.
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_alpha_value_view
            val alphaValueView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_appwidget_add_guide_layout
            val addGuideLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_appwidget_city_text_view
            val cityTextView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_appwidget_condition_desc_view
            val conditionDescView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_appwidget_condition_temperature_view
            val conditionTemperatureView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_appwidget_content_bg_view
            val contentBgView = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_appwidget_content_layout
            ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_appwidget_date_clock_view
            ViewBindings.findChildViewById<TextClock>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_appwidget_date_condition_layout
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_appwidget_more_content_container
            val moreContentContainer = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_appwidget_more_content_divider
            val moreContentDivider = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_appwidget_more_day_container
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_appwidget_more_day_switch
            val moreDaySwitch = ViewBindings.findChildViewById<SwitchButton>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_appwidget_more_image_view_1
            val moreImageView1 = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_appwidget_more_image_view_2
            val moreImageView2 = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_appwidget_more_image_view_3
            val moreImageView3 = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_appwidget_more_image_view_4
            val moreImageView4 = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_appwidget_more_temp_view_1
            val moreTempView1 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_appwidget_more_temp_view_2
            val moreTempView2 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_appwidget_more_temp_view_3
            val moreTempView3 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_appwidget_more_temp_view_4
            val moreTempView4 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_appwidget_more_week_view_1
            val moreWeekView1 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_appwidget_more_week_view_2
            val moreWeekView2 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_appwidget_more_week_view_3
            val moreWeekView3 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_appwidget_more_week_view_4
            val moreWeekView4 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_appwidget_problem_guide_layout
            val problemGuideLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_appwidget_setting_container
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_appwidget_temperature_range_view
            val temperatureRangeView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_appwidget_time_clock_view
            ViewBindings.findChildViewById<TextClock>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_appwidget_weather_image_view
            val weatherImageView = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_color_black_view
            val colorBlackView = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_color_blue_view
            val colorBlueView = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_color_green_view
            val colorGreenView = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_color_red_view
            val colorRedView = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_color_title_view
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_guide_line
            ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_status_holder_view
            val statusHolderView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_title_back_view
            val titleBackView = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_title_bar_layout
            ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: return@run
            missingId = R.id.widget_setting_title_view
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            // Because run is inline, this return leaves inflateBinding itself, so the throw below
            // is reached only when a lookup failed. The root must be a RelativeLayout, otherwise
            // the cast throws.
            return ActivityWidgetSettingsBinding(
                view as RelativeLayout,
                alphaSeekBar, alphaValueView, addGuideLayout, cityTextView, conditionDescView,
                conditionTemperatureView, contentBgView, moreContentContainer, moreContentDivider,
                moreDaySwitch, moreImageView1, moreImageView2, moreImageView3, moreImageView4,
                moreTempView1, moreTempView2, moreTempView3, moreTempView4,
                moreWeekView1, moreWeekView2, moreWeekView3, moreWeekView4,
                problemGuideLayout, temperatureRangeView, weatherImageView,
                colorBlackView, colorBlueView, colorGreenView, colorRedView,
                statusHolderView, titleBackView
            )
        }
        // getResourceName yields the package:id/name form. For example, if only
        // widget_setting_color_red_view is absent, every earlier lookup has passed and the message
        // names that view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getStatusBarView(): View {
        // Handed to KiiBaseActivity through this override.
        return getBinding().widgetSettingStatusHolderView
    }

    /**
     * The drawable from e_2.getSkinBackgroundResId replaces any previous background. The alpha
     * applied by the slider belonged to the replaced drawable, so alpha is set on the new one
     * every time.
     */
    fun applySkinColor(skinColor: String?) {
        getBinding().widgetSettingAppwidgetContentBgView.setBackgroundResource(
            e_2.getSkinBackgroundResId(skinColor)
        )
        // If the resource yields no drawable, background is null and the alpha assignment is
        // skipped.
        getBinding().widgetSettingAppwidgetContentBgView.background?.alpha = e_2.getSkinAlpha()
    }

    fun updateMoreDayVisibility(enable: Boolean) {
        // The divider and the forecast container always share one visibility. GONE lets the
        // preview collapse instead of keeping empty space.
        getBinding().widgetSettingAppwidgetMoreContentDivider.visibility = if (enable) View.VISIBLE else View.GONE
        getBinding().widgetSettingAppwidgetMoreContentContainer.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun updateColorSelection(currentColor: String?) {
        // Exactly one swatch shows the selected image and the other three are cleared. Any value
        // other than blue, green or red, including null, selects black, the same fallback
        // colorClickListener uses.
        when (currentColor) {
            "blue" -> {
                getBinding().widgetSettingColorBlackView.setImageDrawable(null)
                getBinding().widgetSettingColorBlueView.setImageResource(R.mipmap.appwidget_setting_color_selected_image)
                getBinding().widgetSettingColorGreenView.setImageDrawable(null)
                getBinding().widgetSettingColorRedView.setImageDrawable(null)
            }

            "green" -> {
                getBinding().widgetSettingColorBlackView.setImageDrawable(null)
                getBinding().widgetSettingColorBlueView.setImageDrawable(null)
                getBinding().widgetSettingColorGreenView.setImageResource(R.mipmap.appwidget_setting_color_selected_image)
                getBinding().widgetSettingColorRedView.setImageDrawable(null)
            }

            "red" -> {
                getBinding().widgetSettingColorBlackView.setImageDrawable(null)
                getBinding().widgetSettingColorBlueView.setImageDrawable(null)
                getBinding().widgetSettingColorGreenView.setImageDrawable(null)
                getBinding().widgetSettingColorRedView.setImageResource(R.mipmap.appwidget_setting_color_selected_image)
            }

            else -> {
                getBinding().widgetSettingColorBlackView.setImageResource(R.mipmap.appwidget_setting_color_selected_image)
                getBinding().widgetSettingColorBlueView.setImageDrawable(null)
                getBinding().widgetSettingColorGreenView.setImageDrawable(null)
                getBinding().widgetSettingColorRedView.setImageDrawable(null)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun refreshWidget(activity: WidgetSettingActivity) {
            // Widgets are updated only when WidgetUtils.hasWidgets reports some. Any Throwable is
            // logged and swallowed, so a failed refresh leaves the settings screen running.
            try {
                if (WidgetUtils.hasWidgets(activity)) {
                    WidgetUtils.update(activity, true)
                }
            } catch (e: Throwable) {
                Logger.errorWithThrowable("Utils.runSafety", e)
            }
        }
    }
}
