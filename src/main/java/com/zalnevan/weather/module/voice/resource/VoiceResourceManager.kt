/*
 * Downloads a zipped voice pack, extracts it into a weather_voice folder under the user storage
 * directory, and resolves the paths of single clips in that folder. The downloading flag lets only
 * one download run at a time: it is set just before enqueueing and cleared when extraction ends or
 * the download fails. The callback reports a pair of flags, success and busy. Every path lookup
 * returns an empty string instead of null when the folder or the file is missing.
 */
package com.zalnevan.weather.module.voice.resource

import download.DownloadTask
import com.dordenia.common.storage.StorageDirType
import app.download.progress.DownloadListener
import download.DownloadQueue
import app.file.FileHelper
import app.preference.PreferenceHelper
import app.user.UserFlags
import app.util.AppUtils
import java.io.File
import java.util.Calendar
import kotlin.math.abs

object VoiceResourceManager {

    private var downloading = false

    interface ResultCallback {
        /**
         * @param success 是否操作成功
         * @param busy 是否繁忙，处理中
         */
        public fun onResult(success: Boolean, busy: Boolean)
    }

    public fun dealWithVoiceResourceDownloadAction(
        version: String?,
        downloadUrl: String?,
        unzipInBackground: Boolean,
        resultCallback: ResultCallback?
    ) {
        // Missing input reports failure without starting a download and without touching the flag.
        if (version.isNullOrEmpty() || downloadUrl.isNullOrEmpty()) {
            resultCallback?.onResult(false, false)
            return
        }
        // A second call while a download is active reports busy and returns, so its callback never
        // receives the running download's result.
        if(downloading) {
            resultCallback?.onResult(false, true)
            return
        }
        val downloadRequest = DownloadTask(downloadUrl,
            "weather_voice.zip",
            object : DownloadListener {
                override fun onStart() {
                }

                override fun onProgress(current: Long, total: Long) {
                }

                override fun onFinish(file: File) {
                    // When unzipInBackground is false, extraction runs on whichever thread
                    // delivers onFinish.
                    if(unzipInBackground) {
                        FileHelper.runInBackground {
                            val application = AppUtils.application
                            val weatherVoiceDir = UserFlags.getStorageDir(application.applicationContext)
                            // If there is no storage directory, unzipFile is null and is still
                            // passed to unzip.
                            val unzipFile = weatherVoiceDir?.let { File(it, "weather_voice") }
                            onUnzipped(FileHelper.unzip(file, unzipFile))
                        }
                    } else {
                        val application = AppUtils.application
                        val weatherVoiceDir = UserFlags.getStorageDir(application.applicationContext)
                        val unzipFile = weatherVoiceDir?.let { File(it, "weather_voice") }
                        onUnzipped(FileHelper.unzip(file, unzipFile))
                    }
                }

                // The version counts as current, and the download as a success, only once the
                // files are extracted.
                private fun onUnzipped(unzipped: Boolean) {
                    if (unzipped) {
                        PreferenceHelper.putString("sp_voice_resource_current_version_key", version)
                    }
                    downloading = false
                    resultCallback?.onResult(unzipped, false)
                }

                // A failed download leaves the saved version unchanged.
                override fun onError() {
                    downloading = false
                    resultCallback?.onResult(false, false)
                }
            }, StorageDirType.VOICE)
        // Only onUnzipped or onError clears this flag, so a download that never reports back keeps
        // every later call busy.
        downloading = true
        DownloadQueue.enqueue(downloadRequest)
    }

    public fun getVoiceFilePath(value: String?): String {
        if (value.isNullOrEmpty()) {
            return ""
        }
        val voiceDir = getVoiceDir() ?: return ""
        val tempValue = AppUtils.parseDoubleToIntOrDefault(value, 0)
        // A parsed value of 5 maps to lingshang_5, -3 maps to lingxia_3, and 0 maps to
        // lingshang_0; these names carry no extension.
        return if (tempValue >= 0) {
            val file = File(voiceDir, "lingshang_${abs(tempValue)}" + "")
            if (file.exists()) file.absolutePath else ""
        } else {
            val file = File(voiceDir, "lingxia_${abs(tempValue)}" + "")
            if (file.exists()) file.absolutePath else ""
        }
    }

    public fun getVoiceFileByName(name: String): String {
        if (name.isEmpty()) {
            return ""
        }
        val voiceDir = getVoiceDir() ?: return ""
        // The name is used as given, so callers must include any extension themselves.
        val file = File(voiceDir, "${name}")
        return if (file.exists()) file.absolutePath else ""
    }

    public fun getOpeningVoicePath(): String {
        val voiceDir = getVoiceDir() ?: return ""
        // At 14:00 the hour is 14, which gives kaichang_5; the else branch covers hours 18 to 23
        // and gives kaichang_6.
        val name = "kaichang_" + when (Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
            in 0..4 -> 1 // 凌晨
            in 5..8 -> 2 // 早晨
            in 9..10 -> 3 // 早上
            in 11..12 -> 4 // 中午
            in 13..17 -> 5 // 下午
            else -> 6 // 晚上
        } + ""
        val file = File(voiceDir, "${name}")
        return if (file.exists()) file.absolutePath else ""
    }

    public fun getVoiceDir(): File? {
        val application = AppUtils.application
        val weatherVoiceDir = UserFlags.getStorageDir(application.applicationContext)
        return weatherVoiceDir?.let { File(it, "weather_voice") }
    }

    /**
     * Same as getVoiceFileByName, but it accepts a nullable key, and a null or empty key yields an
     * empty string.
     */
    public fun getVoiceFileByKey(key: String?) : String {
        if(key.isNullOrEmpty()) return ""
        val voiceDir = getVoiceDir() ?: return ""
        val file = File(voiceDir, "${key}")
        return if(file.exists()) file.absolutePath else ""
    }

    /**
     * The five chain clips are checked in the order 1, 2, 5, 3, 4, and the first one missing makes
     * the result false.
     */
    public fun hasChainVoiceFiles(): Boolean {
        val voiceFile1 = getVoiceFileByName("chuanlian_1")
        if(voiceFile1.isEmpty()) return false
        val voiceFile2 = getVoiceFileByName("chuanlian_2")
        if(voiceFile2.isEmpty()) return false
        val voiceFile3 = getVoiceFileByName("chuanlian_5")
        if(voiceFile3.isEmpty()) return false
        val voiceFile4 = getVoiceFileByName("chuanlian_3")
        if(voiceFile4.isEmpty()) return false
        val voiceFile5 = getVoiceFileByName("chuanlian_4")
        if(voiceFile5.isEmpty()) return false
        return true
    }

}
