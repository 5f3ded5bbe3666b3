package api

import app.network.ServiceLocator
import com.zalnevan.weather.module.cloud.objects.MinutelyRainfallResult
import com.zalnevan.weather.module.cloud.objects.SatelliteCloudResult
import com.zalnevan.weather.module.lunar.objects.LunarRequestResult
import com.zalnevan.weather.module.weather.objects.menu.MenuResponse
import com.zalnevan.weather.module.weather.objects.weather.WeatherObject
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The weather server's calls. Each answer is the "data" of a {code, msg, data} envelope.
 */
interface WeatherService {

    /** A city's whole weather; params city_id, city_type, location ("lon,lat"). */
    @FormUrlEncoded
    @POST("api/weather/continuous")
    fun loadContinuousWeather(@FieldMap params: Map<String, String>): Observable<WeatherObject>

    /** The drawer's short weather; param locations ("id,lon,lat,type" joined by "#"). */
    @FormUrlEncoded
    @POST("api/weather/menu")
    fun requestMenuWeather(@FieldMap params: Map<String, String>): Observable<MenuResponse>

    /** The rain of the next two hours, minute by minute; param location ("lon,lat"). */
    @FormUrlEncoded
    @POST("api/weather/minutely_rainfall")
    fun minutelyRainfall(@FieldMap params: Map<String, String>): Observable<MinutelyRainfallResult>

    /** The latest satellite cloud frames with their map bounds. */
    @FormUrlEncoded
    @POST("api/weather/satellite_cloud")
    fun satelliteCloud(@FieldMap params: Map<String, String>): Observable<SatelliteCloudResult>

    /** The almanac of some days; params start_time (ms), days. */
    @FormUrlEncoded
    @POST("api/lunar/info")
    fun requestLunarInfo(@FieldMap params: Map<String, String>): Observable<LunarRequestResult>

    object Factory {
        private val service: WeatherService by lazy { ServiceLocator.createService(WeatherService::class.java) }

        @JvmStatic
        fun create(): WeatherService = service
    }

    /** The spelling the satellite-cloud screen uses: Provider.invoke(). */
    object Provider {
        operator fun invoke(): WeatherService = Factory.create()
    }
}
