/*
 * Checks a remote endpoint for a newer app build, shows an update dialog, and downloads or
 * installs the APK. checkUpdate first stops if a check is in flight or a download is unfinished,
 * and for automatic checks also applies a stored day interval. It then posts the product and
 * version code on an IO thread and handles the reply on the main thread. handleUpdateResponse
 * records in preferences whether an update exists and opens the dialog. Confirming the dialog
 * either installs an already downloaded APK or enqueues a download whose AppUpdateDownloadCallback
 * writes back into downloadTask and updateDialog.
 */
package app.update

import app.display.DensityUtils
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.ToastUtils
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.common.rxevent.VersionStateChangedEvent
import com.zalnevan.weather.module.update.AppUpdateDialog
import com.zalnevan.weather.module.update.AppUpdateResponse
import com.dordenia.common.http.exception.BaseHttpException
import com.dordenia.common.http.exception.HttpExceptionType
import com.dordenia.common.storage.StorageDirType
import com.dordenia.common.utils.ApkInstaller
import app.util.AppUtils
import com.dordenia.common.utils.PackageUtils
import com.dordenia.common.widget.LoadingToast
import download.DownloadTask
import java.io.File
import kotlin.math.abs
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import storage.StorageHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import activity.ActivityStack
import app.network.ApiResponseHandler
import download.DownloadQueue
import app.preference.PreferenceHelper
import app.event.AppEventBus
import resources.ResourceUtils
import app.network.ServiceLocator

class AppUpdateChecker(val activity: FragmentActivity) {

    /**
     * Set just before the request is subscribed and cleared after its reply is handled; while it
     * is set, checkUpdate only calls onFinished.
     */
    var checking: Boolean = false
    var loadingToast: LoadingToast? = null
    /**
     * Set when a download is enqueued and cleared by AppUpdateDownloadCallback on finish or error;
     * an unfinished task blocks both new checks and new downloads.
     */
    var downloadTask: DownloadTask? = null
    /**
     * The dialog currently shown; the download callback pushes progress and completion into it,
     * and dismisses and clears it on failure.
     */
    var updateDialog: AppUpdateDialog? = null

    /**
     * For example, versionName 2.1.0 gives 2.1.0.apk, and a null name gives dragonfly_weather.apk.
     * The same name is used for saving, for the existing-file check and for installing.
     */
    fun buildApkFileName(updateResponse: AppUpdateResponse): String {
        return "${updateResponse.versionName ?: "dragonfly_weather"}.apk"
    }

    fun showUpdateDialog(
        updateResponse: AppUpdateResponse,
        downloaded: Boolean,
        isManual: Boolean,
        callback: UpdateCallback?
    ) {
        // Only one dialog is kept: any earlier one is dismissed before a new one is built.
        if (updateDialog != null) {
            updateDialog?.dismissAllowingStateLoss()
            updateDialog = null
        }
        val dialog = AppUpdateDialog()
        dialog.setUpdateResponse(updateResponse, downloaded)
        dialog.setCancelOutside(false)
        dialog.setUpdateListener(object : AppUpdateDialog.UpdateListener {
            override fun onConfirm(installNow: Boolean) {
                // Confirm and cancel are logged only for automatic checks; the show event below is
                // logged in both cases.
                if (!isManual) {
                    AppUtils.logEvent("sj_yes", null)
                }
                if (installNow && !updateResponse.isForceUpdate && !installNow) {
                    callback?.onFinished()
                }
                // installNow installs the APK from the download directory by its built name.
                // Otherwise a download is enqueued only when none is running, so repeated confirms
                // do not start parallel downloads.
                if (installNow) {
                    ApkInstaller.install(
                        activity,
                        File(StorageHelper.getDownloadDir(activity), buildApkFileName(updateResponse))
                    )
                } else if (downloadTask == null || downloadTask?.isFinished() == true) {
                    downloadTask = DownloadQueue.enqueue(
                        DownloadTask(
                            updateResponse.downloadUrl,
                            buildApkFileName(updateResponse),
                            AppUpdateDownloadCallback(this@AppUpdateChecker, updateResponse, callback),
                            StorageDirType.UPDATE
                        )
                    )
                }
            }

            override fun onCancel() {
                if (!isManual) {
                    AppUtils.logEvent("sj_no", null)
                }
                // A non-forced cancel stores the refusal time, which checkUpdate compares with the
                // day interval. A forced update cannot be skipped, so cancelling it closes every
                // activity.
                if (!updateResponse.isForceUpdate) {
                    callback?.onFinished()
                    PreferenceHelper.store.putLong("sp_app_click_update_later_time_key", System.currentTimeMillis())
                } else {
                    ActivityStack.finishAll()
                }
            }
        })
        dialog.show(activity.supportFragmentManager, "update_tips")
        AppUtils.logEvent("sj_zx", null)
        updateDialog = dialog
    }

    fun checkUpdate(
        isManual: Boolean,
        callback: UpdateCallback?
    ) {
        // An ongoing check or download ends this call at once, but onFinished still runs, so
        // callers are never left waiting.
        if (checking || (downloadTask != null && !downloadTask!!.isFinished())) {
            callback?.onFinished()
            return
        }
        if (isManual.not()) {
            var check = false
            // With a positive interval, an automatic check runs only if DensityUtils is unmarked
            // or its mark is over 24 hours old, and more than that many days have passed since the
            // last refusal. For example, an interval of 3 with a refusal 2 days ago skips the
            // check. A zero interval always checks.
            if (PreferenceHelper.store.getInt("extra_upgrade_check_interval_key", 0) > 0) {
                val isSlidePaged = abs(System.currentTimeMillis() - DensityUtils.markTime) > 24 * 60 * 60 * 1000
                if (!DensityUtils.marked || isSlidePaged) {
                    val checkInterval = PreferenceHelper.store.getInt(
                        "extra_upgrade_check_interval_key",
                        0
                    )
                    val lastClickTime = PreferenceHelper.store.getLong("sp_app_click_update_later_time_key")
                    // The Long day constant makes the product a Long, so a large interval cannot
                    // overflow Int.
                    check = System.currentTimeMillis() - lastClickTime > checkInterval * (24 * 60 * 60 * 1000L)
                }
            } else {
                check = true
            }
            if (!check) {
                callback?.onFinished()
                return
            }
        }
        // A manual check shows a loading toast, replacing any earlier one.
        if (isManual) {
            loadingToast?.dismissAllowingStateLoss()
            loadingToast = null
            loadingToast = ToastUtils.showLoading(activity, ResourceUtils.getString(R.string.app_update_checking_update))
        }
        try {
            // Failure is handled as a null response, so a network error on a manual check shows
            // the latest-version toast.
            val apiResponseHandler = object : ApiResponseHandler<AppUpdateResponse>() {
                override fun onSuccess(response: AppUpdateResponse) {
                    loadingToast?.dismissAllowingStateLoss()
                    loadingToast = null
                    handleUpdateResponse(
                        response,
                        isManual,
                        callback
                    )
                    checking = false
                }

                override fun onFailure(e: BaseHttpException, type: HttpExceptionType) {
                    loadingToast?.dismissAllowingStateLoss()
                    loadingToast = null
                    handleUpdateResponse(
                        null,
                        isManual,
                        callback
                    )
                    checking = false
                }
            }
            // Set before subscribing so that a second call made while the request runs is turned
            // away.
            checking = true
            val params = mutableMapOf<String, String>().apply {
                this["product_id"] = "3"
                this["version_code"] = PackageUtils.getVersionCode(activity).toString()
            }
            // Work is subscribed on the IO scheduler and observed on the main thread, so the
            // handlers can touch the toast and dialog directly.
            UpdateApi.getUpdateService()
                .checkUpgrade(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResponseHandler)
        } catch (e: Exception) {
            // An exception while building or subscribing ends the flow through onFinished.
            e.printStackTrace()
            callback?.onFinished()
        }
    }

    interface UpdateCallback {
        fun onFinished()
    }

    private fun handleUpdateResponse(
        response: AppUpdateResponse?,
        isManual: Boolean,
        callback: UpdateCallback?,
    ) {
        // The response counts as no update when it is missing or invalid, has no update or APK, or
        // has a version code below the installed one. An equal version code is not rejected here.
        if (response == null || !response.isValid() || !response.hasUpdate() || !response.hasApk()
            || AppUtils.parseIntOrDefault(response.versionCode, 0) < PackageUtils.getVersionCode(activity)
        ) {
            // The event is posted only when the stored flag actually changes from true to false,
            // so listeners hear only changes.
            val originalHasNewVersion = PreferenceHelper.store.getBoolean("sp_app_has_new_update_key", false)
            PreferenceHelper.store.putBoolean("sp_app_has_new_update_key", false)
            if (originalHasNewVersion) {
                AppEventBus.post(VersionStateChangedEvent())
            }
            if (isManual) {
                ToastUtils.show(R.string.app_update_current_is_latest_version)
            }
            callback?.onFinished()
            return
        }
        // This mirrors the branch above: the event fires only when the flag turns from false to
        // true.
        val originalHasNewVersion = PreferenceHelper.store.getBoolean("sp_app_has_new_update_key", false)
        PreferenceHelper.store.putBoolean("sp_app_has_new_update_key", true)
        if (!originalHasNewVersion) {
            AppEventBus.post(VersionStateChangedEvent())
        }
        val file = File(StorageHelper.getDownloadDir(activity), buildApkFileName(response))
        // An existing file counts only if its APK version name matches the response's, so a stale
        // file with the same name leads to a fresh download instead.
        if (file.exists()
            && file.isFile
            && AppUtils.getApkVersionName(file.absolutePath) == response.versionName
        ) {
            // 显示下载包存在的升级提示
            showUpdateDialog(response, true, isManual, callback)
        } else {
            // 显示普通升级提示
            showUpdateDialog(response, false, isManual, callback)
        }
    }

    /**
     * Creates the Retrofit service lazily with double-checked locking; the volatile field makes
     * the created instance visible to other threads.
     */
    object UpdateApi {
        @Volatile
        private var updateService: UpdateService? = null

        fun getUpdateService(): UpdateService {
            return updateService ?: synchronized(this) {
                updateService ?: ServiceLocator.retrofit.create(UpdateService::class.java).also { updateService = it }
            }
        }

        interface UpdateService {

            /**
             * The absolute URL in POST overrides the Retrofit base URL, and the params are sent as
             * form fields.
             */
            @FormUrlEncoded
            @POST("https://uc.update-service.example/api/apk/check-upgrade")
            fun checkUpgrade(@FieldMap params: Map<String, String>): Observable<AppUpdateResponse>

        }
    }

}
