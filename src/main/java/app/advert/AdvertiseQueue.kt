/*
 * Keeps up to three ad providers built from the policy's sources, in order, plus a fallback built
 * from the default name, and returns one of them selected by index.
 */
package app.advert

import adprovider.AdProvider
import com.bumptech.glide.f_2
import com.zalnevan.weather.advertise.config.objects.AdvertisePolicy
import com.dordenia.common.utils.CollectionUtils

class AdvertiseQueue(policy: AdvertisePolicy?, defaultName: String?) {

    val fallback: AdProvider? = f_2.createAdProvider(defaultName)

    val adverts: ArrayList<AdProvider> = ArrayList()
    var index: Int = 0

    init {
        f_2.createAdProvider(policy?.getFirstSource())?.let { adverts.add(it) }
        f_2.createAdProvider(policy?.getSecondSource())?.let { adverts.add(it) }
        f_2.createAdProvider(policy?.getThirdSource())?.let { adverts.add(it) }
    }

    /** True when neither the policy nor the default names a provider. */
    val isEmptyAdvertise: Boolean
        get() = adverts.isEmpty() && fallback == null

    fun getAdvertiseProvider(): AdProvider? {
        if (adverts.isEmpty()) {
            return fallback
        } else {
            // Wraps index over the list: with three providers, index 4 gives position 1. The
            // fallback is used only when the list is empty.
            val realIndex = index % adverts.size
            val bean = CollectionUtils.safeGet(adverts, realIndex)
            return bean
        }
    }

}
