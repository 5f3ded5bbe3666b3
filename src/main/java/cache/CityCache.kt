package cache

import app.common.WidgetHelper
import app.logger.Logger
import app.network.ApiResponseHandler
import app.network.ServiceLocator
import app.preference.PreferenceHelper
import app.rx.MainScheduler
import app.rx.SchedulerProvider
import com.dordenia.common.http.exception.BaseHttpException
import com.dordenia.common.http.exception.HttpExceptionType
import com.dordenia.database.core.model.DBMenuCity
import device.identity.DeviceIdManager
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The push city kept on the app's server: the city, the device's registered id and the morning and
 * evening push switches, so that the server pushes that city's weather at the chosen times.
 */
object CityCache {

    interface PushCityApi {
        /**
         * Params reg_id, city_id, city_name, location ("lon,lat"), push_am and push_pm ("1"/"0"),
         * am_time and pm_time ("HH:mm").
         */
        @FormUrlEncoded
        @POST("api/push/city")
        fun savePushCity(@FieldMap params: Map<String, String>): Observable<Any>
    }

    private val api: PushCityApi by lazy { ServiceLocator.createService(PushCityApi::class.java) }

    /** Sends the city again after a push-time switch changed. */
    @JvmStatic
    fun save(city: DBMenuCity?) = requestWithRegId(city)

    /** Sends the city with the registered device id and the push switches; no city, no request. */
    @JvmStatic
    fun requestWithRegId(city: DBMenuCity?) {
        if (city == null) return
        val params = LinkedHashMap<String, String>()
        params["reg_id"] = DeviceIdManager.getDeviceId() ?: ""
        params["city_id"] = city.cityId
        params["city_name"] = city.cityName ?: ""
        params["location"] = "${city.longitude ?: ""},${city.latitude ?: ""}"
        params["push_am"] = if (PreferenceHelper.getBoolean("sp_push_time_enable_am_key", true)) "1" else "0"
        params["push_pm"] = if (PreferenceHelper.getBoolean("sp_push_time_enable_pm_key", true)) "1" else "0"
        params["am_time"] = reminderTime("sp_reminder_time_am_key", "07:30")
        params["pm_time"] = reminderTime("sp_reminder_time_pm_key", "17:30")
        api.savePushCity(params)
            .subscribeOn(SchedulerProvider.io)
            .observeOn(MainScheduler.mainThread())
            .subscribe(object : ApiResponseHandler<Any>() {
                override fun onFailure(e: BaseHttpException, type: HttpExceptionType) {
                    Logger.debugWithTag("CityCache", "push city not saved: ${e.message}")
                }
            })
    }

    /** The stored reminder time as "HH:mm"; -1 (none picked yet) gives the default. */
    private fun reminderTime(key: String, default: String): String {
        val time = PreferenceHelper.getLong(key, -1L)
        return if (time == -1L) default else WidgetHelper.formatDate(time, "HH:mm")
    }
}
