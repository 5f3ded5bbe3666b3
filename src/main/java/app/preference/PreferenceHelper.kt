package app.preference

import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.util.AppUtils

/**
 * The app's key-value settings: one wrapper over the default SharedPreferences of
 * AppUtils.application. Every store a caller names (BooleanPrefs, ConfigStore, prefs, store, ...)
 * is this same companion, so a key written through one is read back through any other.
 */
class PreferenceHelper private constructor() {

    companion object {

        // Other names callers give the store; all of them are this one companion.
        @JvmField val instance: Companion = this
        @JvmField val defaultHelper: Companion = this
        @JvmField val BooleanPrefs: Companion = this
        @JvmField val booleanPrefs: Companion = this
        @JvmField val ConfigStore: Companion = this
        @JvmField val configStore: Companion = this
        @JvmField val prefs: Companion = this
        @JvmField val store: Companion = this
        @JvmField val storage: Companion = this
        @JvmField val holder: Companion = this

        fun getDefault(): Companion = this
        fun getInstance(): Companion = this
        fun storeHolder(): Companion = this

        /** Read on each use, so it always follows the current application. */
        @Suppress("DEPRECATION")
        val preferences: SharedPreferences
            get() = PreferenceManager.getDefaultSharedPreferences(AppUtils.application)

        val sharedPreferences: SharedPreferences
            get() = preferences

        fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

        fun getInt(key: String, defValue: Int): Int = preferences.getInt(key, defValue)

        fun getLong(key: String, defValue: Long = 0L): Long = preferences.getLong(key, defValue)

        fun getString(key: String, defValue: String?): String? = preferences.getString(key, defValue)

        fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

        fun put(key: String, value: Boolean) = putBoolean(key, value)

        fun setValue(key: String, value: Boolean) = putBoolean(key, value)

        fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

        fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

        fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

        fun remove(key: String) = preferences.edit().remove(key).apply()
    }
}
