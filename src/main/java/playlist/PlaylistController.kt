/*
 * Plays a list of audio sources in turn on fallbackPlayer, whose listener is this controller, so
 * its playNext callback advances through the list. musicPlayer is a separate looping player that
 * this class only resets, stops and queries. playCurrent loads and starts the entry at playIndex.
 * Past the end of the list, playNext schedules retryTask or another delayed task. resetPlayers and
 * release both set stopped, which makes later playNext and playCurrent calls release instead of
 * playing.
 */
package playlist

import android.os.Handler
import android.os.Looper
import audio.AudioPlayer
import com.zalnevan.weather.common.rxevent.WeatherVoiceStateChanged
import app.event.AppEventBus
import app.ui.callbacks.RunnableTask

class PlaylistController : AudioPlayer.Listener {

    var musicPlayer: AudioPlayer? = null
    var fallbackPlayer: AudioPlayer? = null
    var playlist: List<String>? = null
    var currentSource: String? = null
    var playIndex: Int = 0
    /**
     * When set, running past the end resets playIndex to 0 and schedules retryTask after 1500 ms.
     * Otherwise a different task is posted after 1000 ms.
     */
    var delayedRetry = false
    /**
     * Set by resetPlayers and release; while it is true, playNext and playCurrent call release
     * instead of playing.
     */
    var stopped: Boolean = false
    /**
     * Makes release post WeatherVoiceStateChanged(2).
     */
    var notifyOnStop = false
    val retryTask = RunnableTask(this, 10)
    val mainHandler = Handler(Looper.getMainLooper())

    init {
        initPlayers()
    }

    // AudioPlayer.Listener implementation
    override fun onPlaybackStarted() {}

    override fun onPlaybackPaused() {}

    override fun onPlaybackError() {}

    /**
     * Example: a playlist of 3 at playIndex 2 moves to 3, which hasIndex rejects. With
     * delayedRetry set, any pending retryTask is removed before a new one is posted, so at most
     * one is queued.
     */
    override fun playNext() {
        if (stopped) {
            release()
            return
        }

        val nextIndex = playIndex + 1
        playIndex = nextIndex

        if (delayedRetry) {
            if (hasIndex(nextIndex)) {
                playCurrent()
            } else {
                playIndex = 0
                mainHandler.removeCallbacks(retryTask)
                mainHandler.postDelayed(retryTask, 1500)
            }
        } else {
            if (hasIndex(nextIndex)) {
                playCurrent()
            } else {
                mainHandler.postDelayed(androidx.core.widget.a_2(this, 11), 1000)
            }
        }
    }

    /**
     * Existing players are kept. Only fallbackPlayer gets this controller as listener, so playNext
     * callbacks come from it alone.
     */
    fun initPlayers() {
        if (musicPlayer == null) {
            musicPlayer = AudioPlayer().apply {
                looping = true
            }
        }
        if (fallbackPlayer == null) {
            fallbackPlayer = AudioPlayer().apply { listener = this@PlaylistController }
        }
    }

    /**
     * Example: for a list of size 3, indexes 0, 1 and 2 pass while -1 and 3 fail; a null or empty
     * list rejects every index.
     */
    fun hasIndex(index: Int): Boolean {
        val list = playlist
        return list != null && list.isNotEmpty() && index >= 0 && index < (playlist?.size ?: 0)
    }

    /**
     * Resets, loads and prepares the source before starting it. An empty path, a missing
     * fallbackPlayer or any thrown error releases the whole controller. A null mediaPlayer skips
     * these calls but still counts as success.
     */
    fun playCurrent() {
        if (stopped) {
            release()
            return
        }

        val path = playlist?.get(playIndex)
        val success = fallbackPlayer?.let { player ->
            if (path.isNullOrEmpty()) {
                false
            } else {
                try {
                    player.mediaPlayer?.apply {
                        reset()
                        setDataSource(path)
                        prepare()
                        setVolume(1f, 1f)
                        isLooping = player.looping
                        start()
                    }
                    player.updateState(0)
                    true
                } catch (e: Throwable) {
                    false
                }
            }
        } ?: false

        if (!success) release()
    }

    /**
     * Unlike release, keeps the playlist and sends no state update or event. It resets both media
     * players and sets stopped.
     */
    fun resetPlayers() {
        try {
            playIndex = 0
            stopped = true
            mainHandler.removeCallbacks(retryTask)
            fallbackPlayer?.let { player ->
                try {
                    player.mediaPlayer?.reset()
                } catch (e: Throwable) {
                }
            }
            musicPlayer?.mediaPlayer?.reset()
        } catch (e: Throwable) {
        }
    }

    /**
     * True if either player reports playing.
     */
    fun isPlaying(): Boolean =
        fallbackPlayer?.isPlaying() == true || musicPlayer?.isPlaying() == true

    /**
     * Each player is stopped in its own try, so a failure in one still lets the other stop and the
     * event post.
     */
    fun release() {
        try {
            playIndex = 0
            playlist = null
            stopped = true
            mainHandler.removeCallbacks(retryTask)

            fallbackPlayer?.let { player ->
                try {
                    player.mediaPlayer?.stop()
                    player.updateState(2)
                } catch (e: Throwable) {
                }
            }

            musicPlayer?.let { player ->
                try {
                    player.mediaPlayer?.stop()
                    player.updateState(2)
                } catch (e: Throwable) {
                }
            }

            if (notifyOnStop) {
                AppEventBus.post(WeatherVoiceStateChanged(2))
            }
        } catch (e: Throwable) {
        }
    }
}
