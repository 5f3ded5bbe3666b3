package com.amap.api.col._3l

import app.logger.LogRecord
import java.io.File
import java.io.Writer

/**
 * The app's log-file track (project class under this package name; LogWriter holds one per day):
 * a is the file, b its day name, c the open writer.
 */
class y1(@JvmField val a: File, @JvmField val b: String) {

    @JvmField
    var c: Writer? = null

    /** Writes one record as a line and flushes it; a failed write drops the record. */
    fun d(record: LogRecord) {
        val writer = c ?: return
        try {
            writer.write(record.format())
            writer.write("\n")
            writer.flush()
        } catch (e: Throwable) {
        }
    }

    /** Closes the writer. */
    fun f() {
        try {
            c?.close()
        } catch (e: Throwable) {
        }
        c = null
    }
}
