/*
 * Builds its three children in code and lays them out in one row, with the progress bar taking the
 * width left between the button and the time. User actions go out through ControlListener. The
 * owner pushes state in through setPlaying, setPlayProgress and setUpdateTime.
 */
package com.zalnevan.weather.module.cloud.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import app.common.WidgetHelper

/**
 * Playback bar of the satellite frames: a play/pause button, a progress bar (0-100) the user can
 * drag to a frame, and the time the frames were loaded.
 */
class SatelliteCloudControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface ControlListener {
        fun togglePlayback()

        /** The user let go of the progress bar at [percent]. */
        fun onSeek(percent: Int)
    }

    /**
     * Null until setControlListener is called; button taps and seeks before then are dropped.
     */
    private var controlListener: ControlListener? = null
    private val playButton = TextView(context)
    private val progressBar = SeekBar(context)
    private val timeView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        playButton.setOnClickListener { controlListener?.togglePlayback() }
        // A maximum of 100 makes progress a percentage, the unit used by both onSeek and
        // setPlayProgress.
        progressBar.max = 100
        progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // Reported only when the drag ends, so neither programmatic progress updates nor
            // intermediate drag positions reach onSeek.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                controlListener?.onSeek(seekBar.progress)
            }
        })
        addView(playButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(progressBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(timeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Gives the button its initial label before any playback state is known.
        setPlaying(false)
    }

    fun setControlListener(listener: ControlListener?) {
        controlListener = listener
    }

    fun setPlaying(playing: Boolean) {
        playButton.text = if (playing) "暂停" else "播放"
    }

    fun setPlayProgress(percent: Int) {
        progressBar.progress = percent
    }

    fun setUpdateTime(timeMillis: Long) {
        timeView.text = WidgetHelper.formatDate(timeMillis, "HH:mm") + "更新"
    }
}
