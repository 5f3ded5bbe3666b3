package tasks

import app.download.progress.DownloadDispatcher

/**
 * Posted by DownloadDispatcher.dispatchMessage: kind 3 tells the listener that the download
 * failed (the message itself is not passed on).
 */
class ProgressMessage(val owner: DownloadDispatcher, val message: String, val kind: Int) : Runnable {
    override fun run() {
        if (kind == 3) {
            owner.listener.onError()
        }
    }
}
