package voice

import android.content.Context
import android.media.AudioManager
import app.util.AppUtils
import app.voice.VoicePlayer

/**
 * Holds audio focus for the voice broadcast; losing it stops the broadcast.
 */
object WeatherVoiceHelper {

    val audioManager: AudioManager? by lazy {
        AppUtils.application.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
    }

    val audioFocusListener = AudioManager.OnAudioFocusChangeListener { change ->
        if (change == AudioManager.AUDIOFOCUS_LOSS || change == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            VoicePlayer.stop()
        }
    }

    @Suppress("DEPRECATION")
    fun requestFocus() {
        audioManager?.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
    }

    fun isPlaying(): Boolean = VoicePlayer.isPlaying()

    /** Stops the broadcast and gives up audio focus. */
    @Suppress("DEPRECATION")
    fun release() {
        VoicePlayer.stop()
        audioManager?.abandonAudioFocus(audioFocusListener)
    }
}
