/*
 * Checks that PreferenceHelper's many accessors (BooleanPrefs, ConfigStore, booleanPrefs,
 * defaultHelper, instance, store, prefs and the Companion) read and write the same default
 * preferences file, so a key written through one is seen through another. It also checks that
 * absent or removed keys give back the default the caller passes.
 */
package app.preference

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferenceHelperTest {

    @Test
    fun aKeyWrittenThroughOneStoreIsReadThroughTheStoreItsReaderNames() {
        // WeatherDataManager: refresh time written through BooleanPrefs, read through ConfigStore.
        PreferenceHelper.BooleanPrefs.putLong("disk_weather_cache_key_101010100", 1234L)
        // The key is read back through a different store and still returns the long that was
        // written, 1234.
        assertEquals(1234L, PreferenceHelper.ConfigStore.getLong("disk_weather_cache_key_101010100"))
        // Settings switches write booleanPrefs.put; SettingActivity and AppUtils read back.
        PreferenceHelper.booleanPrefs.put("sp_resident_notification_setting_key", false)
        assertFalse(PreferenceHelper.getBoolean("sp_resident_notification_setting_key", true))
        assertFalse(PreferenceHelper.instance.getBoolean("sp_resident_notification_setting_key", true))
        // Widget settings write through booleanPrefs; e_2 reads through defaultHelper.
        PreferenceHelper.booleanPrefs.putInt("sp_widget_setting_skin_alpha_key", 40)
        // Here 70 is only the fallback; the stored 40 wins.
        assertEquals(40, PreferenceHelper.defaultHelper.getInt("sp_widget_setting_skin_alpha_key", 70))
        // The app's default preferences file holds them.
        assertEquals(1234L, PreferenceHelper.getDefault().storage.preferences.getLong("disk_weather_cache_key_101010100", 0L))
    }

    @Test
    fun absentOrRemovedKeysGiveTheCallersDefaults() {
        // None of these keys is written in this test, so each read returns the given default, or 0
        // where getLong takes no default.
        assertEquals(0L, PreferenceHelper.store.getLong("sp_app_click_update_later_time_key"))
        assertTrue(PreferenceHelper.getBoolean("sp_push_time_enable_am_key", true))
        assertEquals(70, PreferenceHelper.BooleanPrefs.getInt("sp_widget_setting_skin_alpha_key", 70))
        assertNull(PreferenceHelper.prefs.getString("last_location_lon_lat_key", null))

        PreferenceHelper.putString("sp_bottom_tab_config_key", "home,forty")
        // The key is removed straight from the underlying SharedPreferences, bypassing the helper;
        // getString then returning null shows that the helper reads that file itself.
        PreferenceHelper.instance.storeHolder().store.preferences.edit().remove("sp_bottom_tab_config_key").commit()
        assertNull(PreferenceHelper.getString("sp_bottom_tab_config_key", null))

        PreferenceHelper.Companion.putString("sp_key_user_center_pass_id", "p1")
        // The Companion's remove deletes the key, so the read falls back to "none".
        PreferenceHelper.Companion.remove("sp_key_user_center_pass_id")
        assertEquals("none", PreferenceHelper.getString("sp_key_user_center_pass_id", "none"))
    }
}
