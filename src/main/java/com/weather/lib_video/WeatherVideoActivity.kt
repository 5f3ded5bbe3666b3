/*
 * Plays a weather video from the "video_url" intent extra in a WeatherVideoPlayer and toggles it
 * between portrait and full-screen landscape. loadData either plays at once or, on a mobile
 * network, first shows a Wi-Fi tip dialog, and in both cases enables a WeatherOrientationListener.
 * The player reaches back through PlayerCallback into onFullScreenToggle and exitPlayer. The back
 * key, onPause and releaseResources pause or release the player, and releaseResources also stops
 * orientation listening.
 */
package com.weather.lib_video

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import activity.ActivityStack
import com.bumptech.glide.ToastUtils
import com.weather.lib_video.R
import com.weather.lib_video.databinding.ActivityVideoWeatherBinding
import com.weather.lib_video.widget.WifiTipDialog
import com.dordenia.common.app.KiiBaseActivity
import com.dordenia.common.utils.NetworkUtils
import brivolor.WeatherOrientationListener
import brivolor.WeatherVideoPlayer
import brivolor.WifiTipCallback

/**
 * 天气视频的播放
 */
class WeatherVideoActivity : KiiBaseActivity<ViewBinding>(), WeatherVideoPlayer.PlayerCallback {

    companion object {

    }

    var presenter: WeatherVideoPlayer? = null

    var orientationListener: WeatherOrientationListener? = null

    /**
     * 当前是否处于全屏（横屏）状态
     */
    @set:JvmName("setFullScreenFlag")
    var isFullScreen = false

    /**
     * 用于记录用户是否手动切换过全屏状态
     */
    var userToggled = false

    var autoRotateLandscape = true // 手动切换为横屏后置为false

    var portraitAllowed = true // 手动切换回竖屏后置为false

    /**
     * Starts as an empty string and is replaced in loadData by the extra, which is null when
     * missing.
     */
    var videoUrl: String? = ""

    override fun loadData() {
        videoUrl = intent?.getStringExtra("video_url")
        // 检查网络状态
        if (NetworkUtils.isMobileNetwork(this@WeatherVideoActivity)) {
            // On a mobile network playVideo is not called here. Instead the dialog, which a touch
            // outside cannot dismiss, gets a WifiTipCallback holding this activity.
            val dialog = WifiTipDialog()
            // 设置点击弹窗外部不会取消弹窗
            dialog.setCancelOutside(false)
            dialog.setOnWifiTipDialogListener(
                WifiTipCallback(
                    this
                )
            )
            dialog.show(supportFragmentManager, "wifi_dialog")
        } else {
            playVideo()
        }
        orientationListener = WeatherOrientationListener(this).apply { enable() }
    }

    /**
     * Each call builds a new WeatherVideoPlayer and attaches it to contentLayout. If construction
     * throws, presenter stays null and the setup below is skipped.
     */
    fun playVideo() {
        try {
            presenter = WeatherVideoPlayer(this@WeatherVideoActivity)
            presenter?.callback = this@WeatherVideoActivity
            presenter?.attachTo((requireBinding() as ActivityVideoWeatherBinding).contentLayout)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } catch (e: java.lang.Error) {
            e.printStackTrace()
        }

        // The URL is copied to a local first because inside presenter?.run an unqualified videoUrl
        // would resolve to the player's own property, not this activity's. this.videoUrl below
        // therefore assigns the player's field.
        val url = videoUrl
        presenter?.run {
            try {
                if (parentContainer != null) {
                    setControlsVisible(false)
                    this.videoUrl = url
                    pluginLayout?.visibility = View.GONE
                    // Nothing is set up without a parent container. With one, the loading bar is
                    // shown and the video started before updatePlayState is called.
                    videoView?.setVideoUrl(url)
                    loadingBar?.visibility = View.VISIBLE
                    videoView?.start()
                    updatePlayState()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    fun setFullScreen(isFullScreen: Boolean) {
        presenter?.setFullScreen(isFullScreen)
    }

    /**
     * Toggles full screen: from landscape it requests portrait, otherwise landscape.
     * isInMultiWindowMode exists only from API 24, hence the version check. In split screen a
     * toast is shown and the screen stays portrait with isFullScreen false, so every later call
     * lands in the same branch.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onFullScreenToggle() {
        try {
            // 标记用户的手动操作
            userToggled = true
            if (!isFullScreen) {
                // Android 7.0+ 处理分屏模式
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (isInMultiWindowMode) {
                        // 分屏模式下不支持切换全屏
                        ToastUtils.show("分屏模式下，不支持切换全屏")
                        requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        setFullScreen(false)
                        this.isFullScreen = false
                        portraitAllowed = false
                    } else {
                        requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        setFullScreen(true)
                        this.isFullScreen = true
                        autoRotateLandscape = false
                    }
                } else {
                    requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    setFullScreen(true)
                    this.isFullScreen = true
                    autoRotateLandscape = false
                }
            } else {
                requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                setFullScreen(false)
                this.isFullScreen = false
                portraitAllowed = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back releases the player, finishes via ActivityStack and returns true, so the default
        // back handling does not also run. Other keys go to the base class.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 释放资源
            presenter?.releasePlayer()
            ActivityStack.finishActivity(this)
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        // Only a playing video is paused, while stopAnimation runs either way. Without a video
        // view neither step runs.
        presenter?.videoView?.let {
            try {
                if (it.isPlaying) {
                    it.pause()
                }
                presenter?.stopAnimation()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun releaseResources() {
        presenter?.releasePlayer()

        orientationListener?.disable()
    }

    /**
     * 终止当前播放界面
     */
    override fun exitPlayer() {
        ActivityStack.finishActivity(this)
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        // Returns an ActivityVideoWeatherBinding, the type playVideo casts requireBinding() to.
        return ActivityVideoWeatherBinding.bind(ActivityVideoWeatherBinding.inflate(inflater).root)
    }

}
