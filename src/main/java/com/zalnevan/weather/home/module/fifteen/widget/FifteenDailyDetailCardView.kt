/*
 * Compound card that inflates its own layout into a vertical LinearLayout and binds it. It then
 * sets up the bound RecyclerView as a three-column grid backed by a FifteenDailyDetailAdapter.
 * Callers fill the grid through the public adapter.
 */
package com.zalnevan.weather.home.module.fifteen.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.FifteenDailyDetailCardViewBinding
import com.zalnevan.weather.home.module.fifteen.adapter.FifteenDailyDetailAdapter
import com.zalnevan.weather.home.module.forty.widget.HorizontalItemDecoration

class FifteenDailyDetailCardView : LinearLayout {
    /**
     * Assigned only when the constructor gets a non-null context. Otherwise reading it, or
     * binding, throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: FifteenDailyDetailAdapter
    lateinit var binding: FifteenDailyDetailCardViewBinding
        private set

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        if (context != null) {
            orientation = VERTICAL
            // Inflating with this as root attaches the layout's views to the card itself, which is
            // where bind(this) then looks them up.
            LayoutInflater.from(context).inflate(R.layout.fifteen_daily_detail_card_view, this)
            binding = FifteenDailyDetailCardViewBinding.bind(this)
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            adapter = FifteenDailyDetailAdapter(context)
            binding.fifteenDailyCondRecyclerView.addItemDecoration(HorizontalItemDecoration())
            binding.fifteenDailyCondRecyclerView.layoutManager = GridLayoutManager(context, 3)
            binding.fifteenDailyCondRecyclerView.adapter = adapter
        }
    }
}
