/*
 * Receives download events for the update APK and reflects them in the AppUpdateChecker that
 * started the download: progress and completion go to its dialog, and its download slot is cleared
 * on finish or error. A finished file is installed only when its APK version name equals the
 * expected one; otherwise it is deleted and the flow ends as on an error.
 */
package app.update

import app.download.progress.DownloadListener
import com.bumptech.glide.ToastUtils
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.module.update.AppUpdateResponse
import com.dordenia.common.utils.ApkInstaller
import app.util.AppUtils
import java.io.File

class AppUpdateDownloadCallback(
    val checker: AppUpdateChecker,
    val updateResponse: AppUpdateResponse,
    val callback: AppUpdateChecker.UpdateCallback?,
) : DownloadListener {

    override fun onStart() {
    }

    override fun onFinish(file: File) {
        // Clearing the task first lets a later check or confirm start a new download.
        checker.downloadTask = null
        val dialog = checker.updateDialog
        if (dialog?.isDialogActive() == true) {
            checker.updateDialog?.downloadComplete()
        }

        val value = updateResponse.versionName
        val currentApkVer = AppUtils.getApkVersionName(file.absolutePath)
        if (currentApkVer != value) {
            checker.updateDialog?.dismissAllowingStateLoss()
            checker.updateDialog = null
            callback?.onFinished()
            runCatching { file.exists() && file.isFile && file.delete() }.getOrNull()
            ToastUtils.show(R.string.app_update_failed_tips)
        } else {
            ApkInstaller.install(checker.activity, file)
        }
    }

    override fun onProgress(progress: Long, total: Long) {
        // Multiplying before dividing keeps integer precision: for example, 512 of 2048 gives 25.
        val progressValue = (progress * 100 / total).toInt()
        val dialog = checker.updateDialog
        if (dialog?.isDialogActive() == true) {
            checker.updateDialog?.updateProgress(progressValue)
        }
    }

    override fun onError() {
        checker.downloadTask = null
        checker.updateDialog?.dismissAllowingStateLoss()
        checker.updateDialog = null
        callback?.onFinished()
        ToastUtils.show(R.string.app_update_failed_tips)
    }

}
