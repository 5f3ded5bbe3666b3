package com.zalnevan.weather.home.news.config

import com.google.gson.reflect.TypeToken
import com.zalnevan.weather.home.news.objects.NewsChannel
import app.preference.PreferenceHelper
import app.rx.SchedulerProvider
import json.GsonHolder

object NewsConfigManager {
    private const val SP_KEY = "sp_news_config_storage_key"

    @JvmStatic
    var configCache: String? = ""

    /**
     * Returns null on malformed JSON instead of throwing; Gson also yields null for a null string.
     */
    @JvmStatic
    fun parseConfig(string: String?): List<NewsChannel>? {
        return try {
            val type = object : TypeToken<List<NewsChannel>>() {}.type
            GsonHolder.gson().fromJson(string, type)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * The stored channel list, read from preferences while the cache is still "" (as WeatherAdapter
     * does); empty when none is stored or it does not parse.
     */
    @JvmStatic
    fun loadChannels(): List<NewsChannel> {
        if (configCache == "") {
            configCache = PreferenceHelper.getString(SP_KEY, null)
        }
        return parseConfig(configCache) ?: emptyList()
    }

    @JvmStatic
    fun saveConfig(string: String?) {
        // The in-memory cache is updated immediately, so readers see the new value before the
        // background write to preferences finishes.
        configCache = string
        SchedulerProvider.background.scheduleDirect {
            PreferenceHelper.putString(SP_KEY, string)
        }
    }
}
