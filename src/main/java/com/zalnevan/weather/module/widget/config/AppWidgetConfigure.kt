/*
 * Configuration screen for a home-screen weather widget: it previews the default city's weather,
 * lets the user choose a skin color, a transparency level and a multi-day forecast row, and then
 * confirms or cancels. handleIntent runs first, reading the widget id and presetting a canceled
 * result. loadData then fills the preview, restores the saved color and alpha into the shared
 * animated skin values, and attaches the listeners. Each listener saves its choice to preferences,
 * updates that shared state, and calls updateWidget so widgets already placed redraw at once.
 * Subclasses only decide, through isMoreDaySupported, whether the forecast row exists.
 */
package com.zalnevan.weather.module.widget.config

import android.annotation.SuppressLint
import android.appwidget.AppWidgetManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.viewbinding.ViewBinding
import app.listener.WidgetClickListener
import app.ui.click.DebouncedClickListener
import com.bumptech.glide.animatedWidgetSkinAlphaValue
import com.bumptech.glide.animatedWidgetSkinColor
import com.bumptech.glide.getChooseAlphaValue
import com.bumptech.glide.getChooseBackgroundResId
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.ActivityAppwidgetConfigureBinding
import com.zalnevan.weather.module.weather.WeatherDataManager
import com.zalnevan.weather.module.widget.setting.WidgetImageGuideActivity
import com.zalnevan.weather.module.widget.setting.WidgetProblemGuideActivity
import com.dordenia.common.app.KiiBaseActivity
import com.dordenia.common.utils.ActivityUtils
import com.dordenia.database.core.model.DBMenuCity
import com.dordenia.database.core.room.AppDatabase
import guide.WidgetGuideImages
import app.common.WidgetHelper
import app.logger.Logger
import app.preference.PreferenceHelper
import com.zalnevan.weather.module.weather.resource.WeatherIconMapper
import widget.WidgetUtils

/**
 * 小部件配置页基类
 */
abstract class AppWidgetConfigure : KiiBaseActivity<ViewBinding>() {

    companion object {

        /**
         * Alias of the platform sentinel, used both as the initial id and as the test for a
         * missing id.
         */
        const val INVALID_WIDGET_ID = AppWidgetManager.INVALID_APPWIDGET_ID

        @JvmStatic
        fun updateWidget(configure: AppWidgetConfigure) {
            try {
                if (WidgetUtils.hasWidgets(configure)) {
                    WidgetUtils.update(configure, true)
                }
            } catch (e: Throwable) {
                Logger.errorWithTag("Utils.runSafety", e)
            }
        }
    }

    /**
     * Stays at the sentinel until handleIntent finds the id extra.
     */
    var appWidgetId = INVALID_WIDGET_ID

    override fun handleIntent(savedInstanceState: Bundle?) {
        // Set before anything else so that backing out, or finishing early below, reports
        // cancellation to the widget host, which then does not add the widget.
        setResult(RESULT_CANCELED)
        val intentExtras = intent.extras
        if (intentExtras != null) {
            appWidgetId = intentExtras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID)
        }
        // Missing extras or a missing id leave the sentinel, so the screen closes at once with the
        // canceled result.
        if (appWidgetId == INVALID_WIDGET_ID) {
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun loadData() {
        // A failed database query is logged and treated like having no default city, so the
        // preview falls back to sample values.
        val menuCity: DBMenuCity? = try {
            AppDatabase.getInstance().menuCityDao.queryDefaultCity()
        } catch (e: Throwable) {
            Logger.errorWithTag("Utils.runSafety", e)
            null
        }
        // A null city id is passed through when there is no city, and a null result is tolerated
        // by the safe calls below.
        val weatherObject = WeatherDataManager.loadWeather(menuCity?.cityId)

        // 城市名称
        val targetCityName = menuCity?.cityName
        // The name is shown only when both the city and its name are non-null; otherwise a fixed
        // sample name is used.
        getViewBinding().widgetConfigureAppwidgetCityTextView.text =
            if (menuCity != null && targetCityName != null) targetCityName else "浦东新区"
        // 气温
        getViewBinding().widgetConfigureAppwidgetWeatherImageView.setImageResource(
            WeatherIconMapper.getWeatherIconRes(
                weatherObject?.conditions?.conditionCode,
                true,
                false,
                WidgetHelper.isDaytime()
            )
        )
        // Without a city the sample "28°" is shown even if weather data loaded; with a city but no
        // temperature the same sample is used.
        getViewBinding().widgetConfigureAppwidgetConditionTemperatureView.text =
            if (menuCity != null) "${weatherObject?.conditions?.temperature ?: "28"}°" else "28°"
        getViewBinding().widgetConfigureAppwidgetTemperatureRangeView.text =
            (if (menuCity != null) weatherObject?.todayWeather?.formatTemperatureRange("℃") else null)
                ?: "26~32℃"
        // Without a city the description is left empty; with a city but no description the sample
        // text is shown.
        getViewBinding().widgetConfigureAppwidgetConditionDescView.text =
            if (menuCity != null) {
                weatherObject?.conditions?.conditionDesc ?: "晴"
            } else ""
        // 4 DAY
        val forecastDays = WidgetHelper.forecastProvider.getForecastDays(weatherObject)
        // This is a plain let, not ?.let, so the block runs even when the list is null or too
        // short. For example, with only two forecast entries, slots 3 and 4 still get an icon for
        // a null code and "--" text.
        forecastDays?.getOrNull(0).let {
            getViewBinding().widgetConfigureAppwidgetMoreImageView1.setImageResource(
                WeatherIconMapper.getWeatherIconRes(
                    it?.conditionCode,
                    showMoon = false,
                )
            )
            // The first two slots have fixed labels; slots 3 and 4 are labeled with the entry's
            // lunar date.
            getViewBinding().widgetConfigureAppwidgetMoreWeekView1.text = "明天"
            getViewBinding().widgetConfigureAppwidgetMoreTempView1.text = it?.formatTemperatureRange("°") ?: "--"
        }
        forecastDays?.getOrNull(1).let {
            getViewBinding().widgetConfigureAppwidgetMoreImageView2.setImageResource(
                WeatherIconMapper.getWeatherIconRes(
                    it?.conditionCode,
                    showMoon = false,
                )
            )
            getViewBinding().widgetConfigureAppwidgetMoreWeekView2.text = "后天"
            getViewBinding().widgetConfigureAppwidgetMoreTempView2.text = it?.formatTemperatureRange("°") ?: "--"
        }
        forecastDays?.getOrNull(2).let {
            getViewBinding().widgetConfigureAppwidgetMoreImageView3.setImageResource(
                WeatherIconMapper.getWeatherIconRes(
                    it?.conditionCode,
                    showMoon = false,
                )
            )
            getViewBinding().widgetConfigureAppwidgetMoreWeekView3.text = it?.run {
                WidgetHelper.toLunarDate(date)
            } ?: "--"
            getViewBinding().widgetConfigureAppwidgetMoreTempView3.text = it?.formatTemperatureRange("°") ?: "--"
        }
        forecastDays?.getOrNull(3).let {
            getViewBinding().widgetConfigureAppwidgetMoreImageView4.setImageResource(
                WeatherIconMapper.getWeatherIconRes(
                    it?.conditionCode,
                    showMoon = false,
                )
            )
            getViewBinding().widgetConfigureAppwidgetMoreWeekView4.text = it?.run {
                WidgetHelper.toLunarDate(date)
            } ?: "--"
            getViewBinding().widgetConfigureAppwidgetMoreTempView4.text = it?.formatTemperatureRange("°") ?: "--"
        }


        // 布局显示
        val enableMoreDay =
            PreferenceHelper.booleanPrefs.getBoolean("sp_widget_setting_more_day_enable_key", false)
        // When the subclass does not support the row, both the row and its container stay hidden,
        // whatever the saved switch value is.
        if (isMoreDaySupported()) {
            showMoreDayContent(enableMoreDay)
            getViewBinding().widgetConfigureAppwidgetMoreDayContainer.visibility = View.VISIBLE
        } else {
            showMoreDayContent(false)
            getViewBinding().widgetConfigureAppwidgetMoreDayContainer.visibility = View.GONE
        }

        // 点击事件
        getViewBinding().widgetConfigureAppwidgetSettingCancel.setOnClickListener(cancelClickListener)
        getViewBinding().widgetConfigureAppwidgetSettingConfirm.setOnClickListener(confirmClickListener)

        // 透明度
        if (animatedWidgetSkinAlphaValue < 0) {
            animatedWidgetSkinAlphaValue =
                PreferenceHelper.booleanPrefs.getInt("sp_widget_setting_skin_alpha_key", 70)
        }
        val progress = maxProgress - animatedWidgetSkinAlphaValue
        // The color is loaded lazily in the same way, defaulting to "black".
        if (animatedWidgetSkinColor == null) {
            animatedWidgetSkinColor =
                PreferenceHelper.booleanPrefs.getString("sp_widget_setting_skin_color_key", "black")
        }
        val colorName = animatedWidgetSkinColor

        getViewBinding().widgetConfigureAlphaValueView.text = "$progress%"
        // The max is set before the progress so the initial value is measured against the 0–100
        // scale.
        getViewBinding().widgetConfigureAlphaSeekBar.max = maxProgress
        getViewBinding().widgetConfigureAlphaSeekBar.setOnSeekBarChangeListener(alphaSeekBarListener)
        getViewBinding().widgetConfigureAlphaSeekBar.progress = progress
        updateColorSelection(colorName)

        getViewBinding().widgetConfigureColorBlackView.setOnClickListener(colorClickListener)
        getViewBinding().widgetConfigureColorBlueView.setOnClickListener(colorClickListener)
        getViewBinding().widgetConfigureColorGreenView.setOnClickListener(colorClickListener)
        getViewBinding().widgetConfigureColorRedView.setOnClickListener(colorClickListener)
        // This runs after the seek bar is set up because it replaces the background drawable and
        // then sets the alpha again from getChooseAlphaValue.
        applyBackground(colorName)

        getViewBinding().widgetConfigureAppwidgetAddGuideLayout.setOnClickListener(object :
            DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                ActivityUtils.startActivity(
                    this@AppWidgetConfigure,
                    WidgetImageGuideActivity::class.java,
                    WidgetImageGuideActivity.buildArguments(
                        "如何添加桌面组件",
                        WidgetGuideImages.animateWidgetSettingImages
                    )
                )
            }
        })
        getViewBinding().widgetConfigureAppwidgetProblemGuideLayout.setOnClickListener(object :
            DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                ActivityUtils.startActivity(
                    this@AppWidgetConfigure,
                    WidgetProblemGuideActivity::class.java,
                    null
                )
            }
        })
        // The switch is synced without firing events, and its listener is attached afterward, so
        // opening the screen neither writes the preference nor refreshes widgets.
        getViewBinding().widgetConfigureAppwidgetMoreDaySwitch.setCheckedImmediatelyNoEvent(
            enableMoreDay)
        getViewBinding().widgetConfigureAppwidgetMoreDaySwitch.setOnCheckedChangeListener { _, isChecked ->
            PreferenceHelper.booleanPrefs.putBoolean("sp_widget_setting_more_day_enable_key", isChecked)
            updateWidget(this)
            showMoreDayContent(isChecked)
        }
    }

    /**
     * One scale serves both the slider and the stored opacity, 0 to 100.
     */
    val maxProgress = 100

    val alphaSeekBarListener = object : SeekBar.OnSeekBarChangeListener {
        @SuppressLint("SetTextI18n")
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            getViewBinding().widgetConfigureAlphaValueView.text = "$progress%"
            // The slider value is transparency, so it is converted to opacity and then to the
            // 0–255 drawable range. For example, progress 30 gives value 70, and 255 × 70 / 100 =
            // 178.5, truncated to 178.
            val value = maxProgress - progress
            val alphaValue = (255 * value / 100f).toInt()
            // Dragging only changes the preview; saving waits for onStopTrackingTouch.
            getViewBinding().widgetConfigureContentBgView.background?.alpha = alphaValue
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            if (null != seekBar) {
                // The opacity is clamped to 0..100 before saving. It is saved once per drag,
                // together with a single widget refresh, rather than on every progress tick.
                var progress = maxProgress - seekBar.progress
                if (progress < 0) {
                    progress = 0
                } else if (progress > 100) {
                    progress = 100
                }
                PreferenceHelper.booleanPrefs.putInt("sp_widget_setting_skin_alpha_key", progress)
                animatedWidgetSkinAlphaValue = progress
                updateWidget(this@AppWidgetConfigure)
            }
        }
    }

    /**
     * Finishing here keeps the RESULT_CANCELED set in handleIntent.
     */
    var cancelClickListener = View.OnClickListener {
        finish()
    }

    // 正常完成配置: the widgets are refreshed, then RESULT_OK goes back with the widget id.
    var confirmClickListener: View.OnClickListener = WidgetClickListener(this, 5)

    /**
     * Clicks are debounced with an interval of 200. Any view id not matched below falls back to
     * "black".
     */
    val colorClickListener = object : DebouncedClickListener(200) {
        override fun onDebouncedClick(v: View?) {
            val colorName = when (v?.id) {
                R.id.widget_configure_color_black_view -> "black"
                R.id.widget_configure_color_blue_view -> "blue"
                R.id.widget_configure_color_green_view -> "green"
                R.id.widget_configure_color_red_view -> "red"
                else -> "black"
            }
            // The color choice is persisted, pushed into the shared state, marked on the swatches,
            // applied to the preview, and then sent to the placed widgets.
            PreferenceHelper.booleanPrefs.putString("sp_widget_setting_skin_color_key", colorName)
            animatedWidgetSkinColor = colorName
            updateColorSelection(colorName)
            applyBackground(colorName)
            updateWidget(this@AppWidgetConfigure)
        }
    }

    /**
     * Exactly one swatch shows the selected image. A null or unknown name marks black, which
     * matches the color listener's fallback.
     */
    fun updateColorSelection(colorName: String?) {
        when (colorName) {
            "blue" -> {
                getViewBinding().widgetConfigureColorBlackView.setImageDrawable(null)
                getViewBinding().widgetConfigureColorBlueView.setImageResource(R.mipmap.appwidget_setting_color_selected_image)
                getViewBinding().widgetConfigureColorGreenView.setImageDrawable(null)
                getViewBinding().widgetConfigureColorRedView.setImageDrawable(null)
            }
            "green" -> {
                getViewBinding().widgetConfigureColorBlackView.setImageDrawable(null)
                getViewBinding().widgetConfigureColorBlueView.setImageDrawable(null)
                getViewBinding().widgetConfigureColorGreenView.setImageResource(R.mipmap.appwidget_setting_color_selected_image)
                getViewBinding().widgetConfigureColorRedView.setImageDrawable(null)
            }
            "red" -> {
                getViewBinding().widgetConfigureColorBlackView.setImageDrawable(null)
                getViewBinding().widgetConfigureColorBlueView.setImageDrawable(null)
                getViewBinding().widgetConfigureColorGreenView.setImageDrawable(null)
                getViewBinding().widgetConfigureColorRedView.setImageResource(R.mipmap.appwidget_setting_color_selected_image)
            }
            else -> {
                getViewBinding().widgetConfigureColorBlackView.setImageResource(R.mipmap.appwidget_setting_color_selected_image)
                getViewBinding().widgetConfigureColorBlueView.setImageDrawable(null)
                getViewBinding().widgetConfigureColorGreenView.setImageDrawable(null)
                getViewBinding().widgetConfigureColorRedView.setImageDrawable(null)
            }
        }
    }

    /**
     * setBackgroundResource installs a new drawable, so the alpha must be set afterward on that
     * new drawable. The safe call skips the alpha when there is no background.
     */
    fun applyBackground(colorName: String?) {
        getViewBinding().widgetConfigureContentBgView.setBackgroundResource(
            getChooseBackgroundResId(colorName)
        )
        getViewBinding().widgetConfigureContentBgView.background?.alpha =
            getChooseAlphaValue()
    }

    /**
     * The divider and the forecast content are always shown or hidden together.
     */
    fun showMoreDayContent(isShow: Boolean) {
        getViewBinding().widgetConfigureAppwidgetMoreContentDivider.visibility =
            if (isShow) View.VISIBLE else View.GONE
        getViewBinding().widgetConfigureAppwidgetMoreContentContainer.visibility =
            if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Chooses whether this widget variant offers the multi-day forecast row; loadData hides the
     * row when this returns false.
     */
    abstract fun isMoreDaySupported(): Boolean

    /****************************** 以下使用 ViewBinding 访问 ******************************/
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        // Returns the concrete configuration layout binding behind the generic ViewBinding type.
        return ActivityAppwidgetConfigureBinding.inflate(inflater)
    }

    /**
     * The cast relies on getBinding returning the object built by inflateBinding above.
     */
    private fun getViewBinding(): ActivityAppwidgetConfigureBinding {
        return getBinding() as ActivityAppwidgetConfigureBinding
    }
}
