package adconfig

import com.dordenia.common.utils.StorageUtils
import com.zalnevan.weather.advertise.config.objects.AdvertisePolicy
import com.zalnevan.weather.advertise.config.objects.AdvertiseResult
import com.zalnevan.weather.advertise.config.objects.AdvertiseSelf

/**
 * Reads the ad config that advertise.AdvertiseConfigCallback caches under
 * "cache_advertise_config_storage_key": the policy of each slot and the self-served ads.
 */
object AdvertiseConfigManager {

    const val CACHE_KEY = "cache_advertise_config_storage_key"

    @JvmStatic
    fun getConfig(): AdvertiseResult? = StorageUtils.readObject(CACHE_KEY) as? AdvertiseResult

    /** The slot's policy, or null before any config was fetched or when the slot has none. */
    @JvmStatic
    fun getAdvertisePolicy(nameKey: String?): AdvertisePolicy? {
        if (nameKey.isNullOrEmpty()) return null
        return getConfig()?.policies?.get(nameKey)
    }

    /** True when the config names a provider for the slot. */
    @JvmStatic
    fun isEnabled(nameKey: String?): Boolean = getAdvertisePolicy(nameKey)?.isValid() == true

    /** The self-served ad configured for the slot, if any. */
    @JvmStatic
    fun findSelfAdvertise(nameKey: String?): AdvertiseSelf? {
        if (nameKey.isNullOrEmpty()) return null
        return getConfig()?.selfAds?.get(nameKey)
    }
}
