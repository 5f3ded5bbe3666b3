package brivolor

import com.weather.lib_video.R

/**
 * Posted when the frame animation starts: shows the playing state.
 */
class PlayerTask(val player: CloudVideoPlayer, val kind: Int) : Runnable {
    override fun run() {
        player.isPlayingFrames = true
        player.playButton?.setBackgroundResource(R.mipmap.icon_cloud_pause)
    }
}
