/*
 * Builds and drives a frame-by-frame animation player. The constructor inflates the layout,
 * measures the screen, finds the controls and wires each one to a listener class that calls back
 * into this object. preloadFrames loads one bitmap per entry in framePaths, and playback starts
 * when the cache is full. frameHandler auto-hides the controls: showControls arms it and
 * hideControls disarms it. releaseAnimation discards the view and the handler, after which the
 * safe-call methods do nothing. Fill framePaths before preloadFrames, and place rootView on screen
 * with attachTo.
 */
package brivolor

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Message
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.weather.lib_video.R
import com.weather.lib_video.SurfaceViewAnimation
import app.listener.MenuClickListener
import app.listener.MultiClickListener
import app.logger.Logger
import app.display.DensityUtils

class CloudVideoPlayer(context: Context){

    var context: Context? = context
    var rootView:View? = null
    var parentContainer: ViewGroup? = null

    var screenWidth = 0
    var screenHeight = 0
    var contentWidth = 0
    var controlWidth = 0
    var bottomControlY = 0
    var seekWidth = 0

    var animationView: SurfaceViewAnimation? = null
    var topControl: View? = null
    var bottomControl: View? = null
    var pluginLayout: View? = null
    var loadingProgress: ProgressBar? = null
    var loadingBar: View? = null
    var playRoot: RelativeLayout? = null
    var playButton: ImageView? = null
    var startTimeText: TextView? = null
    var endTimeText: TextView? = null
    var seekBar: SeekBar? = null
    var fullscreenButton: ImageView? = null
    var preFrameButton: ImageView? = null
    var nextFrameButton: ImageView? = null
    var isPlayingFrames = false
    /**
     * Mirrors the seek bar progress. When it equals framePaths.size, resumePlayback calls start()
     * instead of resuming the worker thread.
     */
    var currentFrame = 0
    var controlsShown = false
    var isFullscreen = false
    var callback: PlayerCallback? = null
    /**
     * Keyed by frame index because loads finish in any order. Its size matching framePaths.size is
     * the readiness test used by BitmapLoadTarget and ProgressChangeListener.
     */
    val bitmapCache: HashMap<Int, Bitmap> = HashMap()
    val framePaths = ArrayList<String>()
    /**
     * Set by ProgressChangeListener while the user drags the seek bar.
     */
    var isSeeking = false

    init {
        // Inflated without a parent; attachTo adds it to a container later.
        rootView = LayoutInflater.from(context).inflate(R.layout.lib_view_cloud_video, null)
        val metrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metrics)
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels
        // Screen width minus 20dp, rounded to pixels. For example, 1080 px at density 3.0 gives
        // 1080 - (60.5 truncated to 60) = 1020.
        contentWidth = screenWidth - (metrics.density * 20 + 0.5f).toInt()
        controlWidth = DensityUtils.dpToPx(250f).toInt()
        // Pixel row 180dp above the bottom edge of the screen.
        bottomControlY = screenHeight - DensityUtils.dpToPx(180f).toInt()
        seekWidth = screenWidth - DensityUtils.dpToPx(30f).toInt()

        rootView?.apply {
            animationView = findViewById(R.id.iv_surface_view)
            topControl = findViewById<View>(R.id.cloud_video_top_control)
            bottomControl = findViewById<View>(R.id.llCloudBottomControl)
            findViewById<ImageView>(R.id.cloud_video_back_button)?.setOnClickListener(BackClickListener(this@CloudVideoPlayer))
            // Touches anywhere on the root view go to PlayerTouchListener.
            setOnTouchListener(PlayerTouchListener(this@CloudVideoPlayer))
            pluginLayout = findViewById<View>(R.id.plugin_layout)
            val pluginTipTextView = findViewById<TextView>(R.id.plugin_tip_textview)
            loadingProgress = findViewById(R.id.plugin_loading_progress)
            val pluginLoadingText = findViewById<TextView>(R.id.plugin_loading_text)
            loadingProgress?.max = 100
            pluginLayout?.visibility = View.GONE
            loadingBar = findViewById<View>(R.id.cloud_video_loading_bar)
            playRoot = findViewById(R.id.rlCloudPlay)
            playButton = findViewById(R.id.ivCloudPlay)
            startTimeText = findViewById(R.id.tvCloudFrameStart)
            endTimeText = findViewById(R.id.tvCloudFrameEnd)
            seekBar = findViewById(R.id.cloudSeekBar)
            fullscreenButton = findViewById(R.id.ivFullScreen)
            preFrameButton = findViewById(R.id.ivCloudPreFrame)
            nextFrameButton = findViewById(R.id.ivCloudNextFrame)
        }

        // Every listener receives this player and acts through its public fields and methods.
        animationView?.setOnClickListener(MenuClickListener(this@CloudVideoPlayer, 4))
        fullscreenButton?.setOnClickListener(MultiClickListener(this@CloudVideoPlayer, 9))
        playRoot?.setOnClickListener(PlayPauseClickListener(this@CloudVideoPlayer))
        seekBar?.setOnSeekBarChangeListener(ProgressChangeListener(this@CloudVideoPlayer))
        preFrameButton?.setOnClickListener(PreFrameClickListener(this@CloudVideoPlayer))
        nextFrameButton?.setOnClickListener(NextFrameClickListener(this@CloudVideoPlayer))
        animationView?.setOnFrameFinisedListener(AnimationListener(this@CloudVideoPlayer))
    }

    // 4097 keeps re-posting itself every second; 4098 hides the controls
    @SuppressLint("HandlerLeak")
    var frameHandler: Handler? = object : Handler(){
        // The handler is bound to the looper of the thread that constructs the player.
        override fun handleMessage(msg: Message) {
            when(msg.what){
                4097 -> sendEmptyMessageDelayed(4097, 1000L)
                // Arrives 5000 ms after the most recent showControls call, because each call
                // removes any earlier pending 4098. It does nothing once the view is released.
                4098 -> {
                    if (animationView != null){
                        hideControls()
                    }
                }
            }
        }
    }

    /**
     * Stops the animation loop, drops its frameSource and forgets the view. It then empties and
     * discards the handler so no pending 4097 or 4098 runs later. An exception is printed and the
     * remaining steps are skipped. A second call does nothing because animationView is already
     * null.
     */
    fun releaseAnimation() {
        if (animationView != null) {
            try {
                val view = animationView
                view!!.running = false
                if (animationView!!.frameSource != null) {
                    animationView!!.frameSource = null
                }
                animationView = null
                frameHandler?.let {
                    it.removeCallbacksAndMessages(null)
                    frameHandler = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Removing both message types stops the one-second loop and cancels any pending auto-hide.
     */
    fun hideControls() {
        topControl?.visibility = View.INVISIBLE
        bottomControl?.visibility = View.INVISIBLE
        frameHandler?.removeMessages(4097)
        frameHandler?.removeMessages(4098)
        controlsShown = false
    }

    /**
     * Starts one asynchronous Glide load per path, each delivered to a BitmapLoadTarget for its
     * index. A load that throws during setup, including a null context failing the !!, is logged
     * and the remaining paths are still tried. In that case the cache cannot reach full size, so
     * the readiness check never passes.
     */
    fun preloadFrames() {
        for (index in 0 until framePaths.size) {
            val framePath = framePaths[index]
            if (framePath != null) {
                try {
                    val bitmapTarget = BitmapLoadTarget(this@CloudVideoPlayer, index)
                    val ctx = context!!
                    Glide.with(ctx).asBitmap().load(framePath).into(bitmapTarget)
                } catch (e: Throwable) {
                    Logger.error("Utils.runSafety", e)
                }
            }
        }
    }

    /**
     * Detaches rootView from any current parent first, because a view may have only one parent.
     * Index 0 draws it beneath the container's other children. A null container or rootView makes
     * this a no-op.
     */
    fun attachTo(container: ViewGroup?) {
        if (container != null && rootView != null) {
            parentContainer = container
            val parent = rootView?.parent as ViewGroup?
            parent?.removeView(rootView)
            parentContainer?.addView(rootView, 0)
        }
    }

    /**
     * Posts the change to the animation view's queue so it runs on the UI thread. Returns with no
     * effect once the view has been released.
     */
    fun setControlsVisible(visible: Boolean) {
        try {
            val animationView = animationView?:return
            animationView.post(Runnable {
                animationView.setCloudFullMode(visible)
                if (visible){
                    showControls()
                }else{
                    hideControls()
                }
            })
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    /**
     * Restarts the 4097 loop at once and replaces any pending auto-hide with a fresh 5000 ms one.
     * Repeated calls therefore keep the controls visible until 5 s after the last call.
     */
    fun showControls() {
        topControl?.visibility = View.VISIBLE
        bottomControl?.visibility = View.VISIBLE
        frameHandler?.apply {
            removeMessages(4097)
            sendEmptyMessage(4097)
            removeMessages(4098)
            sendEmptyMessageDelayed(4098, 5000L)
        }
        controlsShown = true
    }

    /**
     * At the end of the sequence it restarts through start(). Otherwise it sets running and
     * launches a new thread over the view, stores that thread on the view, and continues from the
     * view's currentPosition.
     */
    fun resumePlayback() {
        isPlayingFrames = true
        playButton?.setBackgroundResource(R.mipmap.icon_cloud_pause)
        if (currentFrame == framePaths.size) {
            animationView?.start()
        } else {
            animationView?.let {
                try {
                    Log.e("reStart", "当前位置: ${it.currentPosition}")
                    it.running = true
                    Thread(it).also { thread -> it.thread = thread }.start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Only clears the view's running flag and switches the icon; the frame position is kept for
     * resumePlayback.
     */
    fun pausePlayback() {
        isPlayingFrames = false
        playButton?.setBackgroundResource(R.mipmap.icon_cloud_play)
        animationView?.running = false
    }

    /**
     * exitPlayer is called by the back button after the animation has been released.
     */
    interface PlayerCallback {
        fun onPlay()
        fun exitPlayer()
    }
}
