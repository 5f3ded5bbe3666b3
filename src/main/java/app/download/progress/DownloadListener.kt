/*
 * Callbacks for a download's lifecycle: start, byte progress against the total, finished file,
 * error.
 */
package app.download.progress

import java.io.File

interface DownloadListener {
    fun onStart()
    fun onProgress(bytesRead: Long, totalBytes: Long)

    fun onFinish(file: File)

    fun onError()
}
