package api

import app.network.ServiceLocator
import com.zalnevan.weather.advertise.config.objects.AdvertiseResult
import com.zalnevan.weather.module.config.objects.AppConfigResult
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The app-config calls of the server. */
interface ApiService {

    /** Which ad slots are on, and their providers. */
    @FormUrlEncoded
    @POST("api/advertise/config")
    fun requestAdvertiseConfig(@FieldMap params: Map<String, String>): Observable<AdvertiseResult>

    /** The news channels, the voice pack, the home cards' switches and the intervals. */
    @FormUrlEncoded
    @POST("api/app/config")
    fun requestAppConfig(@FieldMap params: Map<String, String>): Observable<AppConfigResult>

    companion object {
        private val service: ApiService by lazy { ServiceLocator.createService(ApiService::class.java) }

        @JvmStatic
        fun getInstance(): ApiService = service
    }
}
