/*
 * Retrofit interface for the token refresh POST. It sends the Authorization header and returns an
 * AccountToken, and SingletonHolder caches the created instance.
 */
package app.token

import com.dordenia.common.http.token.objects.AccountToken
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST

interface TokenApi {
    @POST("https://user.service.example/api/v2/token/refresh")
    fun refreshToken(@Header("Authorization") Authorization: String): Call<AccountToken>?

    object SingletonHolder {
        @Volatile
        var INSTANCE: TokenApi? = null
    }
}
