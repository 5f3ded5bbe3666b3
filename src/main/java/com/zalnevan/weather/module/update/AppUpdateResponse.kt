package com.zalnevan.weather.module.update

import app.util.AppUtils
import com.dordenia.common.utils.PackageUtils

/**
 * The update server's answer to check-upgrade: the newest version and where its apk is.
 */
class AppUpdateResponse {
    var versionName: String? = null
    var versionCode: String? = null
    /** Size of the apk in bytes. */
    var fileSize: Long = 0
    var description: String? = null
    var forceUpdate: Boolean = false
    var downloadUrl: String? = null

    val isForceUpdate: Boolean
        get() = forceUpdate

    fun isValid(): Boolean = !versionName.isNullOrEmpty() && !versionCode.isNullOrEmpty()

    /** Whether the version is newer than the installed one. */
    fun hasUpdate(): Boolean =
        AppUtils.parseIntOrDefault(versionCode, 0) > PackageUtils.getVersionCode(AppUtils.application)

    fun hasApk(): Boolean = !downloadUrl.isNullOrEmpty()
}
