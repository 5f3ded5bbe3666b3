/*
 * Caches the device id and OAID in preferences and makes sure only one device registration request
 * is in flight. Callers ask through fetchDeviceId. If no id is stored, their callbacks are queued,
 * and PendingCallbackDispatcher releases them all when the request ends. The shared flag and list
 * use no locking, and results are observed on the main thread.
 */
package device.identity

import app.util.AppUtils.application
import com.dordenia.common.utils.DeviceUtils
import app.preference.PreferenceHelper
import statistic.DeviceRegisterCallback
import statistic.StatApi
import app.rx.MainScheduler
import app.rx.SchedulerProvider

object DeviceIdManager {
    /**
     * True from the moment a registration request starts until PendingCallbackDispatcher resets
     * it.
     */
    var registering: Boolean = false
    /**
     * Callbacks waiting on the current request. Each is called once and then removed by the
     * dispatcher.
     */
    val pendingCallbacks = mutableListOf<DeviceIdCallback>()

    fun getDeviceId(): String? {
        return PreferenceHelper.getString("sp_jb_device_id_key", null)
    }

    /** Stores the id the stats server registered for this device. */
    fun setDeviceId(deviceId: String?) {
        PreferenceHelper.putString("sp_jb_device_id_key", deviceId)
    }

    fun getOaid(): String? {
        return PreferenceHelper.getString("sp_jb_stat_oaid_key", null)
    }

    /** Stores the OAID that OaidInitializer read from the device. */
    fun setOaid(oaid: String?) {
        PreferenceHelper.putString("sp_jb_stat_oaid_key", oaid)
    }

    /**
     * Answers true at once if an id is already stored. Otherwise the callback is queued, and only
     * the first caller of a round sends the request. For example, three calls before any reply
     * produce one request and three callbacks.
     */
    fun fetchDeviceId(callback: DeviceIdCallback) {
        val deviceId = getDeviceId()
        if (!deviceId.isNullOrEmpty()) {
            callback.onResult(true)
            return
        }

        pendingCallbacks.add(callback)
        if (registering) {
            return
        }

        registering = true
        // The dispatcher receives the outcome and fans it out to every queued callback.
        val cb = DeviceRegisterCallback(PendingCallbackDispatcher())
        StatApi.ApiHolder.getStatApi().registerDevice(HashMap<String, String>().apply {
            // Missing identifiers are sent as empty strings, so all three keys are always present
            // in the request.
            put("imei", DeviceUtils.getImei(application.applicationContext) ?: "")
            put("oaid", getOaid() ?: "")
            put("cid", DeviceUtils.getCid(application.applicationContext) ?: "")
        }).subscribeOn(SchedulerProvider.io).observeOn(MainScheduler.mainThread()).subscribe(cb)
    }
}
