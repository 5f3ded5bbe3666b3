/*
 * Keeps account tokens in a process-wide map backed by StorageUtils. A cache miss reads through to
 * storage, and saves and removals write through to it. Map access is synchronized on the object,
 * while storage calls run outside the lock. Each public method taking an account id ignores a null
 * or empty one.
 */
package app.token

import com.dordenia.common.http.token.objects.AccountToken
import com.dordenia.common.utils.StorageUtils

/**
 * A memory cache over StorageUtils, keyed by "common_access_token_" plus the account id.
 */
object AccountTokenStore {

    private val tokenCache = HashMap<String, AccountToken>()

    fun getToken(accountId: String?): AccountToken? {
        if (accountId.isNullOrEmpty()) {
            return null
        }

        val tokenKey = cacheKey(accountId)
        var token = synchronized(this) { tokenCache[tokenKey] }
        if (token == null) {
            // Only non-null reads are cached, so an absent token is read from StorageUtils on every
            // call.
            token = StorageUtils.readObject(tokenKey) as AccountToken?
            token?.let {
                synchronized(this) {
                    tokenCache[tokenKey] = it
                }
            }
        }
        return token
    }

    fun saveToken(accountId: String?, token: AccountToken?): Boolean {
        if (accountId.isNullOrEmpty()) return false
        // A token whose refresh token is no longer valid is neither cached nor written, and false
        // is returned.
        if (token == null || !token.isRefreshTokenValid()) return false

        val tokenKey = cacheKey(accountId)
        synchronized(this) {
            tokenCache[tokenKey] = token
        }
        StorageUtils.writeObject(tokenKey, token)
        return true
    }

    fun removeToken(accountId: String?) {
        if (accountId.isNullOrEmpty()) return

        val tokenKey = cacheKey(accountId)
        synchronized(this) { tokenCache.remove(tokenKey) }
        // Clears the cached entry, then writes null to storage under the same key.
        StorageUtils.writeObject(tokenKey, null)
    }

    fun buildAuthHeader(accountToken: AccountToken): String {
        // A null tokenType defaults to Bearer. For example, access token abc gives "Bearer abc".
        val tokenType = accountToken.tokenType ?: "Bearer"
        return "$tokenType ${accountToken.accessToken}"
    }

    private fun cacheKey(accountId: String): String {
        return "common_access_token_" + accountId
    }
}
