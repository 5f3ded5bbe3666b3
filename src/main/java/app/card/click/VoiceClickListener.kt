/*
 * Toggles playback of the card's weather voice when the voice files are present. Otherwise it
 * starts a download whose result goes to VoiceLoadCallback, which can then play. Every click ends
 * by calling OaidManager.registerOaid, whichever branch ran.
 */
package app.card.click

import android.content.Context
import android.view.View
import app.preference.PreferenceHelper
import app.ui.click.DebouncedClickListener
import app.voice.VoicePlayer
import com.bumptech.glide.ToastUtils
import com.zalnevan.weather.home.module.main.card.impl.ConditionViewCard
import com.zalnevan.weather.module.voice.resource.VoiceResourceManager
import com.dordenia.common.utils.NetworkUtils
import device.register.OaidManager

class VoiceClickListener(
    private val card: ConditionViewCard,
    private val context: Context
) : DebouncedClickListener() {
    override fun onDebouncedClick(view: View?) {
        if (VoiceResourceManager.hasChainVoiceFiles()) {
            if (VoicePlayer.isPlaying()) {
                VoicePlayer.stop()
            } else {
                // Plays for the current city's id and weather data; either may be null when the
                // card has no control.
                VoicePlayer.play(card.mViewCardControl?.getWeatherCity()?.getCityId(), card.mViewCardControl?.getWeatherData())
            }
        } else {
            // Offline, only a message goes to ToastUtils and no download starts.
            if (!NetworkUtils.isNetworkAvailable(card.context)) {
                ToastUtils.show("请连接网络")
            } else {
                val configStore = PreferenceHelper.configStore
                // The server version and download URL saved in the config store are passed along,
                // and either is null when nothing was saved under its key.
                VoiceResourceManager.dealWithVoiceResourceDownloadAction(
                    configStore.getString("sp_voice_resource_server_version_key", null),
                    configStore.getString("sp_voice_resource_download_url_key", null),
                    false,
                    VoiceLoadCallback(card)
                )
            }
        }
        OaidManager.registerOaid(context)
    }
}
