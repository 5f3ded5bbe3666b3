/*
 * A singleton of loosely related helpers that share the lateinit application reference and the
 * logEnabled flag. It parses numbers leniently, throws null-check exceptions whose stack traces
 * are trimmed to the caller, and formats arrays, collections and maps for logcat. It starts
 * coroutines and creates channels through kotlinx internals, and finishes RxJava streams through a
 * shared work counter and error holder. It also canonicalizes host names, acts as an OkHttp DNS
 * resolver, builds the resident weather notification, records analytics events and holds
 * bottom-tab settings. The application field must be set before any method that reads it, or the
 * lateinit access throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.util

import android.app.Application
import android.app.Notification
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.baidu.mobstat.StatService
import com.ipaynow.plugin.log.LogLevel
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.home.tab.entity.TabEntity
import com.zalnevan.weather.module.notify.NotificationReceiver
import com.zalnevan.weather.module.weather.CityQuery
import com.zalnevan.weather.module.weather.WeatherDataManager
import com.zalnevan.weather.module.weather.objects.weather.WeatherObject
import com.umeng.analytics.MobclickAgent
import com.dordenia.common.utils.NetworkUtils
import com.dordenia.database.core.model.DBMenuCity
import com.dordenia.database.core.room.AppDatabase
import io.reactivex.Observer
import io.reactivex.internal.util.AtomicThrowable
import io.reactivex.plugins.RxJavaPlugins
import org.reactivestreams.Subscriber
import java.io.EOFException
import java.io.IOException
import java.net.IDN
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Locale
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DispatchedCoroutine
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.DisposeOnCancel
import kotlinx.coroutines.Job
import kotlinx.coroutines.LazyStandaloneCoroutine
import kotlinx.coroutines.StandaloneCoroutine
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.channels.ArrayChannel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedChannel
import kotlinx.coroutines.channels.LinkedListChannel
import kotlinx.coroutines.channels.RendezvousChannel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn
import kotlinx.coroutines.newCoroutineContext
import app.logger.Logger
import app.notify.NotifyUtils
import okhttp3.Dns
import okhttp3.internal.parseHexDigit
import okio.Buffer
import okio.SegmentedByteString
import app.preference.PreferenceHelper

/**
 * The object itself implements okhttp3.Dns, so it can be passed wherever OkHttp expects a
 * resolver; lookup near the end of the file is the only Dns member.
 */
object AppUtils : Dns {
    /**
     * Must be assigned once at startup; getApplication, logEvent, showResidentNotification and
     * getApkVersionName all read it and throw UninitializedPropertyAccessException while it is
     * unset.
     */
    lateinit var application: Application
    /**
     * The JvmName makes Java callers see requireApplication, which avoids a clash with the getter
     * that the application property already generates.
     */
    @JvmName("requireApplication")
    fun getApplication(): Application = application
    /**
     * Reads logEnabled, the same flag logEvent checks before writing its debug line.
     */
    fun isLogEnabled() = logEnabled
    var sdkReady = false
    var smsHost: String = "msv6.wosms.cn"
    var defaultEnabled: Boolean = true
    var logEnabled: Boolean = false
    var DIGEST_ALGORITHM = "MD5"


    internal val NULL_MARKER = Symbol("NULL")
    internal val UNINITIALIZED_MARKER = Symbol("UNINITIALIZED")
    internal val DONE_MARKER = Symbol("DONE")


    /**
     * Delivers the terminal event only if this call is the first to raise the work counter from 0.
     * terminate() returns any collected error, so the observer gets exactly one of onError or
     * onComplete.
     */
    fun drainSingle(observer: Observer<Any?>, integer: AtomicInteger, throwable: AtomicThrowable) {
        if (integer.getAndIncrement() == 0) {
            val terminated = throwable.terminate()
            if (terminated != null) {
                observer.onError(terminated)
            } else {
                observer.onComplete()
            }
        }
    }

    /**
     * Goes through Double, so decimals are truncated toward zero: "3.9" gives 3 and "-2.5" gives
     * -2. Null or non-numeric text gives default, and "NaN" parses and then converts to 0.
     */
    fun parseDoubleToIntOrDefault(original: String?, default: Int): Int {
        val temp = original?.toDoubleOrNull()
        return temp?.toInt() ?: default
    }

    /**
     * This overload and the next two only forward to parseDoubleToIntOrDefault, so they share its
     * truncation and fallback rules.
     */
    @JvmStatic
    fun toIntOrDefault(original: String?, default: Int) = parseDoubleToIntOrDefault(original, default)
    @JvmStatic
    fun toInt(original: String?, default: Int) = parseDoubleToIntOrDefault(original, default)
    fun parseInt(original: String?, default: Int) = parseDoubleToIntOrDefault(original, default)

    /**
     * Returns 0f for text that is not a float rather than throwing.
     */
    fun parseFloatSafe(original: String) = original.toFloatOrNull() ?: 0f
    /**
     * Returns the element count together with a bracketed string. Each element is followed by
     * ",\t", and the tail is fixed afterwards, e.g. IntArray(1, 2) builds "[1,\t2,\t" and then
     * becomes "[1,\t2]" with size 2.
     */
    fun formatArray(obj: Any): Pair<Int, String> {
        val size: Int
        val result = StringBuilder("[")
        when (obj) {
            is LongArray -> {
                size = obj.size
                obj.forEach {
                    result.append("$it,\t")
                }
            }
            is ByteArray -> {
                size = obj.size
                obj.forEach {
                    result.append("$it,\t")
                }
            }
            is ShortArray -> {
                size = obj.size
                obj.forEach {
                    result.append("$it,\t")
                }
            }
            is IntArray  -> {
                size = obj.size
                obj.forEach {
                    result.append("$it,\t")
                }
            }
            is CharArray -> {
                size = obj.size
                obj.forEach {
                    result.append("$it,\t")
                }
            }
            is FloatArray -> {
                size = obj.size
                obj.forEach {
                    result.append("$it,\t")
                }
            }
            is DoubleArray  -> {
                size = obj.size
                obj.forEach {
                    result.append("$it,\t")
                }
            }
            is BooleanArray -> {
                size = obj.size
                obj.forEach {
                    result.append("$it,\t")
                }
            }
            else -> {
                // Anything that is not a primitive array must be an object array, otherwise this
                // cast throws ClassCastException.
                obj as Array<*>
                size = obj.size
                obj.forEach {
                    result.append("${java.lang.String.valueOf(it)},\t")
                }
            }
        }
        // 把最后的 ",\t" 换成 "]"；空数组直接补上 "]"
        if (result.length > 1) {
            // Replaces exactly the last two characters, the final ",\t". An empty array leaves
            // only "[", so the other branch gives "[]".
            result.replace(result.length - 2, result.length, "]")
        } else {
            result.append("]")
        }
        return Pair.create(size, result.toString())
    }

    /**
     * Runs block in completion's context merged with context, and picks one of three start paths
     * by comparing the two contexts. It returns either the block's result or the suspended marker
     * from startUndispatchedOrReturn or getResult.
     */
    fun withContextAndCall(
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> Any?,
        completion: Continuation<Any?>
    ): Any?{
        val oldContext = completion.context
        val newContext = oldContext + context
        // Throws straight away if the merged context holds a cancelled Job, so a cancelled caller
        // never starts the block.
        newContext.ensureActive()

        // 上下文未变：在当前线程中直接执行
        if (newContext === oldContext) {
            // The merged context is identical to the old one, so the block runs on the current
            // thread with no dispatch and no thread-context swap.
            val coroutine = ScopeCoroutine(newContext, completion)
            return coroutine.startUndispatchedOrReturn(coroutine, block)
        }

        // 调度器相同：切换线程上下文后直接执行
        if (equalsSafe(newContext[ContinuationInterceptor], oldContext[ContinuationInterceptor])) {
            // The interceptor is unchanged, so the block still runs in place. Thread-context
            // elements such as ThreadLocal-backed values are installed before it starts and
            // restored in finally, even if the block throws.
            val coroutine = UndispatchedCoroutine(newContext, completion)
            val oldValue = updateThreadContext(newContext, null)
            try {
                return coroutine.startUndispatchedOrReturn(coroutine, block)
            } finally {
                restoreThreadContext(newContext, oldValue)
            }
        }

        // A different dispatcher means block must be dispatched. The constructor links the parent
        // job before starting, so cancelling the parent reaches this coroutine.
        val coroutine = DispatchedCoroutine(newContext, completion)
        // The coroutine serves as both the receiver and the completion, so the block's result
        // resumes it, and getResult then returns either that value or the suspended marker.
        AppUtils.startCoroutineWith(block, coroutine, coroutine, null)
        return coroutine.getResult()
    }

    /**
     * Builds the coroutine context from the scope and context, then starts a Job according to
     * start.
     */
    fun launchCoroutine(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        val newContext = scope.newCoroutineContext(context)
        // In LAZY mode the block is stored in the coroutine and does not run until the Job is
        // started or joined. Every other mode gets an already-active StandaloneCoroutine.
        val coroutine = if (start == CoroutineStart.LAZY) {
            LazyStandaloneCoroutine(newContext, block)
        } else {
            StandaloneCoroutine(newContext, true)
        }
        // start() applies the start mode, e.g. DEFAULT dispatches the block and UNDISPATCHED runs
        // it on the current thread up to its first suspension.
        coroutine.start(start, coroutine, block)
        return coroutine
    }

    /**
     * Removes every frame up to and including the last one whose class is className. For frames
     * [AppUtils.trim, AppUtils.check, Caller.run] with className AppUtils this leaves
     * [Caller.run].
     */
    fun trimStackTrace(e: Throwable, className: String): Throwable {
        val stack = e.getStackTrace()
        val size = stack.size
        var lastIntrinsic = -1
        // The scan goes over the whole stack and keeps the last match, so nested calls within
        // className are all dropped.
        for (i in 0 until size) {
            if (className == stack[i].getClassName()) {
                lastIntrinsic = i
            }
        }
        // When no frame matches, lastIntrinsic stays -1 and the full stack is kept.
        e.setStackTrace(Arrays.copyOfRange(stack, lastIntrinsic + 1, size))
        return e
    }

    /**
     * Order matters. A transform always wins, then character sequences and chars are appended as
     * they are, and anything else goes through toString().
     */
    @Throws(IOException::class)
    fun appendWithTransform(appendable: Appendable, obj: Any?, transform: ((Any?) -> CharSequence)?){
        if (transform != null) {
            appendable.append(transform.invoke(obj))
        } else if (obj is CharSequence?) {
            // The nullable check also matches null. Appendable.append(null) writes the four
            // letters "null".
            appendable.append(obj)
        } else if (obj is Char) {
            appendable.append(obj)
        } else {
            appendable.append(obj.toString())
        }
    }

    fun formatStackElement(element: StackTraceElement): String {
        val elementString = element.toString()
        // Assumes the frame's toString contains '('. Without one, lastIndexOf returns -1 and
        // substring throws.
        val msg = elementString.substring(elementString.lastIndexOf('('), elementString.length)
        val className = element.getClassName()
        // The emptiness test is on a constant literal, so the prefix is always included.
        return String.format(
            "%s%s.%s%s",
            if (TextUtils.isEmpty("ipaynow")) {
                ""
            } else {
                "ipaynow"
            },
            className.substring(className.lastIndexOf(".") + 1),
            element.getMethodName(),
            msg
        )
    }

    /**
     * Logs any value at the given level under a tag derived from element. It picks the layout by
     * the value's runtime type: throwable, string, 1-D or 2-D array, collection, map, or plain
     * toString.
     */
    fun logWithCaller(level: LogLevel, element: StackTraceElement, any: Any?) {
        // A null value is not logged at all; the valueOf result is discarded.
        if (any == null) {
            java.lang.String.valueOf(any)
            return
        }
        // The simple class name, e.g. "int[]" or "ArrayList", becomes the header of array,
        // collection and map output.
        val subTag = any.javaClass.simpleName
        // Throwables are logged with their stack trace attached through the three-argument Log
        // calls. Levels outside the five named ones go to Log.wtf.
        if (any is Throwable) {
            val tag = formatStackElement(element)
            val msg = any.toString();
            val error: Throwable = any
            when (level) {
                LogLevel.VERBOSE -> {
                    Log.v(tag, msg, error)
                }
                LogLevel.DEBUG -> {
                    Log.d(tag, msg, error)
                }
                LogLevel.INFO -> {
                    Log.i(tag, msg, error)
                }
                LogLevel.WARN -> {
                    Log.w(tag, msg, error)
                }
                LogLevel.ERROR -> {
                    Log.e(tag, msg, error)
                }
                else -> {
                    Log.wtf(tag, msg, error)
                }
            }
        } else if (any is String) {
            // Strings go out unchanged through logAtLevel.
            logAtLevel(level, formatStackElement(element), any)
        } else if (any.javaClass.isArray) {
            // 以 toString 开头的 '[' 个数判断数组维度
            var firstDimention = 0
            // Arrays do not override toString, so the text starts with the JVM type descriptor,
            // e.g. "[I@..." for IntArray or "[[I@..." for an array of IntArray. Counting the
            // leading '[' characters gives the dimension.
            var l = 0
            while (l < any.toString().length && any.toString().get(l) == '[') {
                l++
                firstDimention++
            }
            // Only one or two dimensions produce output. Deeper arrays fall through to the return
            // and nothing is logged.
            if (firstDimention == 1) {
                val pair = formatArray(any)
                logAtLevel(level, formatStackElement(element), subTag.replace("[]", "[" + pair.first + "] {\n") + Objects.toString(pair.second))
            } else if (firstDimention == 2) {
                // For IntArray(1, 2) the header "int[]" becomes "int[2] {\n", followed by
                // "[1,\t2]".
                val builder = StringBuilder()
                val length: Int
                val columns: Int
                any as Array<*>
                when {
                    any.isArrayOf<IntArray>() -> {
                        val rows = any as Array<IntArray>
                        length = rows.size
                        // The column count comes from the first row only, so ragged rows are
                        // reported with that row's width; an empty outer array reports 0 columns.
                        columns = if (length == 0) 0 else rows[0].size
                        rows.forEach { builder.append(formatArray(it).second + "\n") }
                    }
                    any.isArrayOf<ByteArray>() -> {
                        val rows = any as Array<ByteArray>
                        length = rows.size
                        columns = if (length == 0) 0 else rows[0].size
                        rows.forEach { builder.append(formatArray(it).second + "\n") }
                    }
                    any.isArrayOf<ShortArray>() -> {
                        val rows = any as Array<ShortArray>
                        length = rows.size
                        columns = if (length == 0) 0 else rows[0].size
                        rows.forEach { builder.append(formatArray(it).second + "\n") }
                    }
                    any.isArrayOf<LongArray>() -> {
                        val rows = any as Array<LongArray>
                        length = rows.size
                        columns = if (length == 0) 0 else rows[0].size
                        rows.forEach { builder.append(formatArray(it).second + "\n") }
                    }
                    any.isArrayOf<FloatArray>() -> {
                        val rows = any as Array<FloatArray>
                        length = rows.size
                        columns = if (length == 0) 0 else rows[0].size
                        rows.forEach { builder.append(formatArray(it).second + "\n") }
                    }
                    any.isArrayOf<DoubleArray>() -> {
                        val rows = any as Array<DoubleArray>
                        length = rows.size
                        columns = if (length == 0) 0 else rows[0].size
                        rows.forEach { builder.append(formatArray(it).second + "\n") }
                    }
                    any.isArrayOf<BooleanArray>() -> {
                        val rows = any as Array<BooleanArray>
                        length = rows.size
                        columns = if (length == 0) 0 else rows[0].size
                        rows.forEach { builder.append(formatArray(it).second + "\n") }
                    }
                    any.isArrayOf<CharArray>() -> {
                        val rows = any as Array<CharArray>
                        length = rows.size
                        columns = if (length == 0) 0 else rows[0].size
                        rows.forEach { builder.append(formatArray(it).second + "\n") }
                    }
                    else -> {
                        val rows = any as Array<Array<*>>
                        length = rows.size
                        columns = if (length == 0) 0 else rows[0].size
                        rows.forEach { builder.append(formatArray(it).second + "\n") }
                    }
                }
                // Packs (rows, columns) with the joined row text, e.g. two rows of three ints
                // produce the header "int[2][3] {\n" and then one formatted line per row.
                val pair = Pair.create(Pair.create(length, columns), builder.toString())
                val first = pair.first
                logAtLevel(level, formatStackElement(element), subTag.replace("[][]", "[" + first.first + "][" + first.second + "] {\n") + Objects.toString(pair.second))
            }
            return
        } else if (any is Collection<*>) {
            // Produces "ArrayList size = 2 [\n[0]:a,\n[1]:b\n". Every element except the last ends
            // with a comma, and no closing bracket is added.
            var msg = java.lang.String.format("%s size = %d [\n", subTag, any.size)
            if (!any.isEmpty()) {
                var i = 0
                any.forEach {
                    msg = "$msg[$i]:${java.lang.String.valueOf(it)}${if (i < any.size - 1) ",\n" else "\n"}"
                    i++
                }
            }
            logAtLevel(level, formatStackElement(element), msg)
            return
        } else if (any is Map<*, *>) {
            var msg = StringBuilder(subTag).append(" {\n")
            any.keys.forEach {
                // Each entry becomes "[key -> value]\n". The value is looked up again by key, so a
                // key that maps to null prints "null".
                msg = StringBuilder(msg).append(java.lang.String.format("[%s -> %s]\n", java.lang.String.valueOf(it), java.lang.String.valueOf(any[it])))
            }
            logAtLevel(level, formatStackElement(element), msg.toString())
            return
        } else {
            logAtLevel(level, formatStackElement(element), java.lang.String.valueOf(any))
            return
        }
    }

    /**
     * Maps the level to the matching Log method. Any level not listed here is logged with Log.wtf.
     */
    private fun logAtLevel(level: LogLevel, tag: String, msg: String) {
        when (level) {
            LogLevel.VERBOSE -> Log.v(tag, msg)
            LogLevel.DEBUG -> Log.d(tag, msg)
            LogLevel.INFO -> Log.i(tag, msg)
            LogLevel.WARN -> Log.w(tag, msg)
            LogLevel.ERROR -> Log.e(tag, msg)
            else -> Log.wtf(tag, msg)
        }
    }

    /**
     * Binary-searches the first segments.size entries of directory for pos + 1 and returns the
     * index of a match, or the insertion point when there is none. For directory entries 3 and 7,
     * pos 2 returns 0 and pos 4 returns 1.
     */
    internal fun findSegmentIndex(segment: SegmentedByteString, pos: Int): Int {
        val directory = segment.directory
        val target = pos + 1
        var low = 0
        // The upper bound is the segment count, not the directory length, so any entries after the
        // first segments.size are never searched.
        var high = segment.segments.size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midVal = directory[mid]
            if (midVal < target) {
                low = mid + 1
            } else if (midVal > target) {
                high = mid - 1
            } else {
                return mid
            }
        }
        // 未找到时先得到 -(插入点) - 1，再换回插入点
        val index = -low - 1
        // low is never negative, so index = -low - 1 is always negative and inv() turns it back
        // into low, the insertion point.
        return if (index < 0) index.inv() else index
    }

    /**
     * Null-aware equality: two nulls are equal, one null is unequal, and otherwise equals()
     * decides.
     */
    fun equalsSafe(hashCode: Any?, hashCode1: Any?): Boolean {
        val ok = hashCode1 == null
        return if (hashCode == null) ok else hashCode == hashCode1
    }

    @JvmStatic
    fun areEqual(a: Any?, b: Any?) = equalsSafe(a, b)

    /**
     * Maps the capacity constants and the overflow policy to a concrete channel class; none of
     * them gets an undelivered-element handler.
     */
    fun createChannel(capacity: Int = Channel.RENDEZVOUS, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND): Channel<Any?> {
        return when (capacity) {
            Channel.RENDEZVOUS -> {
                // A rendezvous channel has no buffer to drop from, so a dropping policy is turned
                // into a one-slot array channel instead.
                if (onBufferOverflow == BufferOverflow.SUSPEND) {
                    RendezvousChannel(null)
                } else {
                    ArrayChannel(1, onBufferOverflow, null)
                }
            }
            // UNLIMITED ignores onBufferOverflow.
            Channel.UNLIMITED -> LinkedListChannel(null)
            Channel.CONFLATED -> {
                // Conflated channels already keep only the latest value, so any policy other than
                // SUSPEND is rejected with IllegalArgumentException.
                require(onBufferOverflow == BufferOverflow.SUSPEND) { "CONFLATED capacity cannot be used with non-default onBufferOverflow" }
                ConflatedChannel(null)
            }
            // BUFFERED uses the library's default capacity when suspending, but only one slot when
            // it drops, e.g. DROP_LATEST yields ArrayChannel(1).
            Channel.BUFFERED -> ArrayChannel(
                if (onBufferOverflow == BufferOverflow.SUSPEND) Channel.CHANNEL_DEFAULT_CAPACITY else 1,
                onBufferOverflow,
                null
            )
            else -> {
                when {
                    // Capacity 1 with DROP_OLDEST behaves like conflation, so it gets the
                    // conflated implementation. Every other explicit capacity becomes an array
                    // channel of that size.
                    capacity == 1 && onBufferOverflow === BufferOverflow.DROP_OLDEST -> ConflatedChannel(null)
                    else -> ArrayChannel(capacity, onBufferOverflow, null)
                }
            }
        }
    }

    /**
     * Same single-terminal-event rule as drainSingle, but for a reactive-streams Subscriber.
     */
    fun drainCompletable(subscriber: Subscriber<Any?>, integer: AtomicInteger, throwable: AtomicThrowable) {
        if (integer.getAndIncrement() == 0) {
            val terminated = throwable.terminate()
            if (terminated != null) {
                subscriber.onError(terminated)
            } else {
                subscriber.onComplete()
            }
        }
    }

    fun addErrorCompletable(
        subscriber: Subscriber<Any?>,
        e: Throwable,
        integer: AtomicInteger,
        throwable: AtomicThrowable
    ) {
        // addThrowable fails once the error holder is already terminated. The late error then goes
        // to RxJavaPlugins.onError instead of being lost or delivered twice.
        if (throwable.addThrowable(e)) {
            // Only the caller that raises the counter from 0 signals onError, and it takes every
            // collected error out of the holder at once.
            if (integer.getAndIncrement() == 0) {
                subscriber.onError(throwable.terminate())
            }
        } else {
            RxJavaPlugins.onError(e)
        }
    }

    /**
     * The Observer version of addErrorCompletable: an error is accepted only while the holder is
     * not terminated, and a late error goes to RxJavaPlugins.onError.
     */
    fun addErrorSingle(observer: Observer<Any?>, e: Throwable, integer: AtomicInteger, throwable: AtomicThrowable) {
        if (throwable.addThrowable(e)) {
            if (integer.getAndIncrement() == 0) {
                observer.onError(throwable.terminate())
            }
        } else {
            RxJavaPlugins.onError(e)
        }
    }

    /**
     * Emits value only when nothing else is in progress: 0 means idle, and the CAS to 1 claims the
     * emission.
     */
    fun emitNextCompletable(subscriber: Subscriber<Any?>, value: Any?, integer: AtomicInteger, throwable: AtomicThrowable) {
        if (integer.get() == 0) {
            // If another thread wins the CAS or a terminal event is already pending, the value is
            // silently dropped.
            if (integer.compareAndSet(0, 1)) {
                subscriber.onNext(value)
                // A non-zero result after the decrement means drainCompletable or
                // addErrorCompletable incremented the counter during onNext and deferred. This
                // thread then delivers the terminal event they skipped.
                if (integer.decrementAndGet() != 0) {
                    val terminated = throwable.terminate()
                    if (terminated != null) {
                        subscriber.onError(terminated)
                    } else {
                        subscriber.onComplete()
                    }
                }
            }
        }
    }

    /**
     * The Observer version of emitNextCompletable, with the same claim, emit and deferred-terminal
     * steps.
     */
    fun emitNextSingle(observer: Observer<Any?>, value: Any, integer: AtomicInteger, throwable: AtomicThrowable) {
        if (integer.get() == 0) {
            if (integer.compareAndSet(0, 1)) {
                observer.onNext(value)
                if (integer.decrementAndGet() != 0) {
                    val terminated = throwable.terminate()
                    if (terminated != null) {
                        observer.onError(terminated)
                    } else {
                        observer.onComplete()
                    }
                }
            }
        }
    }

    /**
     * Creates the coroutine without interception, wraps it with the context's interceptor and
     * resumes it through the cancellable path.
     */
    fun startCoroutineUnintercepted(
            block: suspend () -> Unit,
            completion: Continuation<Unit>

    ){
        try {
            // Anything thrown while creating or first resuming the coroutine is reported to
            // completion as a failure instead of escaping to the caller.
            block.createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit), null)
        } catch (e: Throwable) {
            completion.resumeWith(Result.failure(e))
        }
    }


    /**
     * True only for non-null text that is not blank and not the literal "null", e.g. " " and
     * "null" both give false.
     */
    fun toBooleanSafe(value: String?) = (value != null && value.isNotEmpty() && value.trim { it <= ' ' }.isNotEmpty() && "null" != value && value != "")

    /**
     * notifier is this object, so this is showResidentNotification with isForce set to false.
     */
    fun showResidentNotificationNow(context: Context) = notifier.showResidentNotification(context, false)

    fun throwIfFatal(error: Throwable) = rethrowFatal(error)

    /**
     * Rethrows only VirtualMachineError, ThreadDeath and LinkageError; every other throwable
     * returns normally so the caller can handle it.
     */
    fun rethrowFatal(error: Throwable) {
        if (error is VirtualMachineError) {
            throw error
        }
        if (error is ThreadDeath) {
            throw error
        }
        if (error is LinkageError) {
            throw error
        }
    }

    /**
     * Always throws. The stack trace is trimmed so it starts at the code that read the lateinit
     * property.
     */
    @JvmStatic
    fun throwUninitialized(propertyName: String) {
        val e = UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")
        // Passing this object's class name removes every AppUtils frame, so the trace starts at
        // the caller. The same step is used in each check method below.
        trimStackTrace(e, AppUtils::class.java.name)
        throw e
    }

    /**
     * Throws IllegalStateException naming the value when it is null, and does nothing otherwise.
     */
    fun checkStateNotNull(value: Any?, name: String) {
        if (value == null) {
            val e = IllegalStateException("$name must not be null")
            trimStackTrace(e, AppUtils::class.java.name)
            throw e
        }
    }

    /**
     * Throws a NullPointerException with the caller's own message when obj is null.
     */
    fun checkNotNullWithText(obj: Any?, message: String) {
        if (obj == null) {
            val e = NullPointerException(message)
            trimStackTrace(e, AppUtils::class.java.name)
            throw e
        }
    }

    /**
     * Always throws UnsupportedOperationException with a fixed message.
     */
    fun throwReifiedInlineOnly() {
        throw UnsupportedOperationException(
            "This function has a reified type parameter and thus can only be inlined at compilation time, not called directly."
        )
    }

    /**
     * Throws a NullPointerException with no message when value is null.
     */
    @JvmStatic
    fun checkNotNullSimple(value: Any?) {
        if (value == null) {
            val e = NullPointerException()
            trimStackTrace(e, AppUtils::class.java.name)
            throw e
        }
    }

    @JvmStatic
    fun checkExpressionNotNull(value: Any?, expression: String) {
        if (value == null) {
            val e = NullPointerException("$expression must not be null")
            trimStackTrace(e, AppUtils::class.java.name)
            throw e
        }
    }

    /**
     * The message names the calling method through buildNonNullMessage, so this must be called
     * directly by the method whose parameter is checked.
     */
    @JvmStatic
    fun checkParameterNotNull(value: Any?, paramName: String) {
        if (value == null) {
            // The message is built before the trace is trimmed, while the frame it reads is still
            // on the stack.
            val e = NullPointerException(buildNonNullMessage(paramName))
            trimStackTrace(e, AppUtils::class.java.name)
            throw e
        }
    }

    /**
     * Same check and message as checkParameterNotNull, but it throws IllegalArgumentException.
     */
    fun checkArgumentNotNull(value: Any?, argumentName: String) {
        if (value == null) {
            val e = IllegalArgumentException(buildNonNullMessage(argumentName))
            trimStackTrace(e, AppUtils::class.java.name)
            throw e
        }
    }

    /**
     * Shows or refreshes the ongoing weather notification for the current city. It returns early
     * if the setting is off, notifications are disabled, no current city exists, or a weather
     * fetch is started first.
     */
    fun showResidentNotification(context: Context?, isForce: Boolean) {
        // The context is checked for null and for notification permission, but the layouts and the
        // intent below are built from application.
        if (context == null) return
        // 检查用户是否选择开启常驻通知
        if (!PreferenceHelper.instance.getBoolean("sp_resident_notification_setting_key", true)) return
        // 检查用户是否启用了通知
        if (runCatching { NotificationManagerCompat.from(context).areNotificationsEnabled() }.getOrNull() != true) return
        // The object created here fills both RemoteViews below; no other part of this method uses
        // it.
        val notificationRenderer = com.bumptech.glide.f_2()
        // A database failure is logged and treated as if no current city were stored.
        val dbMenuCity: DBMenuCity? = try {
            AppDatabase.getInstance().menuCityDao.queryCurrentCity()
        } catch (e: Throwable) {
            Logger.errorWithTag("Utils.runSafety", e)
            null
        }
        // A city with an empty id cannot be used to load weather, so nothing is shown.
        if (dbMenuCity == null || dbMenuCity.cityId.isEmpty()) return
        val weatherManager = WeatherDataManager
        // Cached weather is loaded first. It may be null, and the notification can still be built
        // with null weather.
        val weatherObject: WeatherObject? = weatherManager.loadWeather(dbMenuCity.cityId)
        // Unless forced, missing or expired data triggers a fetch and this call returns without
        // showing anything. Offline, the notification is still built with whatever data is cached.
        if (!isForce && (weatherObject == null || weatherManager.isWeatherExpired(dbMenuCity.cityId))) {
            // 天气数据缺失或需要刷新时，先请求天气数据
            if (NetworkUtils.isNetworkAvailable(application.applicationContext)) {
                // Returns at once; this method does not wait for the fetch or show anything after
                // it.
                weatherManager.fetchWeather(CityQuery(dbMenuCity))
                return
            }
        }
        val applicationContext = application.applicationContext
        var notification: Notification? = null
        // Any exception while building leaves notification null, and that null is still passed to
        // NotifyUtils.showNotification.
        try {
            val customRemoteView = RemoteViews(applicationContext.packageName, R.layout.notification_custom_layout)
            // The same update method runs twice: false for the compact layout and true for the
            // expanded one.
            notificationRenderer.updateResidentNotification(customRemoteView, dbMenuCity, weatherObject, false)

            val largeRemoteView = RemoteViews(applicationContext.packageName, R.layout.notification_resident_layout)
            notificationRenderer.updateResidentNotification(largeRemoteView, dbMenuCity, weatherObject, true)

            // Ongoing, low-priority and not auto-cancelled, so the user cannot swipe it away and
            // tapping it does not dismiss it. It is posted on the "notifyChannel" channel.
            val notificationBuilder = NotificationCompat.Builder(applicationContext, "notifyChannel")
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setContent(customRemoteView)
                .setCustomBigContentView(largeRemoteView)
                .setAutoCancel(false)
                .setShowWhen(true)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_logo)
            val intent = Intent(applicationContext, NotificationReceiver::class.java)
            intent.action = "action_notify_click_event"
            // FLAG_CANCEL_CURRENT replaces any earlier broadcast intent with this request code.
            // FLAG_IMMUTABLE is required for pending intents on Android 12 and later.
            notificationBuilder.setContentIntent(PendingIntent.getBroadcast(applicationContext, 20201203, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            notification = notificationBuilder.build()
        } catch (e: Throwable) {
        }
        // Posting is handed to NotifyUtils whether or not the build succeeded.
        NotifyUtils.showNotification(applicationContext, notification)
    }

    /**
     * Returns -1, 0 or 1 and never subtracts, so extreme values cannot overflow.
     */
    fun compareInts(a: Int, b: Int): Int = if (a < b) -1 else if (a == b) 0 else 1
    /**
     * Null sorts before any value, and the same reference or two nulls compare as 0 without
     * calling compareTo.
     */
    fun compareNullable(a: Comparable<Any>?, b: Comparable<Any>?): Int = if (a === b) 0 else if (a == null) -1 else if (b == null) 1 else a.compareTo(b)
    /**
     * Copies only the time in milliseconds; the time zone and locale come from
     * Calendar.getInstance(), not from the source calendar.
     */
    fun copyCalendar(calendar: Calendar) = Calendar.getInstance().apply { this.timeInMillis = calendar.timeInMillis }

    /**
     * Points back to this object, for callers that expect an instance field.
     */
    val instance: AppUtils = this


    /**
     * 构成不为空报错的消息。
     *
     * @param parameterName 不能为空的参数的名称或描述。
     * @return 包含错误消息的字符串。
     */
    fun buildNonNullMessage(parameterName: String): String {
        // Index 4 depends on how many frames sit between Thread.getStackTrace and the method that
        // got the null argument. Adding or removing a wrapper on this path changes which method
        // the message names.
        val element = Thread.currentThread().stackTrace[4]
        return "Parameter specified as non-null is null: " + "method " + element.className + "." + element.methodName + ", parameter " + parameterName
    }

    /**
     * Plain concatenation, so a null value appears as "null".
     */
    fun formatString(text: String, value: Any?): String = text + value

    /**
     * Uses the identity hash, so the result does not change when hashCode is overridden.
     */
    fun identityHexString(o: Any) = Integer.toHexString(System.identityHashCode(o))

    /**
     * Dispatched continuations use their own toString. Others get "text@hash", and if their
     * toString throws, the class name is used in place of the text.
     */
    fun describeContinuation(continuation: Continuation<*>): String =
            if (continuation is DispatchedContinuation<*>) {
                continuation.toString()
            } else {
                val result = runCatching { "${continuation.toString()}@${identityHexString(continuation)}" }
                result.exceptionOrNull()?.let { continuation.javaClass.name + '@' + identityHexString(continuation) } ?: result.getOrThrow()
            }

    /**
     * Generic form of startCoroutineUnintercepted with a receiver and an optional cancellation
     * callback for the resumed value; withContextAndCall uses it on its dispatch path.
     */
    fun <R, T> startCoroutineWith(block: suspend R.() -> T, receiver: R, completion: Continuation<T>, onCancellation: ((Throwable) -> Unit)?) {
        try {
            // Exceptions during creation or the first resume are turned into a failed result on
            // completion.
            block.createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
        } catch (e: Throwable) {
            completion.resumeWith(Result.failure(e))
        }
    }

    /**
     * Lenient parse with 0 as the fallback, e.g. "12.7" gives 12 and null gives 0.
     */
    fun parseIntSafe(original: String?) = parseDoubleToIntOrDefault(original, 0)

    /**
     * Unlike parseDoubleToIntOrDefault this accepts only whole-number text, so "3.9" returns
     * default.
     */
    fun parseIntOrDefault(original: String?, default: Int): Int {
        val temp = original?.toIntOrNull()
        return temp ?: default
    }

    /**
     * Returns 0.0 for null or text that is not a number.
     */
    fun parseDoubleSafe(original: String?) = original?.toDoubleOrNull() ?: 0.0

    /**
     * Null or empty ids remove the stored tab configuration. Any other value is stored as it is.
     */
    fun saveBottomTabConfig(ids: String?) {
        if (ids.isNullOrEmpty()) {
            val store = PreferenceHelper.instance.storeHolder().store
            // The removal is committed synchronously, and any exception from the store is
            // swallowed by runCatching.
            runCatching {
                val editor = store.preferences.edit()
                editor.remove("sp_bottom_tab_config_key")
                editor.commit()
            }.getOrNull()
        } else {
            PreferenceHelper.instance.putString("sp_bottom_tab_config_key", ids)
        }
    }

    /**
     * Picks the selected or normal icon for each known tab. "tab_video" and unknown ids return 0,
     * which is not a valid resource.
     */
    fun getTabIconRes(tabId: String?, select: Boolean) = when (tabId) {
        "tab_home" -> if (select) R.mipmap.main_icon_tab_home_select else R.mipmap.main_icon_tab_home_normal
        "tab_aqi" -> if (select) R.mipmap.main_icon_tab_aqi_select else R.mipmap.main_icon_tab_aqi_normal
        "tab_forty" -> if (select) R.mipmap.main_icon_tab_forty_select else R.mipmap.main_icon_tab_forty_normal
        "tab_news" -> if (select) R.mipmap.main_icon_tab_news_select else R.mipmap.main_icon_tab_news_normal
        "tab_video" -> 0
        else -> 0
    }

    /**
     * Holds four tab ids in display order. createDefaultTabs below builds only the first three
     * kinds.
     */
    val TAB_IDS = arrayOf(
        "tab_home",
        "tab_forty",
        "tab_aqi",
        "tab_news",
    )

    /**
     * Returns a lowercase canonical host, or null if the input is not a valid IPv6 literal or host
     * name. Input with a colon is treated as IPv6, with or without square brackets.
     */
    fun toCanonicalHost(host: String): String? {
        // If the input contains a :, it’s an IPv6 address.
        if (host.contains(":")) {
            // Decode and normalize the address.
            val inetAddress = if (host.startsWith("[") && host.endsWith("]")) {
                decodeIpv6(host, 1, host.length - 1)
            } else {
                decodeIpv6(host, 0, host.length)
            } ?: return null
            val address = inetAddress.address

            if (address.size == 16) {
                // Find the longest run of zero groups (at least two groups) to collapse into "::".
                var longestRunOffset = -1
                // Offsets and lengths are in bytes, so a run of two zero groups has length 4.
                var longestRunLength = 0
                var i = 0
                while (i < address.size) {
                    val currentRunOffset = i
                    // i is always even, so i + 1 stays inside the 16-byte array.
                    while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                        i += 2
                    }
                    val currentRunLength = i - currentRunOffset
                    // Strictly greater means the first of two equal runs wins, and at least 4
                    // bytes means a single zero group is written as "0" rather than collapsed.
                    if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                        longestRunOffset = currentRunOffset
                        longestRunLength = currentRunLength
                    }
                    // Skips the non-zero group that ended the run, or steps past the end.
                    i += 2
                }

                val result = Buffer()
                i = 0
                while (i < address.size) {
                    // For 2001:db8:0:0:0:0:0:1 the run starts at byte 4 with length 10, so the
                    // output is "2001:db8::1".
                    if (i == longestRunOffset) {
                        result.writeByte(':'.code)
                        i += longestRunLength
                        // A run that reaches the end needs a second colon to form "::". A run at
                        // the start gets its second colon from the next group's separator, as in
                        // "::1".
                        if (i == 16) result.writeByte(':'.code)
                    } else {
                        if (i > 0) result.writeByte(':'.code)
                        // Hex output drops leading zeros, e.g. bytes 0x0d 0xb8 become "db8".
                        val group = (address[i].toInt() and 0xff) shl 8 or (address[i + 1].toInt() and 0xff)
                        result.writeHexadecimalUnsignedLong(group.toLong())
                        i += 2
                    }
                }
                // Reading the buffer also empties it.
                return result.readUtf8()
            }

            if (address.size == 4) {
                return inetAddress.hostAddress // An IPv4-mapped address.
            }

            // Reached only if the address is neither 16 nor 4 bytes long.
            throw AssertionError("Invalid IPv6 address: '$host'")
        }

        return try {
            // Confirm that the IDN ToASCII result doesn't contain any illegal characters.
            val result = IDN.toASCII(host).lowercase(Locale.US)
            // An empty ASCII form is rejected as a host.
            if ("" == result) {
                null
            } else {
                // Checks the ASCII form because IDN conversion can still let through control
                // characters and URL delimiters.
                val containsInvalidHostnameAsciiCodes = result.any {
                    it.code <= 0x1f || // Control characters.
                            it.code >= 0x7f || // Control characters & non-ASCII characters.
                            " #%/:?@[\\]".indexOf(it) != -1 // Host forbidden characters.
                }
                if (containsInvalidHostnameAsciiCodes) {
                    null
                } else {
                    result
                }
            }
        } catch (_: IllegalArgumentException) {
            null
        }
    }

    /**
     * Parses the IPv6 text in input between pos and limit into 16 bytes. It returns null on bad
     * syntax, and an IPv4 dotted tail is allowed.
     */
    fun decodeIpv6(input: String, pos: Int, limit: Int): InetAddress? {
        // The array starts zeroed, so groups covered by "::" need no explicit write until the move
        // at the end.
        val address = ByteArray(16)
        // b is the next byte to write; each hex group fills two bytes.
        var b = 0
        // compress is the byte offset just after the gap that "::" stands for, or -1 if there is
        // no "::".
        var compress = -1
        var groupOffset = -1

        var i = pos
        while (i < limit) {
            // Sixteen bytes already written with input left over means too many groups.
            if (b == address.size) return null // Too many groups.

            // Read a delimiter.
            if (i + 2 <= limit && input.startsWith("::", i)) {
                // Compression "::" delimiter, which is anywhere in the input, including its prefix.
                if (compress != -1) return null // Multiple "::" delimiters.
                i += 2
                // Skipping two bytes means "::" always stands for at least one zero group, so
                // eight explicit groups plus "::" fail the size check.
                b += 2
                compress = b
                if (i == limit) break
            } else if (b != 0) {
                // Group separator ":" delimiter.
                if (input.startsWith(":", i)) {
                    i++
                } else if (input.startsWith(".", i)) {
                    // If we see a '.', rewind to the beginning of the previous group and parse as IPv4.
                    if (!decodeIpv4Suffix(input, groupOffset, limit, address, b - 2)) return null
                    b += 2 // We rewound two bytes and then added four.
                    break
                } else {
                    return null // Wrong delimiter.
                }
            }

            // Read a group, one to four hex digits.
            var groupValue = 0
            // The group start is kept so that a '.' can rewind here and reparse the group as IPv4.
            groupOffset = i
            while (i < limit) {
                val hexDigit = input[i].parseHexDigit()
                if (hexDigit == -1) break
                groupValue = (groupValue shl 4) + hexDigit
                i++
            }
            val groupLength = i - groupOffset
            // Text such as "12345" or a colon with no digits after it is rejected.
            if (groupLength == 0 || groupLength > 4) return null // Group is the wrong size.

            // We've successfully read a group. Assign its value to our byte array.
            address[b++] = (groupValue ushr 8 and 0xff).toByte()
            address[b++] = (groupValue and 0xff).toByte()
        }

        // All done. If compression happened, we need to move bytes to the right place in the address.
        if (b != address.size) {
            // Without "::", fewer than 16 bytes means the address is incomplete.
            if (compress == -1) return null // Group count is wrong. Address is incomplete.
            // Moves the groups written after "::" to the end of the array. For "1::2", bytes 4 and
            // 5 move to 14 and 15.
            System.arraycopy(
                /* src =     */ address,
                /* srcPos =  */ compress,
                /* dest =    */ address,
                /* destPos = */ address.size - (b - compress),
                /* length =  */ b - compress
            )
            // Zeros the gap left behind, here bytes 4 to 13, so the final bytes are 00 01, then 12
            // zero bytes, then 00 02.
            Arrays.fill(address, compress, compress + (address.size - b), 0.toByte())
        }

        // With a byte array, getByAddress does not do a DNS lookup.
        return InetAddress.getByAddress(address)
    }

    /**
     * Parses a dotted IPv4 tail into address starting at addressOffset. It returns false unless
     * exactly four decimal octets from 0 to 255 are found.
     */
    private fun decodeIpv4Suffix(
        input: String,
        pos: Int,
        limit: Int,
        address: ByteArray,
        addressOffset: Int
    ): Boolean {
        // b advances one byte per octet and must end exactly four bytes after addressOffset.
        var b = addressOffset
        var i = pos
        while (i < limit) {
            if (b == address.size) return false // Too many groups.

            // Read a delimiter.
            if (b != addressOffset) {
                // Every octet after the first must be preceded by a '.'.
                if (input[i] != '.') return false // Wrong delimiter.
                i++
            }

            // Read 1 or more decimal digits for a value in 0..255.
            var value = 0
            val groupOffset = i
            while (i < limit) {
                val c = input[i]
                if (c < '0' || c > '9') break
                // A zero followed by another digit, as in "01", is rejected, but a single "0" is
                // accepted.
                if (value == 0 && groupOffset != i) return false // Reject unnecessary leading '0's.
                value = (value * 10) + c.code - '0'.code
                if (value > 255) return false // Value out of range.
                i++
            }
            val groupLength = i - groupOffset
            if (groupLength == 0) return false // No digits.

            // We've successfully read a byte.
            address[b++] = value.toByte()
        }

        // "1.2.3" stops at three bytes and fails here.
        if (b != addressOffset + 4) return false // Too few groups. We wanted exactly four.
        return true // Success.
    }

    /**
     * Another reference to this object; showResidentNotificationNow calls through it.
     */
    val notifier: AppUtils= this

    /**
     * versionName of the APK file at path, or null when it cannot be read as a package.
     */
    fun getApkVersionName(path: String): String? =
        application.packageManager.getPackageArchiveInfo(path, 0)?.versionName

    /**
     * Stored here for other code to read and write; no method shown uses it.
     */
    var channelName: String? = null

    /**
     * Sends an event to the StatService and MobclickAgent analytics SDKs, with sub as the label
     * when present. All exceptions are swallowed.
     */
    @JvmStatic
    fun logEvent(event: String?, sub: String?): Unit  {
        // String?.equals(null) is true only for a null event, so null events are ignored.
        if (event.equals(null)) {
            return
        }
        try {
            // Writes a debug line only while logEnabled is true.
            if (logEnabled) {
                Logger.debug("onEvent->" + event + ", sub=" + sub)
            }
            val appContext = application.applicationContext
            // StatService always gets sub, even when it is null or empty.
            StatService.onEvent(appContext, event, sub)
            // MobclickAgent gets the label form only for a non-empty sub, and the label-less
            // overload otherwise.
            if (sub != null && !sub.isEmpty()) {
                MobclickAgent.onEvent(appContext, event, sub)
            } else {
                MobclickAgent.onEvent(appContext, event)
            }
        } catch (t: Throwable) {

        }
    }

    var debugMode: Boolean = false

    /**
     * The OkHttp Dns contract: every address for hostname, or UnknownHostException.
     */
    override fun lookup(hostname: String): List<InetAddress> {
        try {
            return InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
            // Some platform versions throw NullPointerException here. It is wrapped, with the
            // cause kept, so OkHttp sees only UnknownHostException.
            throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply {
                initCause(e)
            }
        }
    }

    /**
     * Builds a new mutable list each call with home, 40-day and air tabs in that order. The news
     * id in TAB_IDS is not included.
     */
    fun createDefaultTabs(): List<TabEntity> {
        val list = ArrayList<TabEntity>()
        list.add(TabEntity("tab_home", "首页", R.mipmap.main_icon_tab_home_normal,
            R.mipmap.main_icon_tab_home_select))
        list.add(TabEntity("tab_forty", "40日天气", R.mipmap.main_icon_tab_forty_normal,
            R.mipmap.main_icon_tab_forty_select))
        list.add(TabEntity("tab_aqi", "空气", R.mipmap.main_icon_tab_aqi_normal,
            R.mipmap.main_icon_tab_aqi_select))
        return list
    }

    /**
     * Returns a cancellable continuation in the reusable cancellable mode. It reuses the one
     * already claimed by a DispatchedContinuation when that one can be reset, and creates a new
     * one otherwise.
     */
    internal fun <T> getOrCreateCancellableContinuation(delegate: Continuation<T>): CancellableContinuationImpl<T> {
        // 2：可复用的可取消模式
        if (delegate !is DispatchedContinuation<T>) {
            return CancellableContinuationImpl(delegate, 2)
        }
        // If resetStateReusable fails, the claimed instance is dropped and a fresh continuation is
        // created.
        return delegate.claimReusableCancellableContinuation()?.takeIf { it.resetStateReusable() }
            ?: CancellableContinuationImpl(delegate, 2)
    }

    /**
     * Guesses whether the buffer holds text by sampling, without consuming the buffer.
     */
    fun isProbablyUtf8(buffer: Buffer): Boolean {
        try {
            // 只检查前 64 字节中的前 16 个码点
            val prefix = Buffer()
            // At most 64 bytes are copied, so large bodies cost the same to check.
            val byteCount = if (buffer.size > 64L) 64L else buffer.size
            // copyTo leaves the source unread, so the caller can still read the full buffer.
            buffer.copyTo(prefix, 0L, byteCount)
            // At most 16 code points are checked; a buffer shorter than that ends the loop when
            // the copy is exhausted.
            for (i in 0 until 16) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                // Tabs and newlines are control characters but also whitespace, so they pass. A
                // NUL or other control byte means the data is not text.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (_: EOFException) {
            // A multi-byte sequence cut off before its last byte makes readUtf8CodePoint throw
            // EOFException, which counts as not UTF-8.
            return false
        }
    }

    /**
     * Registers a cancellation handler that disposes handle when the continuation is cancelled.
     */
    fun disposeOnCancellation(continuation: CancellableContinuation<*>, handle: DisposableHandle) {
        val handler = DisposeOnCancel(handle)
        continuation.invokeOnCancellation(handler)
    }

    /**
     * Simple names are empty for anonymous classes.
     */
    fun classSimpleName(o: Any): String = o.javaClass.simpleName

}
