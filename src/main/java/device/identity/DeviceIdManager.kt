package device.identity

import app.util.AppUtils.application
import com.dordenia.common.utils.DeviceUtils
import app.preference.PreferenceHelper
import statistic.DeviceRegisterCallback
import statistic.StatApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object DeviceIdManager {
    var registering: Boolean = false
    val pendingCallbacks = mutableListOf<DeviceIdCallback>()

    fun getDeviceId(): String? {
        return PreferenceHelper.getString("sp_jb_device_id_key", null)
    }

    fun getOaid(): String? {
        return PreferenceHelper.getString("sp_jb_stat_oaid_key", null)
    }

    /**
     * A stored non-empty id answers at once. Otherwise the caller is queued, and only the first
     * queued caller starts a registration.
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
        // PendingCallbackDispatcher resets `registering` and drains `pendingCallbacks` when the
        // result arrives.
        val cb = DeviceRegisterCallback(PendingCallbackDispatcher())
        StatApi.Holder.getInstance().registerDevice(HashMap<String, String>().apply {
            // Missing identifiers are sent as empty strings, not left out.
            put("imei", DeviceUtils.getImei(application.applicationContext) ?: "")
            put("oaid", getOaid() ?: "")
            put("cid", DeviceUtils.getCid(application.applicationContext) ?: "")
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(cb)
    }
}
