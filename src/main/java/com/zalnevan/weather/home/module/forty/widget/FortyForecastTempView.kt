/*
 * Sets up the forty-day temperature card header. It inflates its layout as a single full-width
 * child, applies the shared title typeface, and routes see-more clicks to TempViewClickListener,
 * which is given this view. tempWeatherListener is only stored here, and this class never calls
 * it.
 */
package com.zalnevan.weather.home.module.forty.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.forty.TempViewClickListener
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.FortyForecastTempViewBinding
import cardfonts.CardFonts

class FortyForecastTempView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  var tempWeatherListener: TempWeatherListener? = null

  interface TempWeatherListener {
    fun onTempClick()
  }

  val keywordPlaceholder = "%s"
  var binding: FortyForecastTempViewBinding

  init {
    // The layout is inflated with attachToRoot false and then added explicitly, so the binding
    // wraps the inflated root rather than this view.
    val root = LayoutInflater.from(context).inflate(R.layout.forty_forecast_temp_view, this, false)
    addView(root)
    binding = FortyForecastTempViewBinding.bind(root)
    setLayoutParams(LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

    binding.fortyForecastTempTitleTextView.typeface = CardFonts.titleTypeface

    binding.fortyForecastTempSeeMoreView.setOnClickListener(TempViewClickListener(this))

  }

  fun setOnTempWeatherListener(listener: TempWeatherListener?) {
    tempWeatherListener = listener
  }
}
