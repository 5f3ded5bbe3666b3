package com.dordenia.common.http.token.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An account's OAuth-style token pair, as the login and the refresh call return it. Lifetimes are
 * in seconds from the moment the token was received (receivedAt); a lifetime of 0 or less never
 * runs out. Kept on disk by AccountTokenStore, so it is Serializable.
 */
class AccountToken(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("token_type") val tokenType: String? = null,
    @SerializedName("expires_in") val expiresIn: Long = 0,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("refresh_expires_in") val refreshExpiresIn: Long = 0,
    val receivedAt: Long = System.currentTimeMillis(),
) : Serializable {

    fun isAccessTokenValid(): Boolean = !accessToken.isNullOrEmpty() && notExpired(expiresIn)

    fun isRefreshTokenValid(): Boolean = !refreshToken.isNullOrEmpty() && notExpired(refreshExpiresIn)

    /** Usable for a request, now or after a refresh. */
    fun isValid(): Boolean = isAccessTokenValid() || isRefreshTokenValid()

    private fun notExpired(lifetimeSeconds: Long): Boolean =
        lifetimeSeconds <= 0 || System.currentTimeMillis() < receivedAt + lifetimeSeconds * 1000
}
