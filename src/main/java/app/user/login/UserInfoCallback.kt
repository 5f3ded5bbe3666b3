/*
 * Final login step: it saves the returned pass id and sets login state 1 before reporting success;
 * an HTTP failure reports false and writes nothing.
 */
package app.user.login

import app.api.ApiResponseHandler
import app.preference.PreferenceHelper
import com.zalnevan.weather.module.user.objects.UserInformationResult
import com.dordenia.common.http.exception.BaseHttpException
import com.dordenia.common.http.exception.HttpExceptionType

class UserInfoCallback(private val callback: LoginCallback?) : ApiResponseHandler() {

    override fun onSuccess(response: Any) {
        val result = response as UserInformationResult

        val pref = PreferenceHelper.Companion
        pref.putString("sp_key_user_center_pass_id", result.passId)
        pref.putInt("sp_key_user_center_login_state", 1)

        // Preferences are written before onResult(true), so listeners already see the stored pass
        // id.
        callback?.onResult(true)
    }

    override fun onFailure(ex: BaseHttpException, type: HttpExceptionType) {
        callback?.onResult(false)
    }

}
