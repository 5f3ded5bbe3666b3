/*
 * Builds a single TextView in code, with no layout file: a heading, then one row per AQI range,
 * each labelled by AqiLevelHelper with the level text of that range's upper bound.
 */
package com.zalnevan.weather.home.module.aqi

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import aqi.AqiLevelHelper

/**
 * The AQI explanation screen opened from the gauge: the six AQI ranges and their level names.
 */
class AqiExplainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ranges = listOf(0 to 50, 51 to 100, 101 to 150, 151 to 200, 201 to 300, 301 to 500)
        setContentView(TextView(this).apply {
            textSize = 16f
            // Converts 16 dp to pixels, so at density 3.0 the padding is 48 px on each side.
            val pad = (16 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            text = "空气质量指数说明\n\n" + ranges.joinToString("\n") { (low, high) ->
                "$low-$high  ${AqiLevelHelper.getLevelText(high, false)}"
            }
        })
    }
}
