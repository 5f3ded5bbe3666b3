/*
 * Collects unrelated app-wide helpers in one singleton: list and array builders, image loading, a
 * double-click guard, scheduling of weather notification alarms, assembly of a voice playlist for
 * a day's weather, restoring feedback data, draining a queue into a reactive subscriber, coroutine
 * plumbing and parsing of system properties. scheduleWeatherAlarms builds its two PendingIntents
 * through the intent builders and cancels each one before registering it again. The parse helpers
 * all end in parseLongRange, which reads values through getSystemProperty. The mutable fields are
 * plain vars on the object, so every caller shares them without synchronization.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.common

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import app.display.DensityUtils
import app.util.AppUtils
import city.CityManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.zalnevan.feedback.activity.FeedbackMainActivity
import com.zalnevan.weather.module.notify.NotificationReceiver
import com.zalnevan.weather.module.voice.resource.VoiceResourceManager
import com.zalnevan.weather.module.weather.objects.weather.DailyWeather
import com.dordenia.common.utils.ActivityUtils
import com.dordenia.common.utils.CollectionUtils
import com.dordenia.common.utils.MiscUtils
import com.dordenia.database.core.model.DBMenuCity
import io.reactivex.disposables.Disposable
import feedback.FeedbackInfo
import format.ThrowableFormatter
import image.ImageLoader
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.Synchronized
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.handleCoroutineExceptionImpl
import app.preference.PreferenceHelper
import org.reactivestreams.Subscriber
import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.Queue
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONObject

object CommonUtils {

var lastCheckTime: Long = 0

var enabled: Boolean = true

/**
 * An empty input gives a shared empty list and one element gives an immutable singleton; two or
 * more elements return the same list instance, not a copy.
 */
fun normalizeList(elements: List<Any?>): List<Any?> {
    return when (elements.size) {
        0 -> emptyList()
        1 -> singletonList2(elements[0])
        else -> elements
    }
}

/**
 * Drops null arguments and keeps the rest in order; no arguments, or only nulls, give an empty
 * mutable ArrayList.
 */
fun nonNullListOf(vararg elements: Any?): List<Any?> {
    val result = ArrayList<Any?>()
    for (element in elements) {
        if (element != null) {
            result.add(element)
        }
    }
    return result
}

/**
 * Passes null as the scale type and a new CenterCrop transform, whereas loadImage passes the
 * caller's scale type and no transform.
 */
fun loadImageWithPlaceholder(imageView: ImageView, imageUrl: Any?, placeholder: Any? = null) {
    ImageLoader.loadImage(imageView, imageUrl, placeholder, null, CenterCrop())
}

/**
 * Time of the previous isDoubleClick call, written on every call whether or not that call counted
 * as a double click.
 */
var lastClickTime: Long = 0
/**
 * A call within 500 ms of the previous one, in either direction because of abs, counts as a double
 * click; calls at 1000 and 1400 ms give true, then a call at 2000 ms gives false, and a steady run
 * of quick taps keeps returning true.
 */
fun isDoubleClick(): Boolean {
    val current = java.lang.System.currentTimeMillis()
    val timeDelta = Math.abs(current - lastClickTime)
    if (timeDelta <= 500L) {
        lastClickTime = current
        return true
    } else {
        lastClickTime = current
        return false
    }
}

var dayMillis: Long = 86400000L
/**
 * Registers two repeating wake-up alarms, an hourly one at a random minute and second and a daily
 * one at 18:00; a null context does nothing, and any Throwable, such as a missing alarm service,
 * is swallowed.
 */
fun scheduleWeatherAlarms(context: Context?) {
    if (context != null && context != null) {
        try {
            val alarmManager = context.getSystemService("alarm") as AlarmManager?
            if (alarmManager != null) {
                val notification = buildNotifyAlarmIntent()
                // Removes any alarm already registered for this intent before the new schedule is
                // set.
                cancelAlarm(alarmManager, notification)
                val ts = java.lang.System.currentTimeMillis()
                // Keeps the current hour in GMT+8 and replaces minute and second with values drawn
                // from MiscUtils.randomFor, so the offset within the hour varies.
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).apply {
                    val rand = MiscUtils.randomFor(ts)
                    set(Calendar.MINUTE, rand.nextInt(0, 60))
                    set(Calendar.SECOND, rand.nextInt(0, 60))
                    set(Calendar.MILLISECOND, 0)
                }
                // If the chosen time has already passed, it moves forward one hour; at 10:40 with
                // 10:15:30 picked, the first alarm fires at 11:15:30.
                while (ts > calendar.timeInMillis) {
                    calendar.add(Calendar.HOUR_OF_DAY, 1)
                }
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, 60 * 60 * 1000L, notification)
                val hourc = buildHourlyAlarmIntent()
                cancelAlarm(alarmManager, hourc)

                // Starts at the beginning of today as WidgetHelper.startOfDay computes it, then
                // sets 18:00; a call at 19:05 pushes the first trigger to tomorrow's 18:00, and
                // later triggers repeat every 24 hours.
                val calendarDaily = WidgetHelper.startOfDay(java.lang.System.currentTimeMillis())
                calendarDaily.set(Calendar.HOUR_OF_DAY, 18)
                if (ts >= calendarDaily.timeInMillis) {
                    calendarDaily.add(Calendar.DAY_OF_YEAR, 1)
                }
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendarDaily.timeInMillis, 86400000L, hourc)
            }
        } catch (t: Throwable) {
        }
    }
}

/**
 * Both builders target NotificationReceiver with the same request code and differ only by action;
 * Intent matching compares the action, so they stay separate PendingIntents that can be cancelled
 * independently.
 */
fun buildNotifyAlarmIntent(): PendingIntent {
    var intent = Intent(AppUtils.application.applicationContext, NotificationReceiver::class.java)
    intent.action = "action_notify_alarm_event"
    return PendingIntent.getBroadcast(AppUtils.application.applicationContext, 20201204, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
}

fun buildHourlyAlarmIntent(): PendingIntent {
    var intent = Intent(AppUtils.application.applicationContext, NotificationReceiver::class.java)
    intent.action = "action_notify_hourc_event"
    return PendingIntent.getBroadcast(AppUtils.application.applicationContext, 20201204, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
}

fun cancelAlarm(manager: AlarmManager, intent: PendingIntent) {
    manager.cancel(intent)
}

/**
 * Builds an ordered list of voice file paths: weather condition, then temperature range, then
 * air-quality band. Unavailable weather gives null, parts whose file path is empty are left out,
 * and the list can end up empty.
 */
fun buildWeatherVoiceList(weather: DailyWeather): MutableList<String>? {
    if (!weather.isAvailable()) {
        return null
    }
    val results = ArrayList<String>()
    val resourceManager = VoiceResourceManager
    val file = resourceManager.getVoiceFileByKey(weather.getDayWeather())
    val file2 = resourceManager.getVoiceFileByKey(weather.getNightWeather())
    // When day and night both have clips and differ, it queues the day clip, chuanlian_5 and the
    // night clip; the same condition twice is spoken once, and if only one side has a clip, only
    // that side is queued.
    if (file.isNotEmpty() || file2.isNotEmpty()) {
        if (file.isNotEmpty() && file2.isNotEmpty()) {
            if (weather.getDayWeather() != weather.getNightWeather()) {
                results.add(file)
                results.add(resourceManager.getVoiceFileByName("chuanlian_5"))
                results.add(file2)
            } else {
                results.add(file2)
            }
        } else {
            if (file.isNotEmpty()) {
                results.add(file)
            }
            if (file2.isNotEmpty()) {
                results.add(file2)
            }
        }
    }
    // Temperatures follow the same pattern with the low value first: max 30 and min 22 give
    // chuanlian_3, the 22 clip, chuanlian_4, the 30 clip, then chuanlian_6, and equal values are
    // spoken once.
    val file3 = resourceManager.getVoiceFilePath(weather.getMaxTemperature())
    val file4 = resourceManager.getVoiceFilePath(weather.getMinTemperature())
    if (file3.isNotEmpty() || file4.isNotEmpty()) {
        results.add(resourceManager.getVoiceFileByName("chuanlian_3"))
        if (file3.isNotEmpty() && file4.isNotEmpty()) {
            if (weather.getMaxTemperature() != weather.getMinTemperature()) {
                results.add(file4)
                results.add(resourceManager.getVoiceFileByName("chuanlian_4"))
                results.add(file3)
            } else {
                results.add(file3)
            }
        } else {
            if (file4.isNotEmpty()) {
                results.add(file4)
            }
            if (file3.isNotEmpty()) {
                results.add(file3)
            }
        }
        results.add(resourceManager.getVoiceFileByName("chuanlian_6"))
    }
    // A missing or unreadable AQI gives band 0, which has no voice.
    val level = AppUtils.parseDoubleToIntOrDefault(weather.getAqiValue(), -1)
    // Bands have upper limits of 50, 100, 150, 200 and 300; 120 falls in band 3 and 301 in band 6.
    val aqi = when {
        level < 0 -> 0
        level <= 50 -> 1
        level <= 100 -> 2
        level <= 150 -> 3
        level <= 200 -> 4
        level <= 300 -> 5
        else -> 6
    }
    // Looks for a child of the voice directory built from the band number; a clip is added only
    // when that file exists, and a null voice directory adds nothing.
    val aqiDir: File? = if (aqi in 1..7) {
        resourceManager.getVoiceDir()?.let { dir ->
            File(dir, ThrowableFormatter.concat("", aqi, ""))
        }
    } else {
        null
    }
    val aqiVoice = if (aqiDir != null && aqiDir.exists()) aqiDir.absolutePath else ""
    if (aqiVoice.isNotEmpty()) {
        results.add(aqiVoice)
    }
    return results
}

fun clearItem(objs: Array<Any?>, index: Int) {
    objs[index] = null
}

/**
 * Nulls indices from rangeStart inclusive to rangeEnd exclusive; an empty or reversed range
 * changes nothing, and an index outside the array throws.
 */
fun clearRange(objs: Array<Any?>, rangeStart: Int, rangeEnd: Int) {
    for (i in rangeStart until rangeEnd) {
        objs[i] = null
    }
}

/**
 * Non-empty input is wrapped by asList, so the result is a fixed-size view backed by the vararg
 * array, not a copy.
 */
fun listOf(vararg items: Any?): List<Any?> {
    return if (items.size > 0) items.asList() else emptyList()
}

fun singletonList2(t: Any?) : List<Any?> {
    return Collections.singletonList(t)
}

fun loadImage(imageView: ImageView, imageUrl: Any?, placeholder: Any? = null, scaleType: Any? = null) {
    ImageLoader.loadImage(imageView, imageUrl, placeholder, scaleType, null)
}

/**
 * Maps a primitive Java class to its boxed wrapper by name, so int gives java.lang.Integer, and
 * passes reference classes through; a KClass that is not a ClassBasedDeclarationContainer makes
 * the cast throw.
 */
val KClass<*>.javaObjectType: Class<*>
    get() {
        val type = (this as ClassBasedDeclarationContainer).jClass
        if (!type.isPrimitive) {
            return type
        }
        return when (type.name) {
            "double" -> Class.forName("java.lang.Double")
            "int" -> Class.forName("java.lang.Integer")
            "byte" -> Class.forName("java.lang.Byte")
            "char" -> Class.forName("java.lang.Character")
            "long" -> Class.forName("java.lang.Long")
            "void" -> Class.forName("java.lang.Void")
            "boolean" -> Class.forName("java.lang.Boolean")
            "float" -> Class.forName("java.lang.Float")
            "short" -> Class.forName("java.lang.Short")
            else -> type
        }
    }

/**
 * A ContinuationImpl is replaced by its intercepted form, which comes from the interceptor in its
 * context, or by itself if that is null; any other continuation is returned unchanged.
 */
fun intercepted(cont: Continuation<Any?>): Continuation<Any?> {
    val result = if (cont is ContinuationImpl) {
        cont.intercepted() ?: cont
    } else {
        cont
    }
    return result
}

/**
 * Accepts a null receiver and does nothing; when a primary cause exists, a failure from close is
 * added to it as suppressed rather than replacing it, and with no cause that failure propagates.
 */
fun Closeable?.closeWithSuppressed(cause: Throwable?) {
    when {
        this == null -> {
        }
        cause == null -> close()
        else -> try {
            close()
        } catch (closeException: Throwable) {
            MiscUtils.addSuppressed(cause, closeException)
        }
    }
}

/**
 * Copies saved location, contact and city data into FeedbackInfo and then opens the feedback
 * screen; a missing preference value leaves its FeedbackInfo field as it was.
 */
fun restoreCachedState(ctx: Context?) {
    PreferenceHelper.prefs.getString("last_location_gps_area_key", null).let {
        if(it != null) {
            FeedbackInfo.gpsArea = it
        }
    }

    PreferenceHelper.prefs.getString("last_location_lon_lat_key", null).let {
        if(it != null) {
            FeedbackInfo.lonLat = it
        }
    }

    PreferenceHelper.prefs.getString("extra_contact_wechat_number_key", null).let {
        if(it != null) {
            FeedbackInfo.contactNumber = it
        }
    }

    val builder = StringBuilder()
    // Joins the IDs of all cities with commas, so cities 101 and 205 give "101,205", and no cities
    // give an empty string.
    for (item: DBMenuCity in CityManager.getAllCities()) {
        if (builder.isNotEmpty()) {
            builder.append(",")
        }
        builder.append(item.getCityId())
    }
    val key = builder.toString()
    if (key != null) {
        FeedbackInfo.menuCities = key
    }

    PreferenceHelper.prefs.getString("", null).let {
        if(it != null) {
            FeedbackInfo.extraInfo = it
        }
    }

    // Without a context no screen opens, but the FeedbackInfo updates above have already happened.
    if(ctx != null) {
        ActivityUtils.startActivitySafely(ctx, Intent(ctx, FeedbackMainActivity::class.java))
    }
}

// The highest bit of the state marks completion, the remaining bits count requests.
fun <T> drainQueue(request: Long, sink: Subscriber<T>, queue: Queue<T>, state: AtomicLong, disposable: Disposable): Boolean {
    @Suppress("NAME_SHADOWING") var request = request
    // The emitted count starts at zero but keeps the completion bit of request, so it can be
    // compared directly with the request value.
    var consumed = request and Long.MIN_VALUE
    while (true) {
        // Emits until the emitted count reaches the request and checks for disposal before each
        // item; a null poll means the queue is empty, so the sink is completed and true is
        // returned.
        while (consumed != request) {
            // A non-fatal error from isDisposed counts as disposed.
            val disposed = try {
                disposable.isDisposed()
            } catch (e: Throwable) {
                AppUtils.throwIfFatal(e)
                true
            }
            if (disposed) {
                return true
            }
            val v = queue.poll()
            if (v == null) {
                sink.onComplete()
                return true
            }

            sink.onNext(v)
            consumed++
        }

        val disposed = try {
            disposable.isDisposed()
        } catch (e: Throwable) {
            AppUtils.throwIfFatal(e)
            true
        }
        if (disposed) {
            return true
        }

        // After a batch, an empty queue completes the sink at once instead of waiting for more
        // demand.
        if (queue.isEmpty()) {
            sink.onComplete()
            return true
        }

        // If demand grew while emitting, state differs and the loop goes on with the larger
        // request; otherwise the emitted count is subtracted atomically. With request 3 and five
        // queued items, three are emitted, state goes from 3 to 0, and false is returned with
        // items still left.
        request = state.get()
        if (request == consumed) {
            request = state.addAndGet(-(consumed and Long.MAX_VALUE))
            if ((request and Long.MAX_VALUE) == 0L) {
                return false
            }
            // Demand arrived between the read and the subtraction, so counting starts again from
            // zero against the new value.
            consumed = request and Long.MIN_VALUE
        }
    }
}

/**
 * Rethrows the stored exception when result is a Result.Failure; any other value, null included,
 * passes through silently.
 */
fun throwOnFailure(result: Any?) { if (result is Result.Failure) throw result.exception }

/**
 * Wraps the exception as a raw Result value that throwOnFailure can later rethrow.
 */
@JvmStatic
fun createFailure(exception: Throwable): Any = Result.Failure(exception)

/**
 * An unset or unreadable property returns default without a range check; a non-numeric value or
 * one outside min..max throws IllegalStateException. With range 1..128, "64" returns 64 and "0"
 * throws.
 */
fun parseLongRange(name: String, default: Long, min: Long, max: Long): Long {
    val systemProp = getSystemProperty(name)
    return when (systemProp) {
        null -> default
        else -> systemProp.toLongOrNull()?.also {
            check(it in min..max) { "$name' should be in range $min..$max, but is '$it'" }
        }
                ?: throw IllegalStateException("$name' has unrecognized value '$systemProp'")
    }
}

/**
 * If a security manager refuses the read, the result is null and callers fall back to their
 * default.
 */
fun getSystemProperty(propertyName: String): String? {
    return try {
        System.getProperty(propertyName)
    } catch (e: SecurityException) {
        null
    }
}

/**
 * Suspend lambdas compiled as BaseContinuationImpl are built directly through create, and others
 * go through createCoroutineUnintercepted; in both cases the returned continuation is neither
 * started nor intercepted.
 */
fun <R, T> createCoroutine(block: suspend R.() -> T, receiver: R, completion: Continuation<T>): Continuation<Unit> {
    return if (block is BaseContinuationImpl) {
        block.create(receiver, completion)
    } else {
        block.createCoroutineUnintercepted(receiver, completion)
    }
}

/**
 * Uses the context's CoroutineExceptionHandler when present. With no handler, or when the handler
 * throws, the exception goes to handleCoroutineExceptionImpl; a different throwable from the
 * handler is wrapped in a RuntimeException that carries the original exception as suppressed.
 */
fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    var error = exception
    try {
        val handler = context[CoroutineExceptionHandler]
        if (handler != null) {
            handler.handleException(context, error)
            return
        }
    } catch (t: Throwable) {
        if (error !== t) {
            val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
            MiscUtils.addSuppressed(wrapped, error)
            error = wrapped
        }
        handleCoroutineExceptionImpl(context, error)
        return
    }
    handleCoroutineExceptionImpl(context, error)
}

/**
 * True only for content URIs whose authority is exactly media; null or any other scheme gives
 * false.
 */
fun isMediaUri(uri: Uri?): Boolean {
    return uri != null && "content" == uri.scheme && "media" == uri.authority
}

/**
 * A negative size throws IllegalArgumentException, and the elements start as null even though the
 * element type is non-null.
 */
fun createArray(size: Int) : Array<Any> {
    require(size >= 0) { "capacity must be non-negative." }
    return arrayOfNulls<Any?>(size)  as Array<Any>
}

/**
 * A smaller newSize truncates the array and a larger one pads it with nulls.
 */
fun copyOfArray(objs: Array<Any?>, newSize: Int): Array<Any?> {
    return objs.copyOf(newSize)
}

/**
 * The default range is 1..Int.MAX_VALUE, so zero or a negative value throws; because of the range
 * check, the value fits in Int before toInt.
 */
fun parseIntRange(name: String, default: Int, min: Int = 1, max: Int = Int.MAX_VALUE): Int =
        parseLongRange("${name}", default.toLong(), min.toLong(), max.toLong()).toInt()

fun parsePositiveLong(name: String, default: Long): Long = parseLongRange(name, default, 1L, Long.MAX_VALUE)

/**
 * Always returns a new ArrayList, so later changes don't reach the vararg array.
 */
fun mutableListOf(vararg elements: Any?) : MutableList<Any?> = if (elements.isEmpty()) ArrayList() else ArrayList<Any?>((elements.asList()))

/**
 * An empty list gives -1.
 */
fun lastIndex(list: List<*>): Int = list.size - 1

inline fun <T> arrayListOf(vararg elements: T): ArrayList<T> = if (elements.isEmpty()) ArrayList() else ArrayList<T>(elements.asList())

inline fun throwIndexOverflow(): Nothing {
    throw ArithmeticException("Index overflow has happened.")
}

/**
 * Compiles key as a regex and returns capture group 2 of the first match; no match, an invalid
 * pattern or fewer than two groups give "?", with errors logged, and a group that took no part in
 * the match gives null.
 */
fun matchGroup(text: String, key: String): String? {
    try {
        val matcher = Pattern.compile("" + key + "").matcher(text)
        if (matcher.find()) {
            return matcher.group(2)
        }
    } catch (e: Throwable) {
        MiscUtils.logError(e)
    }
    return "?"
}

/**
 * Returns null only when the file doesn't exist; lines are joined with their line breaks removed,
 * and an IOException during the read returns the text read so far.
 */
fun readFileText(rootDir: String, relativePath: String): String? {
    val result = StringBuilder()
    var reader: BufferedReader? = null
    try {
        val file = File(rootDir, relativePath)
        if (!file.exists()) {
            return null
        }

        reader = BufferedReader(InputStreamReader(FileInputStream(file), "UTF-8"))
        var line: String?
        while ((reader.readLine().also { line = it }) != null) {
            result.append(line)
        }
    } catch (e: IOException) {
    } finally {
        try {
            reader?.close()
        } catch (e: Throwable) {
        }
    }
    return result.toString()
}

fun getStorageValue(key: String, default: String?): String? = PreferenceHelper.prefs.getString(key, default)

fun <T> safeGet(list: List<T>?, index: Int): T? = CollectionUtils.safeGet(list, index)

/**
 * A missing index or a non-object entry gives null instead of throwing.
 */
fun optJSONObject(array: JSONArray, index: Int): JSONObject? = array.optJSONObject(index)

fun optJSONArray(obj: JSONObject, key: String): JSONArray? = obj.optJSONArray(key)

/**
 * null when key is absent.
 */
fun optString(obj: JSONObject, key: String): String? = if (obj.has(key)) obj.optString(key) else null

@JvmStatic
fun formatDate(millis: Long, pattern: String): String = WidgetHelper.formatDate(millis, pattern)

@JvmStatic
fun getCalendar(millis: Long): Calendar = DensityUtils.toCalendar(millis)

/**
 * Night runs from 18:00 to 6:00.
 */
@JvmStatic
fun isNight(): Boolean = !WidgetHelper.isDaytime()
}
