/*
 * Tracks one download by file name and removes that name from
 * VoiceCityFilesManager.pendingFileNames when the download finishes or fails; start and progress
 * events are ignored.
 */
package com.zalnevan.weather.module.voice.resource

import app.download.progress.DownloadListener
import java.io.File

class DownloadTracker(val fileName: String) : DownloadListener {

    override fun onStart() {
    }

    override fun onProgress(current: Long, total: Long) {
    }

    override fun onFinish(file: File) {
        VoiceCityFilesManager.pendingFileNames.remove(fileName)
    }

    override fun onError() {
        VoiceCityFilesManager.pendingFileNames.remove(fileName)
    }

}
