package audio

import android.media.AudioAttributes
import android.media.MediaPlayer

/**
 * One MediaPlayer and its playback state (0 playing, 1 paused, 2 stopped). When a track ends the
 * listener's playNext is called, unless the player loops.
 */
class AudioPlayer {

    interface Listener {
        fun onPlaybackStarted()
        fun onPlaybackPaused()
        fun onPlaybackError()
        fun playNext()
    }

    var listener: Listener? = null
    var looping = false
    var state = 2
    var mediaPlayer: MediaPlayer? = MediaPlayer().apply {
        setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
        )
        setOnCompletionListener {
            if (!looping) listener?.playNext()
        }
        // Returning false makes MediaPlayer report completion next, so the list moves on.
        setOnErrorListener { _, _, _ ->
            listener?.onPlaybackError()
            false
        }
    }

    fun updateState(newState: Int) {
        state = newState
        when (newState) {
            0 -> listener?.onPlaybackStarted()
            1 -> listener?.onPlaybackPaused()
        }
    }

    fun isPlaying(): Boolean = try {
        mediaPlayer?.isPlaying == true
    } catch (e: IllegalStateException) {
        false
    }
}
