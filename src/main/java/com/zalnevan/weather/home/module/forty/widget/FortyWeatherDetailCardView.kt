/*
 * Inflates its layout as a child and binds it. It then sets up the life-index RecyclerView with an
 * item decoration, a three-column grid and a new FortyLifeIndexAdapter, exposed through adapter
 * for the caller to fill.
 */
package com.zalnevan.weather.home.module.forty.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.FortyWeatherDetailCardViewBinding
import com.zalnevan.weather.home.module.forty.adapter.FortyLifeIndexAdapter

/**
 * The selected day's detail card: condition, wind, air quality and a three-column grid of life
 * indexes that FortyFragment fills.
 */
class FortyWeatherDetailCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: FortyWeatherDetailCardViewBinding
    var adapter: FortyLifeIndexAdapter? = null

    init {
        orientation = VERTICAL
        // Inflated with attachToRoot false and then added by hand, so the layout root sits inside
        // this vertical LinearLayout as its single child.
        val root = LayoutInflater.from(context).inflate(R.layout.forty_weather_detail_card_view, this, false)
        addView(root)
        binding = FortyWeatherDetailCardViewBinding.bind(root)
        val lifeIndexAdapter = FortyLifeIndexAdapter(context)
        binding.cardDetailRv.addItemDecoration(HorizontalItemDecoration())
        // Three columns, so nine indexes fill three rows and eight leave the last row one cell
        // short.
        binding.cardDetailRv.layoutManager = GridLayoutManager(context, 3)
        binding.cardDetailRv.adapter = lifeIndexAdapter
        adapter = lifeIndexAdapter
    }
}
