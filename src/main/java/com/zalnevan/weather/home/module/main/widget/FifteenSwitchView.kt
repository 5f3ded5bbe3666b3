/*
 * Shows a two-option toggle between trend mode (0) and list mode (1), built from an inflated
 * binding whose two views act as tabs. Tapping a tab sets mode, restyles both tabs and notifies
 * the listener, while setCurrentMode restyles without notifying. Init does not restyle, so the
 * layout's own look stands until one of these happens.
 */
package com.zalnevan.weather.home.module.main.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.FifteenViewSwitchLayoutBinding

class FifteenSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: FifteenViewSwitchLayoutBinding
    
    // 0: Trend, 1: List
    internal var mode = 0

    interface ModeChangedListener {
        fun onModeChanged(mode: Int)
    }

    internal var modeListener: ModeChangedListener? = null

    fun setOnModeChangedListener(listener: ModeChangedListener) {
        this.modeListener = listener
    }

    init {
        orientation = HORIZONTAL
        binding = FifteenViewSwitchLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // Switch mode on click
        binding.fifteenSwitchTrendView.setOnClickListener {
            mode = 0
            updateModeUi()
            // The listener is called after the restyling, even when the tapped tab was already
            // active.
            modeListener?.onModeChanged(mode)
        }
        binding.fifteenSwitchListView.setOnClickListener {
            mode = 1
            updateModeUi()
            modeListener?.onModeChanged(mode)
        }
    }

    fun setCurrentMode(mode: Int) {
        // Any value other than 0 maps to list mode; for example, 2 or -1 become 1.
        this.mode = if (mode == 0) 0 else 1
        updateModeUi()
    }

    /**
     * Sets the active tab's text color and selected background and clears the other tab's
     * background, so each call fully defines the look of both tabs.
     */
    internal fun updateModeUi() {
        if (mode == 0) {
            binding.fifteenSwitchTrendView.setTextColor(Color.parseColor("#4791FF"))
            binding.fifteenSwitchListView.setTextColor(Color.parseColor("#999999"))
            binding.fifteenSwitchTrendView.setBackgroundResource(R.drawable.fifteen_view_select_bg)
            binding.fifteenSwitchListView.setBackgroundColor(Color.TRANSPARENT)
        } else {
            binding.fifteenSwitchListView.setTextColor(Color.parseColor("#4791FF"))
            binding.fifteenSwitchTrendView.setTextColor(Color.parseColor("#999999"))
            binding.fifteenSwitchListView.setBackgroundResource(R.drawable.fifteen_view_select_bg)
            binding.fifteenSwitchTrendView.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
