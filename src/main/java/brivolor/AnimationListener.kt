/*
 * Forwards each SurfaceViewAnimation frame event to the player by posting a task on the seek bar
 * or play button. The task therefore runs on the UI thread, not on the thread that raised the
 * event.
 */
package brivolor

import com.weather.lib_video.SurfaceViewAnimation
import runnables.IndexedRunnableTask
import app.ui.callbacks.RunnableTask

class AnimationListener(val player: CloudVideoPlayer) : SurfaceViewAnimation.OnFrameListener {

    override fun onStarted() {
        player.seekBar?.post(PlayerTask(player, 1))
    }

    override fun onFinished() {
        player.playButton?.post(androidx.core.widget.a_2(player, 12))
    }

    override fun onFrameChanged(frame: Int) {
        player.seekBar?.post(IndexedRunnableTask(player, frame, 1))
    }

    override fun onStopped() {
        player.seekBar?.post(RunnableTask(player, 11))
    }

}
