/*
 * Sends the device IMEI and OAID to a register endpoint and loads the OAID certificate text. The
 * registered flag guards against overlapping requests. The flag is reset when the request
 * succeeds, fails or throws, so each later call can send again. The certificate is read from the
 * data directory first and from the assets second, and a completed certificate download triggers
 * OAID initialisation.
 */
package device.register

import android.content.Context
import app.download.progress.DownloadListener
import app.logger.Logger
import app.sdkinit.OaidInitializer
import app.util.AppUtils.application
import com.dordenia.common.http.exception.BaseHttpException
import com.dordenia.common.http.exception.HttpExceptionType
import com.dordenia.common.utils.DeviceUtils
import device.identity.DeviceIdManager
import app.network.ApiResponseHandler
import app.network.ServiceLocator
import app.rx.MainScheduler
import app.rx.SchedulerProvider
import app.user.UserFlags
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

object OaidManager {
    /**
     * Acts as an in-flight marker rather than a permanent state. Every outcome sets it back to
     * false.
     */
    var registered = false

    /** Registers the device ids again (the home page calls this on each start). */
    fun update(context: Context) = registerOaid(context)

    fun registerOaid(context: Context) {
        try {
            val imei = DeviceUtils.getImei(context)
            val oaid = DeviceIdManager.getOaid()
            Logger.debugWithTag("OaidManager", "imei=$imei, oaid=$oaid")
            // The ids are read and logged even when the method returns early here.
            if (registered) {
                return
            }
            // Nothing is sent when both identifiers are null or empty.
            if (imei.isNullOrEmpty() && oaid.isNullOrEmpty()) {
                return
            }
            registered = true
            // Creates the Retrofit service once, using double-checked locking on the holder
            // object.
            val registerApi = RegisterApi.RegisterApiHolder.instance
                ?: synchronized(RegisterApi.RegisterApiHolder) {
                    RegisterApi.RegisterApiHolder.instance
                        ?: ServiceLocator.create(RegisterApi::class.java).also {
                            RegisterApi.RegisterApiHolder.instance = it
                        }
                }
            // Only non-empty ids are added. For example, with no IMEI but an OAID present, the
            // form carries just "oaid".
            registerApi.registerDevice(LinkedHashMap<String, String>().apply {
                if (!imei.isNullOrEmpty()) {
                    put("imei", imei)
                }
                if (!oaid.isNullOrEmpty()) {
                    put("oaid", oaid)
                }
            }).subscribeOn(SchedulerProvider.io).observeOn(MainScheduler.mainThread()).subscribe(registerCallback)
        } catch (ignored: Throwable) {
            // Any exception, including one from building the service, clears the flag so a later
            // call can try again.
            registered = false
        }
    }

    /**
     * Both outcomes only clear the flag, and the response body is not used.
     */
    val registerCallback = object : ApiResponseHandler<String>() {
        override fun onSuccess(t: String) {
            registered = false
        }

        override fun onFailure(e: BaseHttpException, type: HttpExceptionType) {
            registered = false
        }
    }

    /**
     * Returns the data-directory certificate if that file exists. Otherwise it returns the asset
     * copy, or an empty string when neither can be read.
     */
    fun loadOaidCert(): String {
        var oaidCert = loadOaidCertFromDataDir()
        if (oaidCert == null) {
            oaidCert = loadOaidCertFromAssets()
        }
        return oaidCert ?: ""
    }

    private fun loadOaidCertFromDataDir(): String? {
        var oaidCert : String? = null
        val dataDir = UserFlags.getDataDir(application.applicationContext)
        // A null data directory leaves saveFile null, so the method returns null and the caller
        // falls back to the assets.
        val saveFile = dataDir?.let { File(dataDir, "sc_oaid_cert.pem") }
        if (saveFile != null && saveFile.exists() && saveFile.isFile) {
            // An existing but unreadable file yields an empty certificate, not the asset one
            oaidCert = ""
            try {
                val builder = FileInputStream(saveFile).bufferedReader()
                    .useLines { lines ->
                        val sb = java.lang.StringBuilder()
                        // Every line, including the last, gets a trailing newline. A file holding
                        // "A\nB" therefore yields "A\nB\n".
                        lines.forEach { line -> sb.append(line).append('\n') }
                        sb
                    }
                oaidCert = builder.toString()
            } catch (ignored: Throwable) {
            }
        }
        return oaidCert
    }

    private fun loadOaidCertFromAssets(): String? {
        var oaidCert : String? = null
        try {
            val input = application.applicationContext.assets.open("sc_oaid_cert.pem")
            val builder = BufferedReader(InputStreamReader(input))
                .useLines { lines ->
                    val sb = StringBuilder()
                    // Same line joining as the data-directory reader. A missing asset throws, is
                    // swallowed, and leaves null.
                    lines.forEach { line -> sb.append(line).append('\n') }
                    sb
                }
            oaidCert = builder.toString()
        } catch (ignored: Throwable) {
        }
        return oaidCert
    }

    /**
     * Only onFinish reacts: once the certificate file is downloaded, OAID initialisation runs
     * again. Start, progress and error are ignored.
     */
    val certDownloadCallback = object : DownloadListener {
        override fun onStart() {

        }

        override fun onProgress(currentBytes: Long, totalBytes: Long) {

        }

        override fun onFinish(file: File) {
            OaidInitializer.initOaid(application.applicationContext, true)
        }

        override fun onError() {

        }
    }
}
