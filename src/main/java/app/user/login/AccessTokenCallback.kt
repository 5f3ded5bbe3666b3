/*
 * Second step of code login: it reads the token response, saves the tokens to preferences, then
 * requests user information with the access token and passes that result to UserInfoCallback. The
 * LoginCallback hears false on an HTTP failure or a missing access token; otherwise
 * UserInfoCallback decides the outcome.
 */
package app.user.login

import app.api.ApiResponseHandler
import app.api.ApiService
import app.preference.PreferenceHelper
import app.rx.MainScheduler
import app.rx.SchedulerProvider
import com.zalnevan.weather.module.user.objects.AccessTokenResult
import com.dordenia.common.http.exception.BaseHttpException
import com.dordenia.common.http.exception.HttpExceptionType

class AccessTokenCallback(private val callback: LoginCallback?) : ApiResponseHandler() {

    override fun onSuccess(response: Any) {
        val result = response as AccessTokenResult
        val accessToken = result.accessToken
        val refreshToken = result.refreshToken
        val expireIn = result.expireIn
        // Tokens, expiry and save time are stored only when both tokens are non-empty, so a
        // partial response leaves earlier stored values in place.
        if (!accessToken.isNullOrEmpty() && !refreshToken.isNullOrEmpty()) {
            val pref = PreferenceHelper.Companion
            pref.putString("sp_key_user_center_access_token", accessToken)
            pref.putString("sp_key_user_center_refresh_token", refreshToken)
            pref.putInt("sp_key_user_center_access_token_expire_in", expireIn)
            pref.putLong("sp_key_user_center_save_token_time", System.currentTimeMillis())
        }

        val token = result.accessToken
        if (token.isNullOrEmpty()) {
            callback?.onResult(false)
            return
        }

        // The request runs on the io scheduler, and its callbacks arrive on the main thread.
        ApiService.getInstance()
            .getUserInformation("Bearer $token")
            .subscribeOn(SchedulerProvider.io)
            .observeOn(MainScheduler.mainThread())
            .subscribe(UserInfoCallback(callback))
    }

    override fun onFailure(ex: BaseHttpException, type: HttpExceptionType) {
        callback?.onResult(false)
    }

}
