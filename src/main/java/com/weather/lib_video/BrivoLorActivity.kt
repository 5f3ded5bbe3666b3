/*
 * Shows a CloudVideoPlayer that plays frame images passed in the intent, and switches between
 * portrait and full-screen landscape. loadData builds and attaches the player, fills its frame
 * list and starts preloading, then reads the current orientation and enables an
 * OrientationListener. The player calls back into onPlay to flip orientation and into exitPlayer
 * to close. Pause, resume and release are forwarded to the player.
 */
package com.weather.lib_video

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import activity.ActivityStack
import app.logger.Logger
import com.weather.lib_video.R
import com.weather.lib_video.databinding.ActivityBrivoLorBinding
import com.dordenia.common.app.KiiBaseActivity
import brivolor.CloudVideoPlayer
import brivolor.DelayedAction
import brivolor.OrientationListener

class BrivoLorActivity : KiiBaseActivity<ViewBinding>(), CloudVideoPlayer.PlayerCallback {

    companion object {

    }

    var orientationListener: OrientationListener? = null

    /**
     * Stays null if the constructor throws in loadData; all later uses go through ?. so the screen
     * then simply does nothing.
     */
    var presenter: CloudVideoPlayer? = null

    /**
     * 当前是否处于全屏（横屏）状态
     */
    @set:JvmName("setFullScreenFlag")
    var isFullScreen = false

    /**
     * 用于记录用户是否手动切换过全屏状态
     */
    var userToggled = false

    /**
     * 手动切换为横屏后置为false
     */
    var landscapeEnabled = true

    /**
     * 手动切换回竖屏后置为false
     */
    var portraitEnabled = true

    override fun loadData() {
        if (isFinishing) return
        val frameImages: List<String>? = intent?.getStringArrayListExtra("frame_images")
        try {
            presenter = CloudVideoPlayer(this@BrivoLorActivity)
            presenter?.callback = this@BrivoLorActivity
            presenter?.attachTo((requireBinding() as ActivityBrivoLorBinding).contentLayout)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } catch (e: java.lang.Error) {
            e.printStackTrace()
        }

        presenter?.run {
            // Clearing first keeps a repeated loadData from appending to an earlier frame list or
            // bitmap cache.
            framePaths.clear()

            bitmapCache.clear()
            if (!frameImages.isNullOrEmpty()) {
                framePaths.addAll(frameImages)
            }
            // 有帧图片时预缓存
            if (framePaths.isNotEmpty()) {
                try {
                    // 避免容器为空
                    if (parentContainer != null) {
                        // 立即重置UI状态
                        setControlsVisible(false)
                        pluginLayout?.visibility = View.GONE
                        loadingBar?.visibility = View.VISIBLE

                        // Preloading only happens with at least one frame path and a parent
                        // container; an empty or missing "frame_images" extra skips both the
                        // loading bar and preloading.
                        preloadFrames()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        val isPortrait: Int? =
            this.resources?.configuration?.orientation
        // isPortrait holds the raw orientation. ORIENTATION_LANDSCAPE gives true, while portrait,
        // undefined or a null configuration give false.
        isFullScreen = isPortrait != null && isPortrait == Configuration.ORIENTATION_LANDSCAPE
        orientationListener = OrientationListener(this@BrivoLorActivity).apply { enable() }
    }

    /**
     * Changes only the player's look, not the activity orientation or isFullScreen, whose setter
     * is renamed so it does not clash with this method on the JVM. Turning on needs a parent
     * container. Either way a DelayedAction is posted 100 ms later if frameHandler exists.
     */
    fun setFullScreen(isFullScreen: Boolean) {
        presenter?.run {
            if (isFullScreen) {
                if (parentContainer != null) {
                    setControlsVisible(true)
                    this.isFullscreen = true
                    fullscreenButton?.setImageResource(R.mipmap.icon_video_no_fullscreen)
                }
            } else {
                setControlsVisible(false)
                this.isFullscreen = false
                fullscreenButton?.setImageResource(R.mipmap.icon_video_fullscreen)
            }

            frameHandler?.apply {
                // 延迟100ms执行
                postDelayed(DelayedAction(this@run, 0), 100)
            }
        }
    }

    /**
     * Toggles full screen. The orientation is requested first, then the player's look, then
     * isFullScreen, so the next call takes the other branch. From portrait it locks landscape and
     * clears landscapeEnabled; otherwise it locks portrait and clears portraitEnabled.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onPlay() {
        // 标记用户的手动操作
        userToggled = true
        if (!isFullScreen) {
            requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            setFullScreen(true)
            isFullScreen = true
            landscapeEnabled = false
        } else {
            requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            setFullScreen(false)
            isFullScreen = false
            portraitEnabled = false
        }
    }

    override fun onPause() {
        super.onPause()
        presenter?.pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        presenter?.resumePlayback()
    }

    override fun releaseResources() {
        try {
            // Any Throwable here is logged, so the orientation listener is still disabled
            // afterwards.
            presenter?.releaseAnimation()
        } catch (e: Throwable) {
            Logger.errorWithTag("Utils.runSafety", e)
        }

        orientationListener?.disable()
    }

    /**
     * 终止当前播放界面
     */
    override fun exitPlayer() {
        ActivityStack.finishActivity(this)
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        // Returns an ActivityBrivoLorBinding over the inflated root; loadData's cast of
        // requireBinding() depends on that type.
        return ActivityBrivoLorBinding.bind(ActivityBrivoLorBinding.inflate(inflater).root)
    }

}
