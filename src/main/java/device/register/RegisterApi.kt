/*
 * Declares a form-encoded POST that sends the given fields and emits the response body as a
 * String. The holder keeps one shared instance, which OaidManager fills lazily.
 */
package device.register

import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RegisterApi {
    @FormUrlEncoded
    @POST("http://service.example/api/active/register")
    fun registerDevice(
        @FieldMap params: Map<String, String>
    ): Observable<String>

    object RegisterApiHolder {
        @Volatile
        var instance: RegisterApi? = null
    }
}
