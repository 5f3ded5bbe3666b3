/*
 * Receives the outcome of a voice file download started from the condition card and either plays
 * the card's weather voice or shows a toast.
 */
package app.card.click

import app.voice.VoicePlayer
import com.bumptech.glide.ToastUtils
import com.zalnevan.weather.home.module.main.card.impl.ConditionViewCard
import com.zalnevan.weather.module.voice.resource.VoiceResourceManager

class VoiceLoadCallback(
    private val card: ConditionViewCard
) : VoiceResourceManager.ResultCallback {
    override fun onResult(success: Boolean, isDownloading: Boolean) {
        // Plays only after success with files now present; otherwise isDownloading picks which
        // message goes to ToastUtils.
        if (success && VoiceResourceManager.hasChainVoiceFiles()) {
            // City id and weather are read when the result arrives, not when the download began,
            // so they match the card's data at that moment.
            VoicePlayer.play(card.mViewCardControl?.getWeatherCity()?.getCityId(), card.mViewCardControl?.getWeatherData())
        } else {
            if (isDownloading) {
                ToastUtils.show("语音加载中，请稍后再试")
            } else {
                ToastUtils.show("语音文件下载失败，请稍后再试")
            }
        }
    }
}
