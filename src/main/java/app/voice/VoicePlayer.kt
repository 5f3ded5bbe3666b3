/*
 * Builds one playlist of voice file paths and plays it through a single reused PlaylistController.
 * It posts WeatherVoiceStateChanged(1) when there is nothing to play, and
 * WeatherVoiceStateChanged(0) just before playback starts.
 */
package app.voice

import app.common.CommonUtils
import app.event.AppEventBus
import com.zalnevan.weather.common.rxevent.WeatherVoiceStateChanged
import com.zalnevan.weather.module.voice.resource.VoiceCityFilesManager
import com.zalnevan.weather.module.voice.resource.VoiceResourceManager
import com.zalnevan.weather.module.weather.objects.weather.WeatherObject
import playlist.PlaylistController
import voice.WeatherVoiceHelper

/**
 * The weather voice broadcast: the greeting for the hour, the city's own mp3 (when downloaded)
 * and today's weather from the voice pack, played one after another.
 */
object VoicePlayer {

    private var controller: PlaylistController? = null

    fun isPlaying(): Boolean = controller?.isPlaying() == true

    fun stop() {
        controller?.release()
    }

    fun play(cityId: String?, weather: WeatherObject?) {
        // Releases the current controller before the list is rebuilt; that same controller is
        // reused below.
        stop()
        val playlist = ArrayList<String>()
        // List order is play order: opening greeting, city file, connector clip, then today's
        // clips, with empty paths skipped.
        VoiceResourceManager.getOpeningVoicePath().takeIf { it.isNotEmpty() }?.let { playlist.add(it) }
        VoiceCityFilesManager.getCityVoiceFile(cityId)?.let { playlist.add(it.absolutePath) }
        // A null weather or todayWeather leaves out the connector clip too, so only the opening
        // and city parts remain.
        weather?.todayWeather?.let { CommonUtils.buildWeatherVoiceList(it) }?.let { today ->
            VoiceResourceManager.getVoiceFileByName("chuanlian_1").takeIf { it.isNotEmpty() }?.let { playlist.add(it) }
            playlist.addAll(today.filter { it.isNotEmpty() })
        }
        if (playlist.isEmpty()) {
            AppEventBus.post(WeatherVoiceStateChanged(1))
            return
        }
        WeatherVoiceHelper.requestFocus()
        // One controller and its players serve every broadcast.
        val current = controller ?: PlaylistController().also { controller = it }
        // Resetting these fields makes a reused controller play the new list from its first file.
        current.playlist = playlist
        current.playIndex = 0
        current.stopped = false
        current.notifyOnStop = true
        AppEventBus.post(WeatherVoiceStateChanged(0))
        current.playCurrent()
    }
}
