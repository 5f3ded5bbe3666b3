package app.sdkinit

import android.content.Context
import app.util.AppUtils
import device.register.OaidManager
import startup.StartupTask

/**
 * Reads the OAID certificate and registers the device's ids (IMEI, OAID) with the app server.
 */
class OaidInitializer : StartupTask {

    override fun init2() {
        initOaid(AppUtils.application, false)
    }

    override fun handleEvent(event: String) {}

    override fun release() {}

    companion object {
        /** [certUpdated]: the certificate was just downloaded, so it is read again. */
        @JvmStatic
        fun initOaid(context: Context, certUpdated: Boolean) {
            val cert = OaidManager.loadOaidCert()
            if (cert.isNotEmpty() || certUpdated) {
                OaidManager.registerOaid(context)
            }
        }
    }
}
