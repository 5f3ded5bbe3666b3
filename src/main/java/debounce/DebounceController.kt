/*
 * Gates calls to the listener's onFlush. flush removes any pending run of the runnable from the
 * main-thread handler, then calls onFlush directly unless the controller is paused or cancelled.
 */
package debounce

import android.content.Context
import android.os.Handler
import android.os.Looper

class DebounceController(context: Context, private val listener: DebounceListener) {

    private val handler: Handler = Handler(Looper.getMainLooper())
    var callbacks: ArrayList<DebounceCallback> = ArrayList()

    private var paused = false
    private var cancelled = false
    private val runnable = Runnable {
        if (!cancelled) {
            if (!paused) {
                listener.onFlush()
            }
        }
    }

    /**
     * cancelled is never reset here, so after cancel both flush and the runnable do nothing. Each
     * registered callback then gets onCancel.
     */
    fun cancel() {
        cancelled = true
        handler.removeCallbacks(runnable)
        for (callback in callbacks) {
            callback.onCancel()
        }
    }

    fun flush() {
        handler.removeCallbacks(runnable)
        if (!cancelled) {
            if (!paused) {
                listener.onFlush()
            }
        }
    }

}
