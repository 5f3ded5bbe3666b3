package com.zalnevan.weather.home.module.aqi

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * The air-quality rank screen opened from the rank text: it shows the city the page shows (its
 * leader name and id, as the air-quality page passes them).
 */
class AqiRankActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val leaderName = intent.getStringExtra("AQI_LEADER_NAME").orEmpty()
        val cityId = intent.getStringExtra("").orEmpty()
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            textSize = 16f
            text = "空气质量排名\n$leaderName\n$cityId".trim()
        })
    }
}
