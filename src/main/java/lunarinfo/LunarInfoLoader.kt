package lunarinfo

import api.WeatherService
import app.common.WidgetHelper
import app.event.AppEventBus
import app.network.ApiResponseHandler
import app.rx.MainScheduler
import app.rx.SchedulerProvider
import com.dordenia.common.http.exception.BaseHttpException
import com.dordenia.common.http.exception.HttpExceptionType
import com.zalnevan.weather.home.module.forty.LunarInfoRequestComplete
import com.zalnevan.weather.module.lunar.objects.LunarRequestResult
import java.util.concurrent.ConcurrentHashMap

/**
 * The almanac (lunar info) of days, asked from the weather server and kept in memory by day.
 */
object LunarInfoLoader {

    /** The number of days one request asks for, from the asked day on (the forty-day calendar). */
    private const val REQUEST_DAYS = 45

    private val lunarInfos = ConcurrentHashMap<Long, LunarRequestResult.LunarInfo>()

    interface LunarInfoListener {
        /** errorCode 0 on success; info is that of the asked day, or null. */
        fun getLunarInfoComplete(errorCode: Int, info: LunarRequestResult.LunarInfo?)
    }

    interface LunarCallback {
        fun onResult(success: Boolean)
    }

    private fun dayStart(time: Long): Long = WidgetHelper.startOfDay(time).timeInMillis

    /** The day's info already loaded, or null. */
    fun loadLunarInfo(time: Long): LunarRequestResult.LunarInfo? = lunarInfos[dayStart(time)]

    fun getLunarInfo(time: Long): LunarRequestResult.LunarInfo? = loadLunarInfo(time)

    fun requestLunarInfo(time: Long, listener: LunarInfoListener?) {
        request(time) { success -> listener?.getLunarInfoComplete(if (success) 0 else -1, loadLunarInfo(time)) }
    }

    fun requestLunarInfo(time: Long, callback: LunarCallback?) {
        request(time) { success -> callback?.onResult(success) }
    }

    private fun request(time: Long, done: (Boolean) -> Unit) {
        val params = linkedMapOf("start_time" to dayStart(time).toString(), "days" to REQUEST_DAYS.toString())
        WeatherService.Factory.create().requestLunarInfo(params)
            .subscribeOn(SchedulerProvider.io)
            .observeOn(MainScheduler.get())
            .subscribe(object : ApiResponseHandler<LunarRequestResult>() {
                override fun onSuccess(t: LunarRequestResult) {
                    t.lunarInfos?.forEach { lunarInfos[dayStart(it.timestamp)] = it }
                    AppEventBus.post(LunarInfoRequestComplete())
                    done(true)
                }

                override fun onFailure(e: BaseHttpException, type: HttpExceptionType) {
                    done(false)
                }
            })
    }
}
