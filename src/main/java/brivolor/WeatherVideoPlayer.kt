/*
 * Looks up the layout's views once, then lets VideoView events and taps drive them. Preparing
 * hides the loading bar, sizes the seek bar in milliseconds and shows the controls. Every timer
 * runs on one main-looper handler: hideTask hides the controls, and progressTask moves the seek
 * bar once a second while playing. controlsShown records the overlay's state for the tap toggle.
 * After releasePlayer, videoView is null and every call that reaches it does nothing.
 */
package brivolor

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import com.bumptech.glide.ToastUtils
import com.weather.lib_video.R
import com.weather.lib_video.widget.CustomVideoView

/**
 * Plays videoUrl in a VideoView with overlay controls (back, play/pause, seek, full screen) that
 * hide 5 s after they are shown. rootView is inflated once here and placed on screen by attachTo.
 */
class WeatherVideoPlayer(context: Context) {

    var rootView: View? = LayoutInflater.from(context).inflate(R.layout.lib_view_weather_video, null)
    var parentContainer: ViewGroup? = null
    var videoUrl: String? = null
    var videoView: CustomVideoView? = null
    var topControl: View? = null
    var bottomControl: View? = null
    var pluginLayout: View? = null
    var loadingBar: View? = null
    var playButton: ImageView? = null
    var seekBar: SeekBar? = null
    var fullscreenButton: ImageView? = null
    var callback: PlayerCallback? = null
    var controlsShown = false
    /**
     * Both tasks and the deferred updatePlayState go through this handler, so stopAnimation's
     * removeCallbacksAndMessages clears them all at once.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val hideTask = Runnable { hideControls() }
    /**
     * Reposts itself every 1000 ms without checking playback; only updatePlayState and
     * stopAnimation end the loop.
     */
    private val progressTask = object : Runnable {
        override fun run() {
            videoView?.let { seekBar?.progress = it.currentPosition }
            handler.postDelayed(this, 1000L)
        }
    }

    init {
        rootView?.apply {
            videoView = findViewById(R.id.weather_video_view)
            topControl = findViewById(R.id.weather_video_top_control)
            bottomControl = findViewById(R.id.weather_video_bottom_control)
            pluginLayout = findViewById(R.id.plugin_layout)
            loadingBar = findViewById(R.id.weather_video_loading_bar)
            playButton = findViewById(R.id.weather_video_play_button)
            seekBar = findViewById(R.id.weather_video_seek_bar)
            fullscreenButton = findViewById(R.id.weather_video_fullscreen_button)
            // This lookup is not null-checked, so the layout must contain the back button id.
            findViewById<View>(R.id.weather_video_back_button).setOnClickListener { callback?.exitPlayer() }
            setOnClickListener { setControlsVisible(!controlsShown) }
        }
        videoView?.setOnPreparedListener { player ->
            loadingBar?.visibility = View.GONE
            // Duration is in milliseconds, matching currentPosition in progressTask and seekTo on
            // release.
            seekBar?.max = player.duration
            // VideoView starts playing only after this callback returns.
            handler.post { updatePlayState() }
            setControlsVisible(true)
        }
        videoView?.setOnCompletionListener { updatePlayState() }
        // Returning true reports the error as handled.
        videoView?.setOnErrorListener { _, _, _ ->
            loadingBar?.visibility = View.GONE
            ToastUtils.show("视频播放失败")
            updatePlayState()
            true
        }
        playButton?.setOnClickListener {
            // The icon is refreshed right after the toggle, and showing the controls restarts the
            // 5 s hide timer.
            videoView?.let { if (it.isPlaying) it.pause() else it.start() }
            updatePlayState()
            setControlsVisible(true)
        }
        fullscreenButton?.setOnClickListener { callback?.onFullScreenToggle() }
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Progress changes are ignored, so the video seeks only once the finger lifts.
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(bar: SeekBar) {
                // Cancelling the hide timer keeps the controls up while the user drags.
                handler.removeCallbacks(hideTask)
            }

            override fun onStopTrackingTouch(bar: SeekBar) {
                videoView?.seekTo(bar.progress)
                setControlsVisible(true)
            }
        })
    }

    /**
     * A null container leaves the view where it is. The view is first removed from any old parent,
     * because addView throws for a child that already has one. Index 0 puts it beneath the
     * container's other children.
     */
    fun attachTo(container: ViewGroup?) {
        val view = rootView ?: return
        if (container != null) {
            parentContainer = container
            (view.parent as ViewGroup?)?.removeView(view)
            container.addView(view, 0)
        }
    }

    fun setControlsVisible(visible: Boolean) {
        // INVISIBLE keeps the bars' layout space, so showing them again does not shift the video.
        val state = if (visible) View.VISIBLE else View.INVISIBLE
        topControl?.visibility = state
        bottomControl?.visibility = state
        controlsShown = visible
        // Clearing first leaves at most one hideTask pending, so every call restarts the 5 s
        // count: shown at 0 s and tapped at 3 s, the controls hide at 8 s.
        handler.removeCallbacks(hideTask)
        if (visible) {
            handler.postDelayed(hideTask, 5000L)
        }
    }

    fun hideControls() = setControlsVisible(false)

    /** Shows play or pause on the button and runs the seek bar only while the video plays. */
    fun updatePlayState() {
        val playing = videoView?.isPlaying == true
        playButton?.setImageResource(if (playing) R.mipmap.icon_cloud_pause else R.mipmap.icon_cloud_play)
        // Removing before posting keeps a single progress loop, even when updatePlayState runs
        // several times in a row.
        handler.removeCallbacks(progressTask)
        if (playing) {
            handler.post(progressTask)
        }
    }

    /**
     * Only the icon and the overlay change here; the screen mode itself is left to the caller.
     */
    fun setFullScreen(fullScreen: Boolean) {
        fullscreenButton?.setImageResource(
            if (fullScreen) R.mipmap.icon_video_no_fullscreen else R.mipmap.icon_video_fullscreen
        )
        setControlsVisible(true)
    }

    /** Stops the seek bar updates and the auto-hide timer. */
    fun stopAnimation() {
        handler.removeCallbacksAndMessages(null)
        playButton?.setImageResource(R.mipmap.icon_cloud_play)
    }

    fun releasePlayer() {
        stopAnimation()
        // stopAnimation runs first so that no queued task touches the view while it is being
        // released.
        videoView?.stopPlayback()
        videoView = null
    }

    /**
     * The back button calls exitPlayer and the full-screen button calls onFullScreenToggle.
     */
    interface PlayerCallback {
        fun onFullScreenToggle()
        fun exitPlayer()
    }
}
