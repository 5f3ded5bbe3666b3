package app.logger

import java.io.File
import java.io.Writer

/**
 * The app's log-file track (LogWriter holds one per day):
 * file is the file, dayName its day name, writer the open writer.
 */
class LogFileTrack(@JvmField val file: File, @JvmField val dayName: String) {

    @JvmField
    var writer: Writer? = null

    /** Writes one record as a line and flushes it; a failed write drops the record. */
    fun write(record: LogRecord) {
        val writer = this.writer ?: return
        try {
            writer.write(record.format())
            writer.write("\n")
            writer.flush()
        } catch (e: Throwable) {
        }
    }

    /** Closes the writer. */
    fun close() {
        try {
            writer?.close()
        } catch (e: Throwable) {
        }
        writer = null
    }
}
