/*
 * Posts a ProgressMessage built from itself, the text and code 3 to the handler; without a
 * handler, dispatchMessage does nothing.
 */
package app.download.progress

import android.os.Handler
import tasks.ProgressMessage

class DownloadDispatcher(val handler: Handler?, @JvmField val listener: DownloadListener) {
    var bytesRead: Long = 0
    fun dispatchMessage(message: String) {
        handler?.post(ProgressMessage(this, message, 3))
    }
}
