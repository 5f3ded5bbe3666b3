/*
 * Starts code-based login. With a network and a non-empty code, it posts the code and chains
 * AccessTokenCallback and then UserInfoCallback. Otherwise it reports failure at once. Every
 * failure path reports false to ClearPassIdCallback.
 */
package app.user.login

import app.api.ApiService
import app.logger.Logger
import app.preference.PreferenceHelper
import app.rx.MainScheduler
import app.rx.SchedulerProvider
import app.util.AppUtils
import com.dordenia.common.utils.NetworkUtils

object LoginManager {

    class ClearPassIdCallback(passId: String?) : LoginCallback {

        /**
         * The stored pass id is removed when isSuccess is false.
         */
        override fun onResult(isSuccess: Boolean) {
            if (isSuccess) return
            val pref = PreferenceHelper.Companion
            pref.remove("sp_key_user_center_pass_id")
        }

    }

    fun login(loginCode: String?, passId: String?) {
        // Only a placeholder is logged, never the code itself.
        Logger.debug("applog", "loginCode=<hidden>")
        val callback = ClearPassIdCallback(passId)

        val applicationContext = AppUtils.application.applicationContext
        // Fails early without any request, and the false result still goes through
        // ClearPassIdCallback.
        if (!NetworkUtils.isNetworkAvailable(applicationContext) || loginCode.isNullOrEmpty()) {
            callback.onResult(false)
            return
        }
        ApiService.getInstance()
            .loginWithCode(linkedMapOf("code" to loginCode))
            .subscribeOn(SchedulerProvider.io)
            .observeOn(MainScheduler.mainThread())
            .subscribe(AccessTokenCallback(callback))
    }

}
