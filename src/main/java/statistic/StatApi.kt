package statistic

import app.network.ServiceLocator
import io.reactivex.Observable
import com.zalnevan.statistic.http.objects.RegisterDeviceResult
import com.zalnevan.statistic.http.objects.ReportStatEventResult
import com.dordenia.common.log.service.WKAutoLogCheckResult
import com.dordenia.common.log.service.WKAutoLogUploadStatus
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface StatApi {
    //上报埋点事件
    @FormUrlEncoded
    @POST("https://api.stats-host.example/api/event/report")
    fun reportEvent(@FieldMap params: Map<String, String>): Call<ReportStatEventResult>

    @POST("https://api.stats-host.example/api/logs/upload")
    fun uploadLogs(@Body body: RequestBody): Observable<WKAutoLogUploadStatus?>


    //注册设备
    @FormUrlEncoded
    @POST("https://api.stats-host.example/api/device/register")
    fun registerDevice(@FieldMap params: Map<String, String?>): Observable<RegisterDeviceResult?>


    //检查日志
    @FormUrlEncoded
    @POST("https://api.stats-host.example/api/logs/check")
    fun checkLogs(@FieldMap params: Map<String, String?>): Observable<WKAutoLogCheckResult?>

    object ApiHolder {
        // Volatile makes sure the instance set under the lock is fully visible to the
        // unsynchronized first read.
        @Volatile
        private var api: StatApi? = null

        fun getStatApi(): StatApi {
            // Double-checked, so createService runs at most once.
            return api ?: synchronized(this) {
                api ?: ServiceLocator.createService(StatApi::class.java).also { api = it }
            }
        }
    }
}
