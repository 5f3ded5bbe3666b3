package com.zalnevan.weather.home.news.config

import com.google.gson.reflect.TypeToken
import com.zalnevan.weather.home.news.objects.NewsChannel
import com.dordenia.common.utils.SpUtils
import app.file.FileHelper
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

    @JvmStatic
    fun saveConfig(string: String?) {
        // The in-memory cache is updated immediately, so readers see the new value before the
        // background write to preferences finishes.
        configCache = string
        FileHelper.runInBackground {
            SpUtils.putString(SP_KEY, string)
        }
    }
}
