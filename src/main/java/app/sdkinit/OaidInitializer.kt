package app.sdkinit

import android.content.Context
import app.util.AppUtils
import com.umeng.commonsdk.UMConfigure
import device.identity.DeviceIdManager
import device.register.OaidManager
import startup.StartupTask

/**
 * Reads the device's OAID and registers the device's ids (IMEI, OAID) with the app server.
 */
class OaidInitializer : StartupTask {

    override fun init2() {
        initOaid(AppUtils.application, false)
    }

    override fun handleEvent(event: String) {}

    override fun release() {}

    companion object {
        /**
         * Umeng's reader asks the phone maker's id service for the OAID and answers on its own
         * thread; a non-empty one is stored where DeviceIdManager reads it, then the ids are
         * registered. The certificate OaidManager.loadOaidCert reads (sc_oaid_cert.pem) is the MSA
         * OAID SDK's, which the app does not use; Umeng's reader needs none, so a fresh one
         * ([certUpdated]) only asks again.
         */
        @JvmStatic
        fun initOaid(context: Context, certUpdated: Boolean) {
            UMConfigure.getOaid(context) { oaid ->
                if (!oaid.isNullOrEmpty()) {
                    DeviceIdManager.setOaid(oaid)
                }
                OaidManager.registerOaid(context)
            }
        }
    }
}
