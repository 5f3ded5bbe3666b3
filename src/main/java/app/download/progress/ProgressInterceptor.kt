/*
 * OkHttp interceptor that lets the request proceed unchanged, then rebuilds the response with its
 * body wrapped in ProgressResponseBody; a null body stays null.
 */
package app.download.progress

import okhttp3.Interceptor
import okhttp3.Response

class ProgressInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        val body = originalResponse.body
        val progressBody = if (body != null) ProgressResponseBody(body) else null
        return originalResponse.newBuilder().body(progressBody).build()
    }
}
