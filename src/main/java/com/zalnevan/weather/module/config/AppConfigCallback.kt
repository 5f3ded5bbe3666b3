/*
 * Writes the fields of a successful AppConfigResult to preferences, one key per field. It also
 * hands the news channels to NewsConfigManager and the voice resource version to
 * VoiceCityFilesManager.
 */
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
        // An absent or empty channel list is saved as null rather than as an empty JSON array;
        // otherwise the list is stored as Gson JSON.
        NewsConfigManager.saveConfig(result.newsChannels?.takeIf { it.isNotEmpty() }?.let { ServiceLocator.gson.toJson(it) })
        PreferenceHelper.putString("sp_voice_resource_server_version_key", result.voiceResourceVersion)
        PreferenceHelper.putString("sp_voice_resource_download_url_key", result.voiceResourceUrl)
        // Runs after the voice version and download url are written, so it sees the new values if
        // it reads those keys.
        VoiceCityFilesManager.dealWithVoiceResourceConfig(result.voiceResourceVersion)
        // The remaining switches and numbers are stored as received, each overwriting the previous
        // value under its key.
        PreferenceHelper.putBoolean("enable_operation_activity_key", result.operationActivity)
        PreferenceHelper.putBoolean("extra_home_video_satellite_switch_key", result.homeVideoSatelliteSwitch)
        PreferenceHelper.putString("extra_contact_wechat_number_key", result.contactWechatNumber)
        PreferenceHelper.putInt("extra_upgrade_check_interval_key", result.upgradeCheckInterval)
        PreferenceHelper.putInt("extra_distance_show_interaction_ad_key", result.distanceShowInteractionAd)
        PreferenceHelper.putBoolean("enable_operation_calculate_key", result.operationCalculate)
        PreferenceHelper.putBoolean("enable_advertise_splash_key", result.advertiseSplash)
        PreferenceHelper.putBoolean("enable_advertise_splash_key2", result.advertiseSplash2)
        PreferenceHelper.putBoolean("enable_advertise_cold_start_key", result.advertiseColdStart)
        PreferenceHelper.putBoolean("enable_advertise_baping_key", result.advertiseBaping)
        PreferenceHelper.putBoolean("enable_advertise_interaction_key", result.advertiseInteraction)
        PreferenceHelper.putBoolean("enable_advertise_interaction_new_key", result.advertiseInteractionNew)
        PreferenceHelper.putBoolean("enable_advertise_exit_dialog_key", result.advertiseExitDialog)
        PreferenceHelper.putBoolean("enable_advertise_daily_key", result.advertiseDaily)
        PreferenceHelper.putBoolean("enable_advertise_block_key", result.advertiseBlock)
        PreferenceHelper.putBoolean("enable_advertise_left_key", result.advertiseLeft)
        PreferenceHelper.putBoolean("enable_advertise_text_chain_key", result.advertiseTextChain)
        PreferenceHelper.putBoolean("enable_advertise_forty_middle_key", result.advertiseFortyMiddle)
        PreferenceHelper.putBoolean("enable_advertise_forty_bottom_key", result.advertiseFortyBottom)
        PreferenceHelper.putBoolean("enable_advertise_aqi_pollute_key", result.advertiseAqiPollute)
        PreferenceHelper.putBoolean("enable_advertise_aqi_bottom_key", result.advertiseAqiBottom)
    }
}
