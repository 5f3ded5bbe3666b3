/*
 * Builds the whole view tree in code: the video fills the frame, a bottom row holds the play
 * label, elapsed time, a weighted progress bar and total time, and the reload line sits centred on
 * top. Playback events from videoView drive the label and the reload line, while the main-looper
 * handler keeps the progress row current.
 */
package brivolor

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.listener.MenuClickListener
import app.listener.MultiClickListener
import app.listener.WidgetClickListener
import com.weather.lib_video.widget.CustomVideoView
import java.util.Locale

/**
 * A video with its controls: a tap on the video shows or hides them (MenuClickListener), the play
 * button plays or pauses (MultiClickListener); progress and times follow playback (message 4097).
 * A video that fails to play shows a reload line (WidgetClickListener) that hands over to [callback].
 */
class VideoLoadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface Callback {
        fun onReloadClick()
    }

    @JvmField var callback: Callback? = null
    @JvmField var videoUrl: String? = null
    @JvmField var isControlsShown = true
    @JvmField var isCompleted = false
    @JvmField var isSeeking = false
    @JvmField val videoView: CustomVideoView? = CustomVideoView(context)
    /**
     * The bar counts in thousandths of the duration, and updateProgress scales to this 1000.
     */
    @JvmField val progressBar: ProgressBar? =
        ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 1000 }
    @JvmField val currentTimeView: TextView? = TextView(context)
    @JvmField val totalTimeView: TextView? = TextView(context)
    private val playView = TextView(context)
    private val controls = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
    private val reloadView = TextView(context).apply { text = "重新加载"; visibility = View.GONE }

    /**
     * Each 4097 message refreshes the row and, while the video still plays, queues the next one 1
     * s later, so the chain ends by itself once playback pauses or ends.
     */
    @JvmField
    val handler: Handler? = Handler(Looper.getMainLooper()) { message ->
        if (message.what == 4097) {
            updateProgress()
            if (videoView?.isPlaying == true) {
                sendProgressLater()
            }
        }
        true
    }

    init {
        // Later children draw above earlier ones, so the video is added first and the controls and
        // reload line cover it.
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        controls.addView(playView)
        controls.addView(currentTimeView)
        controls.addView(progressBar, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        controls.addView(totalTimeView)
        addView(controls, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        addView(reloadView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Returning true reports the error as handled; the reload line stays up until resetState
        // hides it.
        videoView?.setOnErrorListener { _, _, _ ->
            reloadView.visibility = View.VISIBLE
            true
        }
        reloadView.setOnClickListener(WidgetClickListener(this, 6))
        videoView?.setOnCompletionListener {
            isCompleted = true
            refreshPlayState()
        }
        videoView?.setOnClickListener(MenuClickListener(this, 5))
        playView.setOnClickListener(MultiClickListener(this, 10))
        refreshPlayState()
    }

    private fun sendProgressLater() {
        handler?.sendEmptyMessageDelayed(4097, 1000)
    }

    private fun updateProgress() {
        val view = videoView ?: return
        val duration = view.duration
        // A zero or unknown duration leaves the bar as it was but still writes both times.
        if (duration > 0) {
            // The Long multiply keeps long videos from overflowing Int: 30,000 ms of 120,000 gives
            // 30,000,000 / 120,000 = 250, a quarter of the bar.
            progressBar?.progress = (view.currentPosition * 1000L / duration).toInt()
        }
        currentTimeView?.text = formatTime(view.currentPosition)
        totalTimeView?.text = formatTime(duration)
    }

    /** "mm:ss" of a time in milliseconds. */
    fun formatTime(millis: Int): String {
        // Division truncates toward zero, so -1 gives "00:00", and minutes do not wrap at an hour:
        // 3,725,000 ms is 3725 s, shown as "62:05".
        val seconds = millis / 1000
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
    }

    fun showControls() {
        isControlsShown = true
        controls.visibility = View.VISIBLE
    }

    fun hideControls() {
        isControlsShown = false
        controls.visibility = View.GONE
    }

    fun refreshPlayState() {
        // The label reads playback at call time, so it must be refreshed after each start, pause
        // or completion.
        playView.text = if (videoView?.isPlaying == true) "暂停" else "播放"
    }

    /** Back to the start, before a reload. */
    fun resetState() {
        isCompleted = false
        isSeeking = false
        // Dropping the queued message ends the progress chain, so a stale tick cannot overwrite
        // the zeroed bar and time.
        handler?.removeMessages(4097)
        progressBar?.progress = 0
        currentTimeView?.text = formatTime(0)
        reloadView.visibility = View.GONE
        refreshPlayState()
    }
}
