/*
 * Adds an Authorization header to Retrofit calls whose method carries AccountTokenRequired. It
 * finds the account id in the form body or query string under the annotation's key and reads that
 * account's token from AccountTokenStore. A valid access token is attached directly. If only the
 * refresh token is valid, it refreshes under a global lock, saves the result and attaches it. In
 * every annotated case the account-id query parameter is stripped, and without a usable token the
 * request goes out with no header.
 */
package app.token

import app.annotation.AccountTokenRequired
import app.logger.Logger
import app.network.ServiceLocator
import app.util.AppUtils
import com.dordenia.common.http.token.objects.AccountToken
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Invocation

class AccountTokenInterceptor : Interceptor {

    companion object {
        private const val TAG = "AccountTokenInterceptor"
        /**
         * Held in the companion object, so one lock serves all instances and all accounts, and
         * only one refresh runs at a time.
         */
        private val LOCK = Any()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        // Retrofit tags each request it builds with its Invocation. Requests without that tag, or
        // without the annotation, pass through unchanged.
        val invocation = request.tag(Invocation::class.java)
        val checkHeader = invocation?.method()?.annotations
            ?.filterIsInstance<AccountTokenRequired>()
            ?.firstOrNull()
        if (checkHeader == null) {
            return chain.proceed(request)
        }

        val accountIdKey = checkHeader.accountIdKey
        var accountId: String? = null
        val requestBody = request.body
        // Only form bodies are searched, and the first field named accountIdKey wins, even if
        // empty. An empty value skips the query lookup and later yields no token.
        if (requestBody is FormBody) {
            for (index in 0 until requestBody.size) {
                if (requestBody.name(index) == accountIdKey) {
                    accountId = requestBody.value(index)
                    break
                }
            }
        }
        // 表单中没有找到时再从 query 参数中查找
        if (accountId == null) {
            // Unlike the form lookup, a query value counts only when its first value is non-empty.
            // For example, with key uid, ?uid=&uid=7 yields no id.
            for (name in request.url.queryParameterNames) {
                if (name.isNotEmpty() && name == accountIdKey) {
                    val params = request.url.queryParameterValues(name)
                    if (params.isNotEmpty() && !params[0].isNullOrEmpty()) {
                        accountId = params[0]
                        break
                    }
                }
            }
        }

        // getToken returns null for a missing or empty id. The log line masks the token itself.
        var accountToken: AccountToken? = AccountTokenStore.getToken(accountId)
        if (AppUtils.logEnabled) {
            Logger.debugWithTag(
                tag = TAG,
                msg = "accountId=$accountId, accountToken=${if (accountToken != null) "***" else null}, req url=${request.url}"
            )
        }
        // Without an id or a stored token, the call is sent anonymously with the account-id query
        // parameter stripped.
        if (accountId.isNullOrEmpty() || accountToken == null) {
            val builder: HttpUrl.Builder = request.url.newBuilder()
            builder.removeAllQueryParameters(accountIdKey)
            val newRequest = request.newBuilder()
                .url(builder.build())
                .build()
            return chain.proceed(newRequest)
        }

        // 1. 优先选用缓存的 access token
        if (accountToken.isAccessTokenValid()) {
            val newRequest = attachToken(request, accountIdKey, accountToken)
            if (AppUtils.logEnabled) {
                Logger.debugWithTag(
                    tag = TAG,
                    msg = "token is valid, req url=${newRequest.url}"
                )
            }
            return chain.proceed(newRequest)
        }
        // 2. 如果缓存中的token均不可用，那么使用未登录状态发送请求
        if (!accountToken.isRefreshTokenValid()) {
            val builder: HttpUrl.Builder = request.url.newBuilder()
            builder.removeAllQueryParameters(accountIdKey)
            val newRequest: Request = request.newBuilder()
                .url(builder.build())
                .build()
            return chain.proceed(newRequest)
        }

        // 3. refresh token可用， 同步刷新token，
        Logger.errorWithTag(
            tag = TAG,
            msg = "start to sync request token: ${request.url}"
        )
        // Re-reads the store inside the lock. A thread that waited here then sees a token another
        // thread just refreshed and reuses it instead of refreshing again.
        accountToken = synchronized(LOCK) {
            val accountToken: AccountToken? = AccountTokenStore.getToken(accountId)
            if (accountToken == null) {
                return@synchronized null
            } else if (accountToken.isAccessTokenValid()) {
                return@synchronized accountToken
            }
            if (!accountToken.isRefreshTokenValid()) {
                return@synchronized null
            }
            // 如果refresh-token可用，那么刷新并缓存token
            val newAccountToken = refreshToken(accountToken)
            if (newAccountToken == null || !newAccountToken.isAccessTokenValid()) {
                return@synchronized null
            }
            // Only a refresh result with a valid access token reaches this save. saveToken itself
            // also rejects tokens whose refresh token is invalid.
            AccountTokenStore.saveToken(accountId, newAccountToken)
            newAccountToken
        }

        // 4. 如果刷新出的token可用，则携带token并发送请求
        if (accountToken != null && accountToken.isAccessTokenValid()) {
            val newRequest = attachToken(request, accountIdKey, accountToken)
            if (AppUtils.logEnabled) {
                Logger.errorWithTag(
                    tag = TAG,
                    msg = "refreshed token is valid, req url=${newRequest.url}"
                )
            }
            return chain.proceed(newRequest)
        }

        // 5. 刷新token不可用，使用未登录状态发送请求
        val builder: HttpUrl.Builder = request.url.newBuilder()
        builder.removeAllQueryParameters(accountIdKey)

        val newRequest = request.newBuilder()
            .url(builder.build())
            .build()
        return chain.proceed(newRequest)
    }

    /**
     * Removes the account id from the query and sets, rather than appends, the Authorization
     * header.
     */
    private fun attachToken(
        request: Request, accountIdKey: String, accountToken: AccountToken
    ): Request {
        val builder: HttpUrl.Builder = request.url.newBuilder()
        builder.removeAllQueryParameters(accountIdKey)

        return request.newBuilder()
            .url(builder.build())
            .header("Authorization", AccountTokenStore.buildAuthHeader(accountToken))
            .build()
    }

    /**
     * Any exception, including network errors from the blocking execute(), yields null, so a
     * failed refresh falls back to an anonymous request.
     */
    private fun refreshToken(accountToken: AccountToken): AccountToken? {
        return try {
            val authHeader = AccountTokenStore.buildAuthHeader(accountToken)
            // Creates TokenApi once, using a check before and inside a lock on the holder.
            // INSTANCE is volatile, so other threads see the published instance.
            val tokenApi = TokenApi.SingletonHolder.INSTANCE ?: synchronized(TokenApi.SingletonHolder) {
                TokenApi.SingletonHolder.INSTANCE
                    ?: ServiceLocator.services.create(TokenApi::class.java).also {
                        TokenApi.SingletonHolder.INSTANCE = it
                    }
            }
            // Runs synchronously while LOCK is held, so other requests reaching the refresh step
            // wait for it to finish.
            val response = tokenApi.refreshToken(authHeader)?.execute()
            response?.body()
        } catch (e: Throwable) {
            null
        }
    }
}
