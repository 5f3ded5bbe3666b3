/*
 * Builds a header record that describes the device and the app build. It is framed by separator
 * lines, and each field is written as key:value on its own line. LogWriter writes it at the top of
 * a newly created daily log file, before that file's first entry. Every value is read inside
 * format(), not in the constructor, so it reflects the moment the header is formatted.
 */
package app.logger

import android.os.Build
import app.display.DensityUtils
import app.util.AppUtils
import com.dordenia.common.utils.DeviceUtils
import com.dordenia.common.utils.PackageUtils
import device.identity.DeviceIdManager

class DeviceInfoLogEntry(): LogRecord() {
    override fun format(): String {
        return with(StringBuilder()) {
            append("===========================================================================")
            append("\n")
            append("brand:").append(Build.BRAND)
            append("\n")
            append("model:").append(Build.MODEL)
            append("\n")
            append("cid:").append(DeviceUtils.getCid(AppUtils.application.applicationContext))
            append("\n")
            append("oaid:").append(DeviceIdManager.getOaid())
            append("\n")
            append("version-name:").append(PackageUtils.getVersionName(AppUtils.application.applicationContext))
            append("\n")
            append("version-code:").append(PackageUtils.getVersionCode(AppUtils.application.applicationContext))
            append("\n")
            append("os-version:").append(Build.VERSION.RELEASE)
            append("\n")
            append("channel:").append(PackageUtils.getChannel(AppUtils.application.applicationContext))
            append("\n")
            // Resolution is written as width x height, for example resolution:1080x2400.
            append("resolution:").append(DensityUtils.screenWidth()).append("x").append(DensityUtils.screenHeight())
            append("\n")
            append("signatureSha1:").append(PackageUtils.getSignatureSha1(AppUtils.application.applicationContext))
            append("\n")
            append("app-name:").append(PackageUtils.getAppName(AppUtils.application.applicationContext))
            append("\n")
            append("===========================================================================")
            toString()
        }
    }
}
