/*
 * Manages the menu city list, the current account session and the widget skin settings, and
 * gathers many standalone helpers for coroutine state, reactive request counting, okhttp task
 * logging, hashing, encoding and byte and number arithmetic, most of them as static companion
 * functions. The instance methods keep four things in step: the menu-city table in AppDatabase,
 * the in-memory CityManager list and selection, the home widget, and the AppEventBus. addCity and
 * deleteCity write the database and rewrite sort indexes through saveCityOrder. They then move the
 * selection with selectCity, retarget the widget when no location city is stored, and post
 * EventCityChanged. The companion fields i and j hold the widget skin alpha and colour that the
 * top-level properties above share. i stays -1 until getSkinAlphaPercent first reads preferences.
 * G, b0, O and H share one preference key that holds the current account id.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bumptech.glide

import app.account.cache.AccountProfileCache
import ad.AdResponseListener
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Resources
import android.net.Uri
import android.os.Environment
import android.provider.CalendarContract
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.event.AppEventBus
import city.CityManager
import com.baidu.mobads.sdk.api.NativeResponse
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.event.EventCityChanged
import com.zalnevan.weather.home.module.forty.objects.DrawDayItem
import com.dordenia.common.http.exception.BaseHttpException
import com.dordenia.common.http.exception.HttpExceptionType
import com.dordenia.common.profile.objects.AccountProfile
import com.dordenia.common.utils.PackageUtils
import com.dordenia.database.core.model.DBChinaCity
import com.dordenia.database.core.model.DBMenuCity
import com.dordenia.database.core.room.AppDatabase
import app.common.WidgetHelper
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletedWithCancellation
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import app.preference.PreferenceHelper
import app.logger.Logger
import resources.ResourceUtils
import io.reactivex.plugins.RxJavaPlugins
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner
import app.token.AccountTokenStore
import app.util.AppUtils
import com.zalnevan.weather.module.weather.resource.WeatherIconMapper
import widget.WidgetUtils

import java.io.ByteArrayOutputStream
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Calendar
import java.util.Enumeration
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.GZIPOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * The widget skin's alpha and colour caches and look-ups (e_2.i, e_2.j, e_2.getSkinAlpha(),
 * e_2.getSkinBackgroundResId()) under the names AppWidgetConfigure uses.
 */
var animatedWidgetSkinAlphaValue: Int
    get() = e_2.i
    set(value) { e_2.i = value }
var animatedWidgetSkinColor: String?
    get() = e_2.j
    set(value) { e_2.j = value }
fun getChooseAlphaValue(): Int = e_2.getSkinAlpha()
fun getChooseBackgroundResId(color: String?): Int = e_2.getSkinBackgroundResId(color)

@Suppress("ConstantLocale", "SpellCheckingInspection", "unused", "NOTHING_TO_INLINE")
class e_2 : NativeResponse.AdInteractionListener, AdResponseListener {

    override fun getAdStyle(): Int {
        return 0
    }

    override fun onADExposed() {

    }

    override fun onAdUnionClick() {

    }

    override fun onAdLoaded() {

    }

    override fun onAdClick() {

    }

    override fun onADStatusChanged() {
    }

    override fun onADExposureFailed(i: Int) {
    }

    // Reloads CityManager and then moves CityManager.selectedIndex. With an id it jumps to the
    // first city whose cityId matches, and leaves the index as it was when none matches. With null
    // it only clamps the current index into the list.
    fun selectCity(cityId: String?) {
        CityManager.load()

        if (cityId != null) {
            for (i in CityManager.cityList.indices) {
                if (cityId == CityManager.cityList[i].cityId) {
                    CityManager.selectedIndex = i
                    break
                }
            }
        } else {
            // The upper bound is checked first so that an empty list ends at 0: with size 0 the
            // index becomes -1 and the next check lifts it to 0. With 3 cities and index 5 it
            // becomes 2.
            if (CityManager.selectedIndex >= CityManager.cityList.size) {
                CityManager.selectedIndex = CityManager.cityList.size - 1
            }
            if (CityManager.selectedIndex < 0) {
                CityManager.selectedIndex = 0
            }
        }
    }

    // Rewrites sortIndex for every city except the one whose cityId equals the given id, then
    // writes them all in one updateAll. Null or empty input returns without touching the database,
    // and a database error is logged rather than thrown.
    fun saveCityOrder(dbCities: List<DBMenuCity>?, cityId: String?) {
        if (dbCities.isNullOrEmpty()) {
            return
        }

        val reindexCities = ArrayList<DBMenuCity>()
        var index = 1
        for (city in dbCities) {
            if (city.cityId != cityId) {
                // The counter also advances past a location city, so the order [location, A, B] is
                // stored as 0, 2, 3. Only the relative order of the other cities is kept, and a
                // location city always sorts first at 0.
                city.sortIndex = if (city.isLocation) 0 else index
                reindexCities.add(city)
                index++
            }
        }

        // When every city was skipped, for example in a one-city list holding the excluded id, no
        // update is issued.
        if (reindexCities.isNotEmpty()) {
            try {
                AppDatabase.getInstance().menuCityDao.updateAll(reindexCities)
            } catch (t: Throwable) {
                Logger.errorWithTag("Utils.runSafety", t)
            }
        }
    }

    // Adds a DBChinaCity to the menu list unless CityManager already holds a city with the same
    // cityId. In both cases the widget, the selection and the change event are then updated for
    // that city. Null input returns at once.
    fun addCity(newDBCity: DBChinaCity?) {
        if (newDBCity == null) {
            return
        }

        var modelCity: DBMenuCity? = null
        val newDBCityId = newDBCity.cityId
        // A city with a null id never matches, so it is always treated as new.
        if (newDBCityId != null) {
            for (i in CityManager.cityList.indices) {
                if (newDBCityId == CityManager.cityList[i].cityId) {
                    modelCity = CityManager.cityList[i]
                    break
                }
            }
        }

        // Only a city missing from CityManager is inserted and reordered; an existing one keeps
        // its stored position.
        if (modelCity == null) {
            modelCity = DBMenuCity(
                newDBCity.cityId,
                newDBCity.name,
                newDBCity.latitude,
                newDBCity.longitude,
                newDBCity.leader,
                newDBCity.province,
                null,
                0,
                false,
                1
            )
            // update db
            try {
                AppDatabase.getInstance().menuCityDao.insert(modelCity)
            } catch (t: Throwable) {
                Logger.errorWithTag("Utils.runSafety", t)
            }

            // The cities are copied into a new local list, so inserting at index 0 or 1 leaves
            // CityManager's own list order as it was. saveCityOrder still sets sortIndex on the
            // shared city objects.
            val reorderCities = ArrayList<DBMenuCity>()
            reorderCities.addAll(CityManager.getAllCities())
            if (reorderCities.isNotEmpty()) {
                // a location city stays in front
                val firstCity = reorderCities.firstOrNull()
                // The new city goes right after a location city, otherwise to the front.
                // saveCityOrder then rewrites every sortIndex from this order.
                if (firstCity != null && firstCity.isLocation) {
                    reorderCities.add(1, modelCity)
                } else {
                    reorderCities.add(0, modelCity)
                }
                // update dbCities
                saveCityOrder(reorderCities, null)
            }
        }

        // update widget
        val homeLocationCity = try {
            AppDatabase.getInstance().menuCityDao.queryLocationCity()
        } catch (t: Throwable) {
            Logger.errorWithTag("Utils.runSafety", t)
            null
        }
        // Null here means either that no location city is stored or that the query failed. In both
        // cases the widget is switched to this city and refreshed if pinned.
        if (homeLocationCity == null) {
            WidgetHelper.removeCity(modelCity)
            WidgetUtils.saveCity(modelCity)
            WidgetUtils.updateIfPinned(AppUtils.application.applicationContext, true)
        }

        // Selection moves to the added or matched city before listeners get EventCityChanged with
        // type 1; deleteCity posts type 3 instead.
        selectCity(modelCity.cityId)
        postCityChanged(1)
    }

    fun postCityChanged(type: Int) {
        AppEventBus.post(EventCityChanged(type))
    }

    // Deletes the row, re-indexes the remaining cities without the deleted id, selects the default
    // city, retargets the widget when no location city exists and posts type 3. An empty cityId
    // returns before any change.
    fun deleteCity(deletedCity: DBMenuCity) {
        val deletedCityId = deletedCity.cityId
        if (deletedCityId.isEmpty()) {
            return
        }

        // delete city
        if (deletedCityId.isNotEmpty()) {
            try {
                // saveCityOrder below is given the deleted id, so the city is not written back
                // even if CityManager still lists it.
                AppDatabase.getInstance().menuCityDao.deleteMenuCity(deletedCityId)
            } catch (t: Throwable) {
                Logger.errorWithTag("Utils.runSafety", t)
            }
        }

        // re-index
        saveCityOrder(CityManager.getAllCities(), deletedCityId)

        // If getDefaultCity returns null, selectCity gets null and only clamps the current index
        // into the shortened list.
        val defaultShow = CityManager.getDefaultCity()?.cityId
        selectCity(defaultShow)

        // update widget & notification
        val locationCity = try {
            AppDatabase.getInstance().menuCityDao.queryLocationCity()
        } catch (t: Throwable) {
            Logger.errorWithTag("Utils.runSafety", t)
            null
        }

        if (locationCity == null) {
            // Without a location city the widget follows the first city in CityManager.cityList,
            // which is null when the list is empty.
            val customFirstCity = CityManager.cityList.firstOrNull()
            WidgetHelper.removeCity(customFirstCity)

            WidgetUtils.saveCity(customFirstCity)
            WidgetUtils.updateIfPinned(AppUtils.application.applicationContext, true)
        }

        // notify event
        postCityChanged(3)
    }

    companion object {

        @JvmField
        var e: IntArray? = null

        @JvmField
        var f: Method? = null

        /**
         * Cached widget skin alpha percentage, where -1 means not yet read. getSkinAlphaPercent
         * loads it from preferences on first use, and a value set through
         * animatedWidgetSkinAlphaValue skips that read.
         */
        @JvmField
        var i: Int = -1

        /**
         * Widget skin colour name shared through animatedWidgetSkinColor; getSkinBackgroundResId
         * maps it to a background drawable.
         */
        @JvmField
        var j: String? = null

        @JvmField
        val a = e_2()

        @JvmField
        val b_3 = e_2()

        @JvmField
        internal val c = Symbol("REMOVED_TASK")

        @JvmField
        internal val d = Symbol("CLOSED_EMPTY")

        /**
         * Lowercase hex digits, indexed by nibble value in byteToHex.
         */
        @JvmField
        val g = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

        @JvmField
        val h = e_2()

        /**
         * Example: 'a' and 'A' are unequal with ignoreCase false, but equal with true because both
         * uppercase to 'A'.
         */
        @JvmStatic
        fun charEquals(a: Char, b: Char, ignoreCase: Boolean): Boolean {
            if (a == b) {
                return true
            }
            if (!ignoreCase) {
                return false
            }

            // If characters don't match but case may be ignored,
            // try converting both characters to uppercase.
            // If the results match, then the comparison scan should
            // continue.
            val uppA = a.uppercaseChar()
            val uppB = b.uppercaseChar()
            if (uppA == uppB) {
                return true
            }

            // Unfortunately, conversion to uppercase does not work properly
            // for the Georgian alphabet, which has strange rules about case
            // conversion.  So we need to make one last check before
            // exiting.
            return uppA.lowercaseChar() == uppB.lowercaseChar()
        }

        @JvmStatic
        fun formatDuration(ns: Long): String {
            // Values are rounded half away from zero into the coarsest unit that fits. The
            // cut-offs at 999500 and 999500000 move amounts that would round up to 1000 into the
            // next unit. Example: 1234567 ns gives (1234567 + 500000) / 1000000 = 1 ms, and 999600
            // ns also shows as 1 ms rather than 1000 µs. -1500 ns gives (-1500 - 500) / 1000 = -2
            // µs.
            val value = when {
                ns <= -999500000 -> "${(ns - 500000000) / 1000000000} s "
                ns <= -999500 -> "${(ns - 500000) / 1000000} ms"
                ns <= 0 -> "${(ns - 500) / 1000} µs"
                ns < 999500 -> "${(ns + 500) / 1000} µs"
                ns < 999500000 -> "${(ns + 500000) / 1000000} ms"
                else -> "${(ns + 500000000) / 1000000000} s "
            }

            // The trailing space after s gives seconds the same two-character unit width as ms and
            // µs, and %6s then right-aligns the text in six columns, so 1 ms becomes '  1 ms'.
            return String.format("%6s", value)
        }

        @JvmStatic
        fun G(): String? {
            // Returns the current account id from default preferences, or null when none is
            // stored; b0 writes and clears the same key.
            return PreferenceHelper.defaultHelper.getString("jb_user_center_current_account_id", null)
        }

        @JvmStatic
        fun b0(accountId: String?) {
            // A null or empty id removes the key with a synchronous commit instead of storing an
            // empty string. Any exception from the editor is swallowed by runCatching.
            if (accountId.isNullOrEmpty()) {
                val holder = PreferenceHelper.defaultHelper.storage.holder
                runCatching {
                    val editor = holder.sharedPreferences.edit()
                    editor.remove("jb_user_center_current_account_id")
                    editor.commit()
                }.getOrNull()
            } else {
                PreferenceHelper.defaultHelper.putString("jb_user_center_current_account_id", accountId)
            }
        }

        @JvmStatic
        fun H(): AccountProfile? {
            // A profile is returned only while O() reports a valid session; otherwise the result
            // is null even if AccountProfileCache still holds an entry.
            if (!O()) {
                return null
            }
            return AccountProfileCache.getProfile(G())
        }

        @JvmStatic
        fun getHundredDpInPx(): Int {
            // Converts 100 dp using the system display metrics rather than a Context's, giving for
            // example 275 px at density 2.75.
            var value = 100f
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics).toInt()
        }

        // Last element of the progression from current towards target with the given step
        @JvmStatic
        fun getProgressionLastElement(current: Int, target: Int, step: Int): Int {
            // Works on residues made non-negative, because Kotlin % keeps the sign of the
            // dividend. Example: current 1, target 10, step 4 gives target mod 2, current mod 1
            // and diff 1, so the result is 9, the last of 1, 5, 9. With step -3, current 10 and
            // target 2, the diff is (1 - 2) mod 3 = 2 and the result is 4, the last of 10, 7, 4.
            var value = target
            if (step > 0) {
                // When current is already past target, the progression is empty and target is
                // returned unchanged; the same holds in the negative branch.
                if (current < target) {
                    val targetMod = target % step
                    val targetPos = if (targetMod < 0) targetMod + step else targetMod
                    val currentMod = current % step
                    val diff = (targetPos - (if (currentMod < 0) currentMod + step else currentMod)) % step
                    value -= if (diff < 0) diff + step else diff
                }
            } else {
                // This branch is entered only with step <= 0, so the check rejects exactly a zero
                // step.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                if (current > target) {
                    val negStep = -step
                    val currentMod = current % negStep
                    val currentPos = if (currentMod < 0) currentMod + negStep else currentMod
                    val targetMod = target % negStep
                    val diff = (currentPos - (if (targetMod < 0) targetMod + negStep else targetMod)) % negStep
                    value += if (diff < 0) diff + negStep else diff
                }
            }
            return value
        }

        @JvmStatic
        fun getHttpErrorMessage(e: BaseHttpException, type: HttpExceptionType?): String? {
            // Returns a fixed user-facing message for HTTP 429 under the standard type and for
            // each listed internal code. Every other code, every other type and a null type yield
            // null, which leaves the choice of text to the caller.
            if (type == HttpExceptionType.EX_STD_HTTP_TYPE) {
                if (e.code == 429) {
                    return "操作过于频繁，请稍后再试"
                }
            } else if (type == HttpExceptionType.EX_INTERNAL_TYPE) {
                when (e.code) {
                    10001 -> {
                        return "验证失败，请重新验证"
                    }
                    10002 -> {
                        return "短信验证码错误"
                    }
                    10003 -> {
                        return "手机号已被注册"
                    }
                    10005 -> {
                        return "账号或密码错误"
                    }
                    10006 -> {
                        return "微信登录已过期，请重新登录"
                    }
                    10007 -> {
                        return "该微信账号已被绑定"
                    }
                    10010 -> {
                        return "该昵称存在敏感词，请重新设置"
                    }
                    10011 -> {
                        return "该帐号登录设备数量达到上限"
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun getSkinAlphaPercent(): Int {
            // A negative value means not yet loaded. The stored preference, defaulting to 70, is
            // cached in i so that later calls skip the preference read.
            if (i < 0) {
                i = PreferenceHelper.defaultHelper.getInt("sp_widget_setting_skin_alpha_key", 70)
            }
            return i
        }

        @JvmStatic
        fun O(): Boolean {
            // A session counts as logged in when the current account id is non-empty and
            // AccountTokenStore holds a token for it that reports isValid().
            val userId = G()
            if (userId.isNullOrEmpty()) {
                return false
            }
            val token = AccountTokenStore.getToken(userId)
            return token != null && token.isValid()
        }

        @JvmStatic
        fun T(list: Any?, element: Any?): Any? {
            // Builds a one-or-many value without allocating a list for a single element. null plus
            // x returns x, an ArrayList gets x appended in place, and any other value is wrapped
            // with x into a new list of two. Callers must keep the returned value, since in the
            // first and last cases it replaces the previous one.
            if (list == null) {
                return element
            }
            if (list is ArrayList<*>) {
                @Suppress("UNCHECKED_CAST")
                (list as ArrayList<Any?>).add(element)
                return list
            }
            val result = ArrayList<Any?>(4)
            result.add(list)
            result.add(element)
            return result
        }

        @JvmStatic
        fun subtractProduced(requested: AtomicLong, produced: Long): Long {
            // Subtracts with CAS; an unbounded request stays unbounded.
            while (true) {
                // The loop retries whenever another thread changes the value between get and
                // compareAndSet. Example: requested 10 and produced 3 store and return 7. Produced
                // 12 reports an IllegalStateException through RxJavaPlugins.onError and stores 0.
                val value = requested.get()
                if (value == Long.MAX_VALUE) {
                    return Long.MAX_VALUE
                }
                var update = value - produced
                if (update < 0) {
                    RxJavaPlugins.onError(IllegalStateException("More produced than requested: $update"))
                    update = 0L
                }
                if (requested.compareAndSet(value, update)) {
                    return update
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> stateToResult(state: Any?): Result<T> {
            // Undoes resultToState for exceptional states: a CompletedExceptionally becomes a
            // failure carrying its cause. Any other state is cast unchecked to T and returned as a
            // success.
            return if (state is CompletedExceptionally) Result.failure(state.cause) else Result.success(state as T)
        }

        @JvmStatic
        fun removeFromParent(view: View) {
            // Does nothing when the view has no parent or when its parent is not a ViewGroup.
            val parent = view.parent
            if (parent != null && parent is ViewGroup) {
                parent.removeView(view)
            }
        }

        @JvmStatic
        internal fun <T> Y(self: DispatchedTask<T>, delegate: Continuation<T>, useMode: Boolean) {
            // Reads the task's state once, turns it into a Result and resumes the delegate with
            // it. With useMode the delegate must be a DispatchedContinuation or the cast throws.
            // Its inner continuation then runs with the context's thread-local elements installed,
            // and the finally block restores them even when resumeWith throws.
            val state = self.takeState()
            val exception = self.getExceptionalResult(state)
            val result: Result<T> =
                if (exception != null) Result.failure(exception) else Result.success(self.getSuccessfulResult<T>(state))
            if (useMode) {
                val dispatched = delegate as DispatchedContinuation<T>
                val context: CoroutineContext = dispatched.context
                val ctx: Any? = updateThreadContext(context, dispatched.countOrElement)
                try {
                    dispatched.continuation.resumeWith(result)
                } finally {
                    restoreThreadContext(context, ctx)
                }
            } else {
                delegate.resumeWith(result)
            }
        }

        // Reverses the byte order of the value
        @JvmStatic
        fun reverseBytes(value: Int): Int {
            // The infix operators evaluate left to right, so each term is masked before it is
            // shifted. Example: 0x12345678 becomes 0x78563412. Using ushr on the top byte stops a
            // negative input from spreading its sign bit.
            return value and 0xFF shl 24 or
                    (value and -0x1000000 ushr 24) or
                    (value and 0xFF0000 ushr 8) or
                    (value and 0xFF00 shl 8)
        }

        @JvmStatic
        fun getStringOrEmpty(respMap: Map<String, *>?, key: String): String {
            if (respMap == null) {
                return ""
            }
            // A missing key or a null value yields an empty string; a non-String value makes the
            // cast throw ClassCastException.
            val value = respMap[key] as String?
            return value ?: ""
        }

        @JvmStatic
        fun openSystemCalendar(context: Context) {
            // 查询系统日历
            val calendarUriBase = CalendarContract.CONTENT_URI
            // The URI is the calendar content URI with time and the current epoch milliseconds
            // appended, which opens a calendar view at the current moment.
            val calendarUrlBuilder: Uri.Builder = calendarUriBase.buildUpon()
            calendarUrlBuilder.appendPath("time")
            ContentUris.appendId(calendarUrlBuilder, System.currentTimeMillis())
            val intent: Intent = Intent(Intent.ACTION_VIEW).setData(calendarUrlBuilder.build())

            val pm: PackageManager? = context.packageManager
            val packageList: List<ResolveInfo>? =
                pm?.queryIntentActivities(intent, PackageManager.MATCH_ALL)

            // If no activity can handle the view intent, PackageUtils.launchApp is called with the
            // app's own package name instead.
            if (packageList.isNullOrEmpty() || intent.resolveActivity(context.packageManager) == null) {
                PackageUtils.launchApp(context, context.packageName)
            } else {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is not an
                // Activity, such as an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }

        @JvmStatic
        fun logTask(task: Task, queue: TaskQueue, message: String) {
            // The message is left-aligned and padded to 22 characters, so task names line up in
            // the log.
            TaskRunner.logger.fine("${queue.name} ${String.format("%-22s", message)}: ${task.name}")
        }

        @JvmStatic
        fun byteToHex(b: Byte): String {
            val array = CharArray(2)
            // shr still works for negative bytes, because the and 0xf mask drops the sign-extended
            // bits. Example: byte -1 (0xFF) gives indices 15 and 15, so the result is ff.
            array[0] = g[b.toInt() shr 4 and 0xf]
            array[1] = g[b.toInt() and 0xf]
            return String(array)
        }

        @JvmStatic
        fun resultToState(result: Result<*>, onCancellation: ((Throwable) -> Unit)?): Any? {
            // A success becomes its plain value, or a CompletedWithCancellation wrapping the value
            // and the callback when onCancellation is given. A failure becomes
            // CompletedExceptionally.
            val exception = result.exceptionOrNull()
            return if (exception == null) {
                val value = result.getOrNull()
                if (onCancellation != null) CompletedWithCancellation(value, onCancellation) else value
            } else {
                CompletedExceptionally(exception)
            }
        }

        @JvmStatic
        fun c(_uri: String?): String? {
            // Scans every segment separated by ';' that has the form result={...}, splits its body
            // on '&' and takes the trade_token value, stripping surrounding double quotes when
            // present. Example: a;result={x=1&trade_token="ab"} gives ab. A later matching segment
            // overwrites an earlier one. Null input, empty input or no token gives null.
            if (TextUtils.isEmpty(_uri)) {
                return null
            }
            var val1: String? = null
            val split = _uri!!.split(";".toRegex()).toTypedArray()
            for (j in split.indices) {
                // substring(8, length - 1) drops the eight-character result={ prefix and the
                // closing brace.
                if (split[j].startsWith("result={") && split[j].endsWith("}")) {
                    val split2 = split[j].substring(8, split[j].length - 1).split("&".toRegex())
                        .toTypedArray()
                    for (k in split2.indices) {
                        if (split2[k].startsWith("trade_token=\"") && split2[k].endsWith("\"")) {
                            // 13 is the length of trade_token= plus its opening quote; the
                            // unquoted form below skips only the 12 characters of trade_token=.
                            val1 = split2[k].substring(13, split2[k].length - 1)
                            break
                        } else if (split2[k].startsWith("trade_token=")) {
                            val1 = split2[k].substring(12)
                            break
                        }
                    }
                }
            }
            return val1
        }

        @JvmStatic
        fun addRequested(requested: AtomicLong, n: Long): Long {
            while (true) {
                // Returns the value before the addition, not the new one. Example: current 5 and n
                // 3 store 8 and return 5. A sum that overflows is stored as Long.MAX_VALUE by
                // addCap, and once the value is Long.MAX_VALUE it is never changed.
                val current = requested.get()
                if (current == Long.MAX_VALUE) {
                    return Long.MAX_VALUE
                }
                if (requested.compareAndSet(current, addCap(current, n))) {
                    return current
                }
            }
        }

        @JvmStatic
        fun addRequestedUnlessCancelled(requested: AtomicLong, n: Long): Long {
            while (true) {
                val current = requested.get()
                // Long.MIN_VALUE and Long.MAX_VALUE are left untouched and returned as they are.
                // Any other value behaves as in addRequested.
                if (current == Long.MIN_VALUE) {
                    return Long.MIN_VALUE
                }
                if (current == Long.MAX_VALUE) {
                    return Long.MAX_VALUE
                }
                if (requested.compareAndSet(current, addCap(current, n))) {
                    return current
                }
            }
        }

        // Pads the list with empty days; days inside the range get placeholder values
        @JvmStatic
        fun padEmptyDays(
            tmpCalendar: Calendar,
            padSize: Int,
            drawDays: MutableList<DrawDayItem>,
            startCalendar: Calendar,
            endCalendar: Calendar
        ) {
            // Each item gets its own copy of tmpCalendar, and tmpCalendar itself is advanced one
            // day per item, so after the call the caller's calendar sits padSize days later. Days
            // outside the range keep only isEmpty and calendar set.
            for (i in 0 until padSize) {
                val dayItem = DrawDayItem()
                dayItem.isEmpty = true
                dayItem.calendar = AppUtils.copyCalendar(tmpCalendar)

                val isDayWithinRange =
                    WidgetHelper.isSameDay(tmpCalendar, startCalendar) || WidgetHelper.isSameDay(tmpCalendar, endCalendar) ||
                            (tmpCalendar.after(startCalendar) && tmpCalendar.before(endCalendar))
                // Days in range show the icon that WeatherIconMapper returns for null weather, and
                // '-' for both temperatures.
                if (isDayWithinRange) {
                    dayItem.iconDrawable = ResourceUtils.getDrawable(
                        WeatherIconMapper.getWeatherIconRes(
                            null, isLive = false, showMoon = false
                        )
                    )
                    dayItem.drawHighTemp = "-"
                    dayItem.drawLowTemp = "-"
                }

                tmpCalendar.add(Calendar.DAY_OF_YEAR, 1)
                drawDays.add(dayItem)
            }
        }

        @JvmStatic
        fun u(context: Context, timeStamp: String?, nonce: String?): String? {
            val telManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val mcc = telManager.simOperator
            var ip: String? = null
            try {
                // Takes the first non-loopback IPv4 address found across all interfaces; a
                // SocketException leaves ip null.
                val networks = NetworkInterface.getNetworkInterfaces()
                var interfaces: NetworkInterface
                var inetAddresses: Enumeration<*>
                var inetAddress: InetAddress
                outside@ while (networks.hasMoreElements()) {
                    interfaces = networks.nextElement()
                    inetAddresses = interfaces.inetAddresses
                    while (inetAddresses.hasMoreElements()) {
                        inetAddress = inetAddresses.nextElement() as InetAddress
                        if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                            ip = inetAddress.hostAddress
                            break@outside
                        }
                    }
                }
            } catch (ex: SocketException) {
                // no address available
            }

            // A result is built only when AppUtils.toBooleanSafe(ip) is true. The parts are joined
            // with no separator in the order prefix, SIM operator, address, timestamp, nonce, and
            // a null part appears as the text null.
            if (AppUtils.toBooleanSafe(ip)) {
                return "accessCode" + mcc + ip + timeStamp + nonce
            }
            return null
        }

        @JvmStatic
        fun checkRadix(radix: Int): Int {
            // Accepts 2 through 36 inclusive, the radix range that Character.digit and
            // Integer.toString support.
            if (radix !in IntRange(2, 36)) {
                throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
            }
            return radix
        }

        @JvmStatic
        fun sha1Hex(plain: String?): String? {
            try {
                // Blank or null input returns null before any hashing, and an exception from the
                // digest or charset is swallowed and also yields null. A non-null result is 40
                // lowercase hex characters, two per digest byte.
                if (isBlank(plain)) {
                    return null
                }
                val md = MessageDigest.getInstance("SHA-1")
                md.update(plain!!.toByteArray(charset("UTF-8")))
                val digest = md.digest()
                val hex = StringBuilder()
                for (i in digest.indices) {
                    hex.append(String.format("%02x", digest[i]))
                }
                return hex.toString()
            } catch (_: Exception) {
            }
            return null
        }

        // Length prefix (little endian) followed by the gzip data, URL-safe Base64 encoded
        @JvmStatic
        fun gzipBase64(data: String): String {
            // The four-byte prefix holds data.length, the count of UTF-16 chars, in little-endian
            // order. Any exception yields an empty string.
            try {
                val len = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(data.length).array()
                val bos = ByteArrayOutputStream(data.length)
                val gzip = GZIPOutputStream(bos)
                gzip.write(data.toByteArray(charset("UTF-8")))

                // Closing the gzip stream writes its remaining compressed data and trailer into
                // bos; reading bos before this would give an incomplete stream.
                gzip.close()
                bos.close()

                val ret = ByteArray(bos.toByteArray().size + 4)
                System.arraycopy(len, 0, ret, 0, 4)
                System.arraycopy(bos.toByteArray(), 0, ret, 4, bos.toByteArray().size)
                return Base64.encodeToString(ret, Base64.URL_SAFE)
            } catch (ignore: Exception) {
            }

            return ""
        }

        @JvmStatic
        fun getSkinAlpha(): Int {
            // Maps the 0 to 100 percentage to a 0 to 255 alpha by truncation: the default 70 gives
            // 178.5, which becomes 178.
            return (getSkinAlphaPercent() * 255 / 100.0f).toInt()
        }

        @JvmStatic
        fun getSkinBackgroundResId(color: String?): Int {
            // null and any colour other than red, blue or green fall back to the black background.
            return when (color) {
                "red" -> R.drawable.appwidget_content_background_red
                "blue" -> R.drawable.appwidget_content_background_blue
                "green" -> R.drawable.appwidget_content_background_green
                else -> R.drawable.appwidget_content_background_black
            }
        }

        @JvmStatic
        fun N(value: Int): Boolean {
            // True only for 1 and 2.
            return value == 1 || value == 2
        }

        @JvmStatic
        fun isWhitespaceChar(ch: Char): Boolean {
            // Either test is enough, so a character such as the no-break space U+00A0, which
            // isSpaceChar accepts and isWhitespace rejects, also counts.
            return Character.isWhitespace(ch) || Character.isSpaceChar(ch)
        }

        // Multiplies, capping at Long.MAX_VALUE on overflow
        @JvmStatic
        fun multiplyCap(first: Long, second: Long): Long {
            // The division check runs only when either operand has bits above bit 30, since two
            // non-negative values below 2^31 cannot overflow a Long product. Example: 2^32 times
            // 2^32 wraps to 0, and 0 / 2^32 is not 2^32, so Long.MAX_VALUE is returned.
            val result = first * second
            if ((first or second) ushr 31 != 0L && result / first != second) {
                return Long.MAX_VALUE
            }
            return result
        }

        @JvmStatic
        fun permitsRequestBody(method: String): Boolean {
            // Only GET and HEAD are excluded, compared case-sensitively; every other method
            // string, including an unknown one, returns true.
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        fun dpToPx(context: Context, dpValue: Float): Int {
            // Adding 0.5 before truncation rounds positive values to the nearest pixel: 10 dp at
            // density 2.625 gives 26.25 + 0.5, so 26.
            return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
        }

        // Smallest power of two not below the value
        @JvmStatic
        fun roundUpToPowerOfTwo(value: Int): Int {
            // Subtracting 1 keeps exact powers of two unchanged. Example: 5 gives
            // numberOfLeadingZeros(4) = 29 and 1 shl 3 = 8. 8 gives numberOfLeadingZeros(7) = 29,
            // so also 8.
            return 1 shl (32 - Integer.numberOfLeadingZeros(value - 1))
        }

        @JvmStatic
        fun getRawType(type: Type): Class<*> {
            var current = type
            // Unwraps nested ParameterizedType layers until a Class is reached, so List<String>
            // yields List. Any other kind of Type throws IllegalArgumentException.
            while (current !is Class<*>) {
                if (current !is ParameterizedType) {
                    throw IllegalArgumentException("TODO")
                }
                current = current.rawType
            }
            return current
        }

        @JvmStatic
        fun isExternalStorageAvailable(): Boolean {
            val externalStorageState = Environment.getExternalStorageState()
            // The storage counts as available when mounted read-write or read-only; these two
            // strings are the values of Environment.MEDIA_MOUNTED and MEDIA_MOUNTED_READ_ONLY.
            return externalStorageState != null && externalStorageState.isNotEmpty() &&
                    (externalStorageState == "mounted" || externalStorageState == "mounted_ro") &&
                    Environment.getExternalStorageDirectory() != null
        }

        @JvmStatic
        fun g(type: Class<*>): Boolean {
            // True for primitive classes, String, the eight boxed wrappers and Void. Every other
            // class, arrays included, gives false.
            if (type.isPrimitive) {
                return true
            }
            if (type == String::class.java) {
                return true
            }
            if (type == Int::class.javaObjectType) {
                return true
            }
            if (type == Long::class.javaObjectType) {
                return true
            }
            if (type == Double::class.javaObjectType) {
                return true
            }
            if (type == Float::class.javaObjectType) {
                return true
            }
            if (type == Boolean::class.javaObjectType) {
                return true
            }
            if (type == Short::class.javaObjectType) {
                return true
            }
            if (type == Char::class.javaObjectType) {
                return true
            }
            if (type == Byte::class.javaObjectType) {
                return true
            }
            if (type == Void::class.java) {
                return true
            }
            return false
        }

        @JvmStatic
        fun isBlank(s: String?): Boolean {
            // null, an empty string and a string of only whitespace all count as blank; isNotBlank
            // is the negation.
            if (s != null) {
                val length = s.length
                if (length != 0) {
                    for (index in 0 until length) {
                        if (!Character.isWhitespace(s[index])) {
                            return false
                        }
                    }
                }
            }
            return true
        }

        @JvmStatic
        fun stringsEqual(first: String?, second: String?): Boolean {
            // Null-safe equality: two nulls are equal, and null never equals a string.
            if (first == null) {
                return second == null
            }
            return first == second
        }

        @JvmStatic
        fun parseHexDigit(ch: Char): Int {
            // Example: 'B' gives 'B' - 'A' + 10 = 11. Anything outside 0-9, a-f and A-F throws.
            return when (ch) {
                in '0'..'9' -> ch - '0'
                in 'a'..'f' -> ch - 'a' + 10
                in 'A'..'F' -> ch - 'A' + 10
                else -> throw IllegalArgumentException("Unexpected hex digit: $ch")
            }
        }

        @JvmStatic
        fun n(): Nothing {
            // Always throws, so its Nothing return type lets callers use it wherever any value is
            // expected.
            throw UnsupportedOperationException("Not supported for local property reference.")
        }

        // Adds, capping at Long.MAX_VALUE on overflow
        @JvmStatic
        fun addCap(first: Long, second: Long): Long {
            // Overflow is detected by the sum turning negative, which holds for non-negative
            // operands: Long.MAX_VALUE plus 1 wraps negative and is capped at Long.MAX_VALUE.
            val sum = first + second
            return if (sum < 0L) Long.MAX_VALUE else sum
        }

        @JvmStatic
        fun rangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
            // No bounds are checked here, so both ranges must lie inside their arrays or indexing
            // throws. A byteCount of 0 returns true.
            for (index in 0 until byteCount) {
                if (a[index + aOffset] != b[index + bOffset]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun isNotBlank(s: String?): Boolean {
            return !isBlank(s)
        }

        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // offset or byteCount is negative exactly when either one is. Testing size - offset <
            // byteCount avoids the overflow that offset + byteCount could cause. Example: size 10,
            // offset 4 and byteCount 7 leave 6 < 7, so it throws.
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        // Milliseconds to nanoseconds, capped at Long.MAX_VALUE
        @JvmStatic
        fun millisToNanos(millis: Long): Long {
            // 9223372036854 is Long.MAX_VALUE / 1000000 rounded down. Below it the product fits in
            // a Long, and from it upward the result is capped. Zero and negative millis give 0.
            return if (millis > 0L) {
                if (millis >= 9223372036854L) Long.MAX_VALUE else 1000000L * millis
            } else {
                0L
            }
        }
    }
}
