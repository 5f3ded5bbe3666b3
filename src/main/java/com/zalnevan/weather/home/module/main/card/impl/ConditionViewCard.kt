/*
 * Renders the main current-conditions card. The constructor inflates the layout, sizes a spacer to
 * the screen, and attaches click listeners and the pre-alert adapter. After that, refresh reads
 * conditions, air quality and pre-alerts from mViewCardControl and sets text, digit images and
 * visibility on the bound views. The constructor and refresh share the binding, the adapter and
 * the typhoon layout's click listener, which refresh can replace. loadData subscribes the card to
 * notification-click events, and stopVoice resets the voice button image.
 */
package com.zalnevan.weather.home.module.main.card.impl

import app.display.DensityUtils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import app.util.AppUtils
import app.common.CommonUtils
import app.card.click.AlertActionClickListener
import app.card.click.AlertClickListener
import app.card.click.AlertItemClickListener
import app.card.click.JumpToPageClickListener
import app.card.click.VoiceClickListener
import app.ui.result.SwitchResultHandler

import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.WeatherCardViewConditionBinding
import com.zalnevan.weather.event.EventNotificationClick
import com.zalnevan.weather.home.module.main.adapter.PreAlertAdapter
import com.zalnevan.weather.home.module.main.card.BasicViewCard
import com.zalnevan.weather.home.module.main.dialog.WeatherAlertDialog
import com.zalnevan.weather.module.weather.objects.weather.Conditions
import com.dordenia.common.utils.SpanBuilder
import app.event.AppEventBus
import aqi.AqiLevelHelper
import com.zalnevan.weather.module.weather.resource.WeatherIconMapper
import resources.ResourceUtils
import kotlin.math.abs

class ConditionViewCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasicViewCard(context, attrs, defStyleAttr) {

    @JvmField
    var alertDialog: WeatherAlertDialog? = null
    /**
     * Assigned once in init from the inflated content view; every other method reaches its views
     * through it.
     */
    val binding: WeatherCardViewConditionBinding
    /**
     * Created in init with an empty list; refresh fills it through setData only when pre-alerts
     * exist.
     */
    var preAlertAdapter: PreAlertAdapter? = null

    init {
        val contentView = LayoutInflater.from(context).inflate(
            R.layout.weather_card_view_condition,this,false
        )
        this.addView(contentView)

        binding = WeatherCardViewConditionBinding.bind(contentView)

        // The spacer is resized only inside a FragmentActivity; any other context keeps the
        // layout's own height.
        if (context is FragmentActivity) {
            val dp251 = DensityUtils.dpToPx(251f).toInt()
            val statusBarHeight: Int = DensityUtils.statusBarHeight()
            val navBarHeight: Int = DensityUtils.navigationBarHeight()

            // Stretch the spacer so the card fills the remaining screen height
            val alertLayoutParamsHeight = if (DensityUtils.hasNavigationBar(context)) {
                // Example: a 2400 px screen at density 3 with a 72 px status bar and a 126 px
                // navigation bar gives 2400 - 753 - 72 - 126 = 1449 px. Without a navigation bar,
                // the last term is dropped.
                DensityUtils.screenHeight(context) - dp251 - statusBarHeight - navBarHeight
            } else {
                DensityUtils.screenHeight(context) - dp251 - statusBarHeight
            }
            // A zero or negative result leaves the spacer at the height the layout gives it.
            if (alertLayoutParamsHeight > 0) {
                (binding.conditionLayoutAdjustView.layoutParams as ConstraintLayout.LayoutParams?)?.also {
                    it.height = alertLayoutParamsHeight
                    // Reassigning the params makes the view request a new layout with the changed
                    // height.
                    binding.conditionLayoutAdjustView.layoutParams = it
                }
            }
        }

        binding.conditionAirQualityLayout.setOnClickListener(JumpToPageClickListener(context))
        // This listener stays until refresh finds a typhoon pre-alert and replaces it with an
        // AlertActionClickListener for that item; nothing here puts it back afterwards.
        binding.conditionTyphoonLayout.setOnClickListener(AlertClickListener(this))
        binding.conditionWeatherVoiceView.setOnClickListener(VoiceClickListener(this, context))

        preAlertAdapter = PreAlertAdapter(context, ArrayList())
        binding.conditionPreAlertRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.conditionPreAlertRecyclerView.adapter = preAlertAdapter
        preAlertAdapter?.itemClickListener = AlertItemClickListener(this)

        binding.operatorAdView.adId = "index_top"
        binding.operatorAdView.adUrl = "hudong"
    }

    /**
     * Returns 1, which sets this card apart from EmptyViewCard's 0.
     */
    override fun getViewCardType(): Int {
        return 1
    }

    /**
     * Each section reads mViewCardControl on its own, so missing data hides or skips sections one
     * by one. When conditions are null, the temperature, extra items and voice button keep
     * whatever the previous refresh set.
     */
    override fun refresh() {
        val conditionsData: Conditions? = mViewCardControl?.weatherData?.conditions
        if (null != conditionsData) {
            val conditionsText = conditionsData.weatherText ?: ""
            binding.conditionWeatherCondition.text = conditionsText
            // Texts of three or more characters drop from 20 to 17 sp, the unit
            // TextView.setTextSize uses by default.
            binding.conditionWeatherCondition.textSize = if (conditionsText.length >= 3) 17f else 20f
            if (conditionsData.temperature.isNullOrEmpty()) {
                binding.conditionTemperatureContainer.visibility = View.INVISIBLE
                binding.conditionDegreeSymbolView.visibility = View.INVISIBLE
            } else {
                // DEFAULT_VALUE is passed as the fallback, and it leads into the single-digit
                // branch as 0.
                val tempInt = AppUtils.parseDoubleToIntOrDefault(
                    conditionsData.temperature, DEFAULT_VALUE
                )

                // The sign is its own image and the digits below use the absolute value, so -23
                // shows image0 plus the digits 2 and 3.
                binding.conditionTemperatureImage0.visibility = if (tempInt < 0) View.VISIBLE else View.GONE

                val absTempInt = abs(tempInt)
                when {
                    // At 100 or more there is no digit layout here, so the whole temperature and
                    // its degree sign are hidden.
                    absTempInt >= 100 -> {
                        binding.conditionTemperatureContainer.visibility = View.INVISIBLE
                        binding.conditionDegreeSymbolView.visibility = View.INVISIBLE
                    }

                    absTempInt >= 10 -> {
                        binding.conditionTemperatureContainer.visibility = View.VISIBLE
                        binding.conditionDegreeSymbolView.visibility = View.VISIBLE
                        binding.conditionTemperatureImage1.visibility = View.VISIBLE
                        binding.conditionTemperatureImage2.visibility = View.VISIBLE
                        // Example: 23 gives 23/10 = 2 in the first image and 23%10 = 3 in the
                        // second.
                        binding.conditionTemperatureImage1.setImageResource(
                            WeatherIconMapper.getDigitIcon(absTempInt/10)
                        )
                        binding.conditionTemperatureImage2.setImageResource(
                            WeatherIconMapper.getDigitIcon(absTempInt%10)
                        )
                    }

                    // Single digits come from a drawable looked up by name rather than from the
                    // digit mapper; 7, for example, resolves weather_condition_temp_7.
                    absTempInt >= 0 -> {
                        binding.conditionTemperatureContainer.visibility = View.VISIBLE
                        binding.conditionDegreeSymbolView.visibility = View.VISIBLE
                        binding.conditionTemperatureImage1.visibility = View.GONE
                        binding.conditionTemperatureImage2.visibility = View.VISIBLE
                        binding.conditionTemperatureImage2.setImageResource(
                            ResourceUtils.getDrawableResId(
                                "weather_condition_temp_${absTempInt}"
                            )
                        )
                    }
                }
            }
        }

        if (null != conditionsData) {
            val infoDataList = ArrayList<SpannableStringBuilder>()
            // Wind direction serves as the label and wind speed as the value, with no unit; if
            // either is empty, the item is dropped.
            appendConditionItem(infoDataList, conditionsData.windDirection, conditionsData.windSpeed, "")
            appendConditionItem(infoDataList, "湿度", conditionsData.humidity, "%")
            appendConditionItem(infoDataList, "体感", conditionsData.feelsLike, "℃")
            if (infoDataList.isNullOrEmpty()) {
                binding.weatherExtraConditions.visibility = View.GONE
            } else {
                binding.weatherExtraConditions.visibility = View.VISIBLE
                val textViewList = CommonUtils.arrayListOf(
                    binding.weatherExtraTextView1,
                    binding.weatherExtraTextView2,
                    binding.weatherExtraTextView3
                )
                // Divider i is shown or hidden together with text view i. The first slot has no
                // divider.
                val dividerList = CommonUtils.arrayListOf(
                    null,
                    binding.weatherExtraDivider1,
                    binding.weatherExtraDivider2
                )
                // Skipped items shift later ones forward, so without wind data humidity lands in
                // the first slot and the third slot and its divider are hidden.
                for (i in 0 until textViewList.size) {
                    val item = infoDataList.getOrNull(i)
                    val textView = textViewList.getOrNull(i)
                    val divider = dividerList.getOrNull(i)

                    if (item != null) {
                        textView?.visibility = View.VISIBLE
                        textView?.text = item
                        divider?.visibility = View.VISIBLE
                    } else {
                        textView?.visibility = View.GONE
                        divider?.visibility = View.GONE
                    }
                }
            }
        }

        // The precipitation text appears only for the located city. INVISIBLE rather than GONE
        // keeps its space in the layout.
        if (mViewCardControl?.weatherCity?.isLocation() == true && conditionsData?.precipitation?.isRaining == true) {
            binding.conditionPrecipitationDesc.visibility = View.VISIBLE
            binding.conditionPrecipitationDesc.text = conditionsData.precipitation?.description
        } else {
            binding.conditionPrecipitationDesc.visibility = View.INVISIBLE
        }

        val airQualityData = mViewCardControl?.weatherData?.airQuality
        val summaryTextValue: String? = airQualityData?.aqi?.value
        if (summaryTextValue == null) {
            binding.conditionAirQualityLayout.visibility = View.INVISIBLE
        } else {
            binding.conditionAirQualityLayout.visibility = View.VISIBLE
            // The raw string is displayed as it is, while only the parsed integer drives the level
            // text and the icon tint.
            val airAqiValue = AppUtils.parseDoubleToIntOrDefault(summaryTextValue, DEFAULT_VALUE)
            binding.conditionAirQualityNumber.text = summaryTextValue
            binding.conditionAirQualityDesc.text = AqiLevelHelper.getLevelText(airAqiValue, false)
            binding.conditionAirQualityImage.setColorFilter(AqiLevelHelper.getLevelColor(airAqiValue))
        }

        val preAlertItems = mViewCardControl?.weatherData?.preAlerts
        // An empty or missing pre-alert list hides both the list and the typhoon shortcut in the
        // else branch.
        if (!preAlertItems.isNullOrEmpty() && null != preAlertAdapter) {
            binding.conditionPreAlertRecyclerView.visibility = View.VISIBLE
            preAlertAdapter?.setData(preAlertItems)
            // Push the temperature below the pre-alert list
            (binding.conditionTemperatureContainer.layoutParams as ConstraintLayout.LayoutParams?)?.also {
                // One or two items keep the base 60 dp margin, and each further item adds 23 dp.
                // For example, 4 items give 60 + 2 × 23 = 106 dp.
                if (preAlertItems.size < 3) {
                    it.topMargin = DensityUtils.dpToPx(60f).toInt()
                } else {
                    val alertItemCount = preAlertItems.size - 2
                    val alertItemHeight = DensityUtils.dpToPx(23f) * alertItemCount
                    it.topMargin = (DensityUtils.dpToPx(60f) + alertItemHeight).toInt()
                }
            }

            // Only the first pre-alert whose description contains the typhoon keyword is used for
            // the shortcut.
            val typhoonItem = preAlertItems.find {
                it.description?.contains("台风") == true
            }
            if (null != typhoonItem) {
                binding.conditionTyphoonLayout.visibility = View.VISIBLE
                binding.conditionTyphoonLayout.setOnClickListener(AlertActionClickListener(typhoonItem))
            } else {
                binding.conditionTyphoonLayout.visibility = View.GONE
            }
        } else {
            binding.conditionPreAlertRecyclerView.visibility = View.GONE
            binding.conditionTyphoonLayout.visibility = View.GONE
        }

        // The voice button is shown once conditions arrive and is never hidden again in refresh.
        if (null != conditionsData) {
            binding.conditionWeatherVoiceView.visibility = View.VISIBLE
        }
    }

    /**
     * Builds one label-value span: the label in semi-transparent white, a space, then the value
     * plus unit in opaque white. Nothing is added when the label or value is null or empty.
     */
    fun appendConditionItem(
        list: MutableList<SpannableStringBuilder>,
        fieldName: String?,
        fieldValue: String?,
        unitName: String
    ) {
        if (!fieldName.isNullOrEmpty() && !fieldValue.isNullOrEmpty()) {
            val spanBuilder = SpanBuilder()
            spanBuilder.append(fieldName, Color.parseColor("#CCFFFFFF"), null)
            spanBuilder.append(" ", null, null)
            spanBuilder.append(fieldValue + unitName, Color.WHITE, false)
            list.add(spanBuilder.builder)
        }
    }

    override fun loadData() {
        // Passes this card to SwitchResultHandler as the receiver for EventNotificationClick
        // events.
        AppEventBus.subscribe(this, EventNotificationClick::class.java, SwitchResultHandler(this, 0))
    }

    /**
     * Stops the animation if the current drawable is animated, then shows the static voice_img_2.
     * Any Throwable from either step is swallowed, leaving the image as it was when the failure
     * happened.
     */
    fun stopVoice() {
        try {
            if (binding.conditionWeatherVoiceView.drawable is AnimationDrawable) {
                (binding.conditionWeatherVoiceView.drawable as AnimationDrawable).stop()
            }
            binding.conditionWeatherVoiceView.setImageResource(R.drawable.voice_img_2)
        } catch (ignored: Throwable) { }
    }

    companion object {
        /**
         * Fallback passed when parsing the temperature and AQI strings into integers.
         */
        const val DEFAULT_VALUE = 0
    }

}
