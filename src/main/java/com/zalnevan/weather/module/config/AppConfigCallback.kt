package com.zalnevan.weather.module.config

import app.network.ApiResponseHandler
import app.network.ServiceLocator
import app.preference.PreferenceHelper
import com.zalnevan.weather.home.news.config.NewsConfigManager
import com.zalnevan.weather.module.config.objects.AppConfigResult
import com.zalnevan.weather.module.voice.resource.VoiceCityFilesManager

/** Stores the app config under the keys its readers use; a failed request leaves the stored one. */
class AppConfigCallback : ApiResponseHandler<AppConfigResult>() {

    override fun onSuccess(result: AppConfigResult) {
        NewsConfigManager.saveConfig(result.newsChannels?.takeIf { it.isNotEmpty() }?.let { ServiceLocator.gson.toJson(it) })
        PreferenceHelper.putString("sp_voice_resource_server_version_key", result.voiceResourceVersion)
        PreferenceHelper.putString("sp_voice_resource_download_url_key", result.voiceResourceUrl)
        VoiceCityFilesManager.dealWithVoiceResourceConfig(result.voiceResourceVersion)
        PreferenceHelper.putBoolean("enable_operation_activity_key", result.operationActivity)
        PreferenceHelper.putBoolean("extra_home_video_satellite_switch_key", result.homeVideoSatelliteSwitch)
        PreferenceHelper.putString("extra_contact_wechat_number_key", result.contactWechatNumber)
        PreferenceHelper.putInt("extra_upgrade_check_interval_key", result.upgradeCheckInterval)
        PreferenceHelper.putInt("extra_distance_show_interaction_ad_key", result.distanceShowInteractionAd)
    }
}
