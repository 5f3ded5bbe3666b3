package com.zalnevan.weather.module.config.objects

import com.google.gson.annotations.SerializedName
import com.zalnevan.weather.home.news.objects.NewsChannel
import java.io.Serializable

/** The app config of the server: the news channels, the voice pack, switches and intervals. */
class AppConfigResult : Serializable {

    @SerializedName("news_channels")
    var newsChannels: List<NewsChannel>? = null

    @SerializedName("voice_resource_version")
    var voiceResourceVersion: String? = null

    @SerializedName("voice_resource_url")
    var voiceResourceUrl: String? = null

    /** The home page's operator slot. */
    @SerializedName("operation_activity")
    var operationActivity: Boolean = false

    /** The home page's weather video and satellite card. */
    @SerializedName("home_video_satellite_switch")
    var homeVideoSatelliteSwitch: Boolean = false

    @SerializedName("contact_wechat_number")
    var contactWechatNumber: String? = null

    /** Days between automatic update checks after "later". */
    @SerializedName("upgrade_check_interval")
    var upgradeCheckInterval: Int = 0

    /** Seconds in the background before the interaction ad shows on return. */
    @SerializedName("distance_show_interaction_ad")
    var distanceShowInteractionAd: Int = 3600

    /** The life-index card's tools grid. */
    @SerializedName("operation_calculate")
    var operationCalculate: Boolean = false

    /** The ad slots' switches, one for each enable_advertise_*_key the slots read. */
    @SerializedName("advertise_splash")
    var advertiseSplash: Boolean = false

    @SerializedName("advertise_splash2")
    var advertiseSplash2: Boolean = false

    @SerializedName("advertise_cold_start")
    var advertiseColdStart: Boolean = false

    @SerializedName("advertise_baping")
    var advertiseBaping: Boolean = false

    @SerializedName("advertise_interaction")
    var advertiseInteraction: Boolean = false

    @SerializedName("advertise_interaction_new")
    var advertiseInteractionNew: Boolean = false

    @SerializedName("advertise_exit_dialog")
    var advertiseExitDialog: Boolean = false

    @SerializedName("advertise_daily")
    var advertiseDaily: Boolean = false

    @SerializedName("advertise_block")
    var advertiseBlock: Boolean = false

    @SerializedName("advertise_left")
    var advertiseLeft: Boolean = false

    @SerializedName("advertise_text_chain")
    var advertiseTextChain: Boolean = false

    @SerializedName("advertise_forty_middle")
    var advertiseFortyMiddle: Boolean = false

    @SerializedName("advertise_forty_bottom")
    var advertiseFortyBottom: Boolean = false

    @SerializedName("advertise_aqi_pollute")
    var advertiseAqiPollute: Boolean = false

    @SerializedName("advertise_aqi_bottom")
    var advertiseAqiBottom: Boolean = false
}
