/*
 * Title bar for the weather home screen that shows the city name, a page indicator bound to a
 * ViewPager, and a refresh status made of an icon and a text. Callers drive the status through the
 * apply methods as a load goes on: the start call spins the icon, and the error, success and
 * finish calls stop it and set an icon and a text, some of them also posting a task 500 ms later.
 * state is shared with the click listener set up in the constructor, which reacts only to 3.
 * lastUpdateTime is stamped in applyFinishRefresh and read by showUpdateTime.
 */
package com.zalnevan.weather.home.module.main.widget

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import androidx.core.widget.d_2
import androidx.viewpager.widget.ViewPager
import app.common.WidgetHelper
import app.ui.click.DebouncedClickListener
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.WeatherTitleViewLayoutBinding
import com.dordenia.common.utils.ActivityUtils
import com.dordenia.database.core.model.DBMenuCity

class WeatherTitleView : LinearLayout {

    companion object {
        @JvmStatic
        fun applyTimeErrorState(titleView: WeatherTitleView) {
            titleView.showTimeErrorState()
        }

        @JvmStatic
        fun applyRefreshFinished(titleView: WeatherTitleView) {
            titleView.showRefreshSuccess()
        }

        /** After the time-error text: a click on the state now opens the date settings. */
        @JvmStatic
        fun showDeviceTimeError(titleView: WeatherTitleView) {
            titleView.state = 3
            titleView.binding.homeWeatherTitleStateDesc.text = "设备时间异常，点击校准"
        }

        /** After the success text: the state shows when the data was updated. */
        @JvmStatic
        fun showUpdateTime(titleView: WeatherTitleView) {
            titleView.state = DEFAULT_STATE
            // While lastUpdateTime is still 0 (no finished refresh yet), the previous text stays
            // in place.
            if (titleView.lastUpdateTime > 0) {
                titleView.binding.homeWeatherTitleStateDesc.text =
                    WidgetHelper.formatDate(titleView.lastUpdateTime, "HH:mm") + " 更新"
            }
        }

        const val DEFAULT_STATE = 0
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super (context, attrs, defStyleAttr) {
        binding = WeatherTitleViewLayoutBinding.inflate(LayoutInflater.from(context), this)

        orientation = VERTICAL
        gravity = Gravity.CENTER
        // LayoutTransition animates child views as they are added, removed or shown and hidden.
        layoutTransition = LayoutTransition()

        binding.homeWeatherTitlePageState.setOnClickListener(object: DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // in state 3 a click opens the system date settings
                if (state == 3) {
                    ActivityUtils.startActivitySafely(context, Intent("android.settings.DATE_SETTINGS"))
                }
            }
        })
    }

    /**
     * Read by the state click listener: only 3, set by showDeviceTimeError, opens the date
     * settings.
     */
    var state: Int = DEFAULT_STATE
    /**
     * Epoch milliseconds of the last finished refresh; 0 means none yet.
     */
    var lastUpdateTime: Long = 0

    val binding: WeatherTitleViewLayoutBinding

    /**
     * A full turn about the image's center (0.5 relative on both axes) every 2000 ms, linear and
     * repeating without end, so it spins until clearAnimation is called.
     */
    val refreshAnimation: RotateAnimation = run {
        val ra = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
        ra.duration = 2000;
        ra.interpolator = LinearInterpolator()
        ra.repeatMode = Animation.RESTART;
        ra.repeatCount = Animation.INFINITE;
        ra
    }

    val refreshDelay: Long = 1000L

    fun showRefreshSuccess() {
        // The spin is stopped before the icon is swapped, so the success icon does not keep
        // rotating.
        binding.homeWeatherTitleStateImage.clearAnimation()
        binding.homeWeatherTitleStateImage.setImageResource(R.mipmap.weather_title_icon_refresh_success)
        binding.homeWeatherTitleStateDesc.text = "更新成功，刚刚发布"
        // #CCFFFFFF is white at alpha 0xCC (204 of 255, about 80% opacity).
        binding.homeWeatherTitleStateDesc.setTextColor(Color.parseColor("#CCFFFFFF"))
        // Schedules a follow-up task on this view's message queue, 500 ms after the success text
        // appears.
        postDelayed(d_2(this, 10), 500)
    }

    /** The city's name; a located city shows its street too, after the location mark. */
    fun setCityName(city: DBMenuCity) {
        // For a located city with cityName "A" and streetName "B" this gives "A B"; a null street
        // gives "A" after trim, and a city that is not located never shows its street.
        binding.homeWeatherTitleCityName.text =
            if (city.isLocation) "${city.cityName ?: ""} ${city.streetName ?: ""}".trim() else city.cityName ?: ""
        // A drawable id of 0 means no drawable, so a city that is not located also clears any
        // location icon left from an earlier city.
        binding.homeWeatherTitleCityName.setCompoundDrawablesWithIntrinsicBounds(
            if (city.isLocation) R.mipmap.icon_resident_location else 0, 0, 0, 0
        )
    }

    /** Refresh state 1: the state icon spins while the weather loads. */
    fun applyStartRefresh() {
        state = DEFAULT_STATE
        binding.homeWeatherTitleStateImage.setImageResource(R.mipmap.weather_title_icon_refreshing)
        // It keeps spinning until an error, success or time-error path calls clearAnimation.
        binding.homeWeatherTitleStateImage.startAnimation(refreshAnimation)
        binding.homeWeatherTitleStateDesc.text = "正在更新"
    }

    /** Refresh state 2: the load failed (offline). */
    fun applyRefreshError() {
        state = DEFAULT_STATE
        binding.homeWeatherTitleStateImage.clearAnimation()
        binding.homeWeatherTitleStateImage.setImageResource(R.mipmap.weather_title_icon_refresh_failed)
        binding.homeWeatherTitleStateDesc.text = "更新失败"
    }

    /** Refresh state 3: loaded, but the data's time is more than ten minutes off the device clock. */
    fun applyRefreshSuccess() = applyTimeErrorState(this)

    /** Refresh states 0 and 4: loaded; the update time follows the success text. */
    fun applyFinishRefresh() {
        // The time is stamped before the success path runs, so showUpdateTime, if it runs later,
        // formats this moment as HH:mm.
        lastUpdateTime = System.currentTimeMillis()
        applyRefreshFinished(this)
    }

    fun setViewPager(viewPager: ViewPager?) {
        binding.homeWeatherTitleIndicator.setViewPager(viewPager)
    }

    fun showTimeErrorState() {
        binding.homeWeatherTitleStateImage.clearAnimation()
        binding.homeWeatherTitleStateImage.setImageResource(R.mipmap.weather_title_icon_refresh_success)
        binding.homeWeatherTitleStateDesc.text = "更新成功，刚刚发布"
        binding.homeWeatherTitleStateDesc.setTextColor(Color.parseColor("#CCFFFFFF"))
        // The visuals match showRefreshSuccess, but a different task is posted 500 ms later.
        postDelayed(androidx.core.widget.a_2(this, 6), 500)
    }
}
