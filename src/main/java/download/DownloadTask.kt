package download

import android.os.Handler
import android.os.Looper
import app.download.progress.DownloadApi
import app.download.progress.DownloadDispatcher
import app.download.progress.DownloadListener
import app.download.progress.ProgressDispatcher
import app.network.ServiceLocator
import app.util.AppUtils
import com.dordenia.common.storage.StorageDirType
import storage.StorageHelper
import java.io.File

/**
 * A download task: run() fetches url into fileName under
 * the folder of dirType, through the app's network layer. The listener hears onStart, onProgress,
 * and onFinish or onError on the main thread.
 */
class DownloadTask(
    val url: String?,
    val fileName: String,
    val listener: DownloadListener,
    val dirType: StorageDirType
) : Runnable {

    @Volatile
    private var finished = false

    fun isFinished(): Boolean = finished

    override fun run() {
        val dispatcher = DownloadDispatcher(Handler(Looper.getMainLooper()), listener)
        dispatcher.handler?.post { listener.onStart() }
        try {
            val context = AppUtils.application.applicationContext
            val file = File(StorageHelper.getDir(context, dirType), fileName)
            file.parentFile?.mkdirs()
            val temp = File(file.path + ".tmp")
            // blockingSingle, not blockingFirst: taking the first item disposes the call, which
            // cancels the streamed body while it is still being read.
            val body = ServiceLocator.create(DownloadApi::class.java).download(url!!).blockingSingle()
            val total = body.contentLength()
            var lastPercent = -1L
            body.byteStream().use { input ->
                temp.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        dispatcher.bytesRead += read
                        // Progress is posted once per percent, and only when the size is known.
                        val percent = if (total > 0) dispatcher.bytesRead * 100 / total else -1L
                        if (percent != lastPercent && total > 0) {
                            lastPercent = percent
                            dispatcher.handler?.post(ProgressDispatcher(dispatcher, dispatcher.bytesRead, total))
                        }
                    }
                }
            }
            if (file.exists()) file.delete()
            if (!temp.renameTo(file)) throw IllegalStateException("cannot write $file")
            finished = true
            dispatcher.handler?.post { listener.onFinish(file) }
        } catch (e: Throwable) {
            finished = true
            dispatcher.dispatchMessage(e.toString())
        }
    }
}
