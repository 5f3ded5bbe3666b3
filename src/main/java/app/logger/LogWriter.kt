/*
 * Runs a background-priority thread that takes records from the shared queue one at a time and
 * appends each to the current day's file. The open track lives in fileHolder and is reused while
 * the day name matches and the file still exists. Otherwise applyFile closes it, prunes old files
 * and opens or creates today's file. applyFile also reports whether a device header should come
 * first. The loop ends only on an interrupt while stopped is set.
 */
package app.logger

import android.os.Process
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.util.concurrent.BlockingQueue

/**
 * desc   : 日志写入
 */
class LogWriter(val queue: BlockingQueue<LogRecord>) : Thread() {

    @Volatile
    var stopped = false

    val fileHolder = LogFileHandle()

    override fun run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
        while (true) {
            try {
                val entry = queue.take()
                writeEntry(entry)
            } catch (ex: InterruptedException) {
                // An interrupt without stopped set is swallowed, and the loop goes back to taking
                // records.
                if(stopped) {
                    // Releases the open file and restores the interrupt flag before the thread exits.
                    (fileHolder.track as LogFileTrack?)?.close()
                    fileHolder.track = null
                    Thread.currentThread().interrupt()
                    return
                }
            }
        }
    }

    fun writeEntry(entity: LogRecord) {
        val timeName = LogFiles.formatFileName(System.currentTimeMillis())
        // Reuse needs an open writer, an existing file and the same day name. A new day or a
        // deleted file sends the call through applyFile.
        val current = fileHolder.track as LogFileTrack?
        val exists = current != null && current.writer != null && current.file.exists() &&
                (fileHolder.track as LogFileTrack?)?.dayName == timeName

        // first: 文件是否可写，second: 是否为新建文件
        val (opened, writeSystemInfo) = if (exists) Pair(true, false) else applyFile(timeName)

        if(opened) {
            // writeSystemInfo is true only when applyFile found no existing file, so the device
            // header appears once at the top of each new file.
            if(writeSystemInfo){
                (fileHolder.track as LogFileTrack?)?.write(DeviceInfoLogEntry())
            }
            (fileHolder.track as LogFileTrack?)?.write(entity)
        }
    }

    /**
     * Returns (writable, new file). The previous track is released with close() and cleared before a
     * new one is made.
     */
    private fun applyFile(timeName: String): Pair<Boolean, Boolean> {
        (fileHolder.track as LogFileTrack?)?.close()
        fileHolder.track = null

        val logFileCount = LogFiles.logDirectory()?.listFiles()?.size ?: 0
        // Pruning runs only when the directory holds more than 7 entries. Each name is compared as
        // a string against the file name for five days ago, and any entry whose name is less than
        // or equal to it is deleted if it is a file.
        if(logFileCount > 7) {
            LogFiles.logDirectory()?.let { logDir ->
                val timeDelta = System.currentTimeMillis() - 1000L * 60 * 60 * 24 * 5 // 5天前
                val timeDeltaName = LogFiles.formatFileName(timeDelta)

                // 日志文件超过7个时，删除5天前的日志
                logDir.listFiles()?.let {
                    if(it.isNotEmpty()) {
                        it.forEach { f ->
                            if(f.name <= timeDeltaName) {
                                runCatching {
                                    f.exists() && f.isFile && f.delete()
                                }
                            }
                        }
                    }
                }
            }
        }

        val file = LogFiles.logDirectory()?.let { File(it, timeName) } ?: return Pair(false, false)
        val writeSystemInfo = file.exists().not()
        val track = LogFileTrack(file, timeName)
        fileHolder.track = track

        // 文件不存在则创建
        if(!track.file.exists()) {
            val created = try {
                val parent = track.file.parentFile
                if(parent != null && !parent.exists()) {
                    parent.mkdirs()
                }
                track.file.createNewFile()
                true
            } catch (ex: Throwable) {
                false
            }
            if(!created) {
                track.close()
                return Pair(false, writeSystemInfo)
            }
        }

        // 文件IO打开失败，则丢弃此日志
        try {
            track.writer = BufferedWriter(FileWriter(track.file, true))
        } catch (ex: Throwable) {
            track.close()
            return Pair(false, writeSystemInfo)
        }

        return Pair(true, writeSystemInfo)
    }

}
