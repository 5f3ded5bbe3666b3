/*
 * Dialog that shows one PreAlert, with a title background chosen from the alert's level colour, a
 * title built by getAlertText and the alert content. Its confirm view is wired to
 * WidgetClickListener. setAlertData must be called before onInitializeView, which reads the stored
 * alert once, and nothing here renders it again later. inflateBinding builds the binding by hand
 * and checks each required child first.
 */
package com.zalnevan.weather.home.module.main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.listener.WidgetClickListener
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.common.widget.AlignTextView
import com.zalnevan.weather.common.widget.MaxHeightScrollView
import com.zalnevan.weather.databinding.WeatherAlertDialogLayoutBinding
import com.zalnevan.weather.module.weather.objects.weather.PreAlert
import com.dordenia.common.app.KiiBaseDialog
import app.display.DensityUtils
import utils.getAlertText

class WeatherAlertDialog : KiiBaseDialog<WeatherAlertDialogLayoutBinding>() {

    private var mPreAlert: PreAlert? = null

    fun setAlertData(preAlert: PreAlert?) {
        mPreAlert = preAlert
    }

    override fun getDialogWidth(): Int {
        // Screen width minus a 45dp margin on each side; on a 1080px screen at density 3 this is
        // 1080 - 135 * 2 = 810px.
        return (DensityUtils.getScreenWidth() - DensityUtils.dpToPx(45.0f) * 2).toInt()
    }

    override fun onInitializeView(savedInstanceState: Bundle?) {
        // A null alert or a colour string not in the list falls back to the blue background;
        // matching is exact and case-sensitive.
        val alertColor = mPreAlert?.getLevelColor()
        binding.weatherAlertDialogTitleBg.setBackgroundResource(
            when (alertColor) {
                "blue" -> R.drawable.shape_alert_bg_blue
                "orange" -> R.drawable.shape_alert_bg_orange
                "yellow" -> R.drawable.shape_alert_bg_yellow
                "red" -> R.drawable.shape_alert_bg_red
                "white" -> R.drawable.shape_alert_bg_white
                else -> R.drawable.shape_alert_bg_blue
            }
        )
        // With no alert, both the title and the content are set to null, which a TextView shows as
        // empty.
        binding.weatherAlertDialogTitleView.text = mPreAlert?.let { getAlertText(it, false) }
        binding.weatherAlertDialogContentView.text = mPreAlert?.getContent()
        binding.weatherAlertDialogConfirmView.setOnClickListener(WidgetClickListener(this, 3))
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): WeatherAlertDialogLayoutBinding {
        // Inflated detached and added by hand when attachToParent is true; that path needs a
        // non-null container.
        val itemView = inflater.inflate(R.layout.weather_alert_dialog_layout, container, false)
        if (attachToParent) {
            container!!.addView(itemView);
        }

        // Children are checked in order: confirm, content, scroll view, title background, title.
        // The first missing one is named by its resource name in the exception. The scroll view
        // must exist but is not passed to the binding.
        var id: Int
        val weatherAlertDialogConfirmView = ViewBindings.findChildViewById<TextView>(itemView, R.id.weather_alert_dialog_confirm_view)
        if (weatherAlertDialogConfirmView == null) {
            id = R.id.weather_alert_dialog_confirm_view
        } else {
            val weatherAlertDialogContentView = ViewBindings.findChildViewById<AlignTextView>(itemView, R.id.weather_alert_dialog_content_view)
            if (weatherAlertDialogContentView == null) {
                id = R.id.weather_alert_dialog_content_view
            } else {
                val weatherAlertDialogScrollView = ViewBindings.findChildViewById<MaxHeightScrollView>(itemView, R.id.weather_alert_dialog_scroll_view)
                if (weatherAlertDialogScrollView == null) {
                    id = R.id.weather_alert_dialog_scroll_view
                } else {
                    val weatherAlertDialogTitleBg = ViewBindings.findChildViewById<ImageView>(itemView, R.id.weather_alert_dialog_title_bg)
                    if (weatherAlertDialogTitleBg == null) {
                        id = R.id.weather_alert_dialog_title_bg
                    } else {
                        val weatherAlertDialogTitleView = ViewBindings.findChildViewById<TextView>(itemView, R.id.weather_alert_dialog_title_view)
                        if (weatherAlertDialogTitleView == null) {
                            id = R.id.weather_alert_dialog_title_view
                        } else {
                            // The root is cast to LinearLayout, so a root of any other type fails
                            // here with a ClassCastException.
                            return WeatherAlertDialogLayoutBinding(itemView as LinearLayout, weatherAlertDialogConfirmView, weatherAlertDialogContentView, weatherAlertDialogTitleBg, weatherAlertDialogTitleView)
                        }
                    }
                }
            }
        }

        throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(id)}");
    }

}
