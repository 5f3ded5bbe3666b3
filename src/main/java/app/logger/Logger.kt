/*
 * Front end for app logging. Each level method queues a LogEntry for the file writer thread and,
 * when AppUtils.isLogEnabled() is true, also prints to Logcat. The writer thread is created and
 * started when this object is first initialized, and queuing stops once the writer is marked
 * stopped. Tagged Logcat output joins the caller's tag to applog, so tag Net prints as Net-applog.
 */
package app.logger

import android.util.Log
import app.util.AppUtils
import java.util.concurrent.LinkedBlockingQueue

/**
 * desc   : 日志
 */
object Logger {

    private const val TAG = "applog"

    val queue: LinkedBlockingQueue<LogRecord> = LinkedBlockingQueue<LogRecord>()
    val writer: LogWriter = LogWriter(queue).also {
        it.start()
    }

    @JvmStatic
    fun debug(msg: String?) {
        // The entry is queued even for a null or empty message, and only the Logcat print is
        // skipped for those.
        enqueue("D", TAG, msg, null)
        if (AppUtils.isLogEnabled()) {
            if(!msg.isNullOrEmpty()) {
                Log.d(TAG, msg)
            }
        }
    }

    @JvmStatic
    fun debugWithTag(tag: String, msg: String?) {
        enqueue("D", tag, msg, null)
        if (AppUtils.isLogEnabled()) {
            if(!msg.isNullOrEmpty()) {
                Log.d("$tag-$TAG", msg)
            }
        }
    }

    @JvmStatic
    fun error(msg: String?) {
        enqueue("E", TAG, msg, null)
        if (AppUtils.isLogEnabled()) {
            if(!msg.isNullOrEmpty()) {
                Log.e(TAG, msg)
            }
        }
    }

    @JvmStatic
    fun errorWithTag(tag: String?, msg: String?) {
        enqueue("E", tag, msg, null)
        if (AppUtils.isLogEnabled()) {
            if(!msg.isNullOrEmpty()) {
                Log.e("$tag-$TAG", msg)
            }
        }
    }

    /**
     * Logs a caught throwable under the caller's tag; [error] below is the spelling some
     * callers use for the same thing.
     */
    @JvmStatic
    fun errorWithTag(tag: String?, throwable: Throwable?) {
        enqueue("E", tag, throwable?.message, throwable)
        if (AppUtils.isLogEnabled()) {
            // Unlike the message-only variants, this prints even when the message is null, so the
            // stack trace still reaches Logcat.
            Log.e("$tag-$TAG", throwable?.message, throwable)
        }
    }

    @JvmStatic
    fun error(tag: String?, throwable: Throwable?) = errorWithTag(tag, throwable)

    @JvmStatic
    fun debug(tag: String, msg: String?) = debugWithTag(tag, msg)

    @JvmStatic
    fun errorWithThrowable(msg: String?, throwable: Throwable?) {
        enqueue("E", TAG, msg, throwable)
        if (AppUtils.isLogEnabled()) {
            Log.e(TAG, msg, throwable)
        }
    }

    @JvmStatic
    fun info(msg: String?) {
        enqueue("I", TAG, msg, null)
        if (AppUtils.isLogEnabled()) {
            if(!msg.isNullOrEmpty()) {
                Log.i(TAG, msg)
            }
        }
    }

    @JvmStatic
    fun infoStatistics(msg: String?) {
        enqueue("I", "StatisticsManager", msg, null)
        if (AppUtils.isLogEnabled()) {
            if(!msg.isNullOrEmpty()) {
                Log.i("StatisticsManager-$TAG", msg)
            }
        }
    }

    @JvmStatic
    fun logActivityLifecycle(activity: String?, state: String?) {
        if(writer.stopped) {
            return
        }
        // Lifecycle entries go only to the file and never to Logcat.
        queue.put(LogEntry("I", "ACT-LIFECYCLE", "***************[$activity]==>$state", null))
    }

    @JvmStatic
    fun enqueue(level: String, tag: String?, msg: String?, throwable: Throwable?) {
        if(writer.stopped) {
            return
        }
        // put would block only on a full queue, and a LinkedBlockingQueue built without a capacity
        // is bounded by Integer.MAX_VALUE.
        queue.put(LogEntry(level, tag, msg, throwable))
    }
}
