/*
 * Shows a dialog with the details of one life index: its name and level as the title, its content
 * text, and a line naming the city with today's condition and temperature. A caller hands the
 * index, city and day's weather to setLifeIndexData, and onInitializeView later copies them into
 * the views that inflateBinding looked up. The data must therefore be set before the view is
 * initialized, because the views are filled only at that point. The confirm button gets a
 * MultiClickListener built on this dialog.
 */
package com.zalnevan.weather.home.module.main

import app.display.DensityUtils.dp2px
import app.display.DensityUtils.getScreenWidth
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.listener.MultiClickListener
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.LifeIndexDialogViewBinding
import com.zalnevan.weather.module.weather.objects.weather.DailyWeather
import com.zalnevan.weather.module.weather.objects.weather.LiveIndex
import com.dordenia.common.app.KiiBaseDialog
import com.dordenia.database.core.model.DBMenuCity

/**
 * 生活指数详情 Dialog
 */
internal class LiveIndexDialog : KiiBaseDialog<LifeIndexDialogViewBinding>() {

    /**
     * These are held only between setLifeIndexData and onInitializeView. Any of them may be null,
     * and each null leaves its part of the dialog blank or at the layout default.
     */
    private var mMenuCity: DBMenuCity? = null
    private var mLiveIndex: LiveIndex? = null
    private var mTodayWeather: DailyWeather? = null

    /**
     * The width is the screen width less 90 dp as converted by dp2px, truncated to whole pixels by
     * toInt. For example, a 1080-pixel screen where 90 dp comes to 270 pixels gives 810.
     */
    override fun getDialogWidth(): Int = (getScreenWidth() - dp2px(90f)).toInt()

    override fun onInitializeView(savedInstanceState: Bundle?) {
        // With no index set, the title and content keep whatever text the layout gives them.
        mLiveIndex?.let { liveIndex ->
            getBinding().titleView.text = StringBuilder().apply {
                append(liveIndex.name)
                append("：")
                append(liveIndex.level)
            }.toString()

            getBinding().contentView.text = liveIndex.content
        }

        // The location marker shows only when isLocation is exactly true. False, null or a missing
        // city hides it as GONE, so it takes no space.
        getBinding().locationView.visibility = if (mMenuCity?.isLocation == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // This joins city, condition and temperature with single spaces. The city prefers
        // shortName, then cityName, then nothing. Missing weather leaves its pieces empty, so with
        // no data at all the text is just two spaces.
        getBinding().cityCondView.text = StringBuilder().apply {
            append(mMenuCity?.shortName ?: mMenuCity?.cityName ?: "")
            append(" ")
            append(mTodayWeather?.condition ?: "")
            append(" ")
            append(mTodayWeather?.formatTemp("℃") ?: "")
        }.toString()

        getBinding().confirmView.setOnClickListener(MultiClickListener(this, 7))
    }

    /**
     * This only stores the references and updates no view, so it has to run before
     * onInitializeView reads them.
     */
    fun setLifeIndexData(liveIndex: LiveIndex?, menuCity: DBMenuCity?, todayWeather: DailyWeather?) {
        mLiveIndex = liveIndex
        mMenuCity = menuCity
        mTodayWeather = todayWeather
    }

    /**
     * The binding is built by hand: the layout is inflated without attaching, attached only when
     * asked, and then each required child is looked up in a fixed order.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): LifeIndexDialogViewBinding {
        val rootView = inflater.inflate(R.layout.life_index_dialog_view, container, false)
        if (attachToParent) {
            // When attachToParent is true the container must be non-null, or the !! throws a
            // NullPointerException.
            container!!.addView(rootView)
        }
        // 记录第一个找不到的子 View 的 id
        var missingId = R.id.life_index_dialog_city_cond_container
        // The container is checked for presence but is not passed to the binding.
        val lifeIndexDialogCityCondContainer: LinearLayout? = ViewBindings.findChildViewById(rootView, R.id.life_index_dialog_city_cond_container)
        if (lifeIndexDialogCityCondContainer != null) {
            missingId = R.id.life_index_dialog_city_cond_view
            val lifeIndexDialogCityCondView: TextView? = ViewBindings.findChildViewById(rootView, R.id.life_index_dialog_city_cond_view)
            if (lifeIndexDialogCityCondView != null) {
                missingId = R.id.life_index_dialog_confirm_view
                val lifeIndexDialogConfirmView: TextView? = ViewBindings.findChildViewById(rootView, R.id.life_index_dialog_confirm_view)
                if (lifeIndexDialogConfirmView != null) {
                    missingId = R.id.life_index_dialog_content_view
                    val lifeIndexDialogContentView: TextView? = ViewBindings.findChildViewById(rootView, R.id.life_index_dialog_content_view)
                    if (lifeIndexDialogContentView != null) {
                        missingId = R.id.life_index_dialog_location_view
                        val lifeIndexDialogLocationView: ImageView? = ViewBindings.findChildViewById(rootView, R.id.life_index_dialog_location_view)
                        if (lifeIndexDialogLocationView != null) {
                            missingId = R.id.life_index_dialog_title_view
                            val lifeIndexDialogTitleView: TextView? = ViewBindings.findChildViewById(rootView, R.id.life_index_dialog_title_view)
                            if (lifeIndexDialogTitleView != null) {
                                // The root view must be a ConstraintLayout, otherwise this cast
                                // throws ClassCastException.
                                return LifeIndexDialogViewBinding(rootView as ConstraintLayout,
                                        lifeIndexDialogCityCondView,
                                        lifeIndexDialogConfirmView,
                                        lifeIndexDialogContentView,
                                        lifeIndexDialogLocationView,
                                        lifeIndexDialogTitleView)
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. The resource name of missingId goes
        // into the exception message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
