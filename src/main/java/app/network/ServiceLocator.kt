package app.network

import app.preference.PreferenceHelper
import app.token.AccountTokenInterceptor
import app.util.AppUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zalnevan.dragonflyweather.R
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * The one OkHttp client and Retrofit of the app. Relative paths resolve against the base address
 * of the setting "server_base_url" (default: the string resource server_base_url). While the
 * setting is set, every request, absolute urls too, keeps its path but takes its scheme, host and
 * port.
 */
object ServiceLocator {

    const val BASE_URL_KEY = "server_base_url"

    /** The setting, or null when unset. Read on every request, so a change applies at once. */
    private fun configuredBaseUrl(): String? =
        PreferenceHelper.getString(BASE_URL_KEY, null)?.takeIf { it.isNotEmpty() }

    fun baseUrl(): String = configuredBaseUrl() ?: AppUtils.application.getString(R.string.server_base_url)

    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(Interceptor { chain ->
                val request = chain.request()
                val base = configuredBaseUrl()?.toHttpUrlOrNull()
                if (base == null) {
                    chain.proceed(request)
                } else {
                    val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
                    chain.proceed(request.newBuilder().url(url).build())
                }
            })
            .addInterceptor(AccountTokenInterceptor())
            .build()
    }

    val gson = Gson()

    val services: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(EnvelopeConverterFactory(gson))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    val retrofit: Retrofit
        get() = services

    fun <T> createService(service: Class<T>): T = services.create(service)

    fun <T> create(service: Class<T>): T = createService(service)

    /** Reads the {code, msg, data} envelope: data for code 0, else a ResponseCodeException. */
    private class EnvelopeConverterFactory(private val gson: Gson) : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type, annotations: Array<out Annotation>, retrofit: Retrofit,
        ): Converter<ResponseBody, *> = Converter<ResponseBody, Any> { body ->
            val envelope: JsonObject = body.use { JsonParser.parseReader(it.charStream()).asJsonObject }
            val code = envelope.get("code")?.takeIf { !it.isJsonNull }?.asInt ?: 0
            val msg = envelope.get("msg")?.takeIf { !it.isJsonNull }?.asString
            if (code != 0) {
                throw ApiResponseHandler.ResponseCodeException(code, msg)
            }
            val data: JsonElement = envelope.get("data")?.takeIf { !it.isJsonNull }
                ?: if (type == Any::class.java) JsonObject()
                else throw ApiResponseHandler.ResponseCodeException(-1, "no data")
            gson.fromJson<Any>(data, type)
        }
    }
}
