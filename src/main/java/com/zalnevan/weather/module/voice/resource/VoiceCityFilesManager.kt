/*
 * Keeps per-city voice files in a city_voice folder under the user storage directory, clears that
 * folder when the configured version changes, and looks up single mp3 files there. The
 * pendingFileNames list is shared with DownloadTracker, which removes a name once its download
 * ends.
 */
package com.zalnevan.weather.module.voice.resource

import com.dordenia.common.utils.FileUtils
import app.file.FileHelper
import app.preference.PreferenceHelper
import app.user.UserFlags
import app.util.AppUtils
import java.io.File

object VoiceCityFilesManager {

    // 正在下载中的音频文件名称
    val pendingFileNames = ArrayList<String>()

    // 如果音频版本号变了，需要删除之前的音频文件
    public fun dealWithVoiceResourceConfig(version: String?) {
        val lastVersion = PreferenceHelper.getString("sp_voice_city_version_key", null)
        // A null version changes nothing, but a first call with no saved version still clears the
        // folder.
        if(version != null && lastVersion != version) {
            // The version is saved before the background delete, so a repeat call with the same
            // version schedules no second delete.
            PreferenceHelper.putString("sp_voice_city_version_key", version)
            FileHelper.runInBackground {
                val cityVoiceDir = getCityVoiceDir() ?: return@runInBackground
                if (cityVoiceDir.exists() && cityVoiceDir.isDirectory) {
                    cityVoiceDir.listFiles()?.let { files ->
                        if (files.isNotEmpty()) {
                            for (file in files) {
                                FileUtils.deleteFile(file)
                            }
                        }
                    }
                }
            }
        }

    }

    // 文件夹 [存储目录]/city_voice
    public fun getCityVoiceDir(): File? {
        val application = AppUtils.application
        val storageDir = UserFlags.getStorageDir(application.applicationContext)
        return storageDir?.let { File(it, "city_voice") }
    }

    public fun getCityVoiceFile(fileName: String?): File? {
        if(fileName.isNullOrEmpty()) {
            return null
        }
        val cityVoiceDir = getCityVoiceDir()
        if (cityVoiceDir == null || !cityVoiceDir.exists()) {
            return null
        }
        val file = File(cityVoiceDir, "${fileName}.mp3")
        // A null result means either that the folder or the file is missing; callers cannot tell
        // which.
        return if (file.exists()) file else null
    }

}
