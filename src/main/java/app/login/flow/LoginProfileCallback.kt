/*
 * Receives the result of the profile request made during login and reports it to the view model's
 * loginResult as a success flag paired with an error message. On success it also hands the
 * profile, token and pending extras to AccountManager.onLogin.
 */
package app.login.flow

import android.os.Bundle
import app.account.AccountManager
import app.http.ApiCallback
import com.bumptech.glide.e_2
import com.zalnevan.uc.login.JBUserCenterLoginViewModel
import com.dordenia.common.http.exception.BaseHttpException
import com.dordenia.common.http.exception.HttpExceptionType
import com.dordenia.common.http.token.objects.AccountToken
import com.dordenia.common.profile.objects.AccountProfile

class LoginProfileCallback(
    private val viewModel: JBUserCenterLoginViewModel,
    private val token: AccountToken,
    private val pendingExtras: Bundle?
) : ApiCallback {

    override fun onError(error: BaseHttpException, exceptionType: HttpExceptionType?) {
        val message = e_2.getHttpErrorMessage(error, exceptionType)
        viewModel.loginResult.postValue(false to message)
    }

    override fun onSuccess(result: Any?) {
        // The cast throws if result is null or not an AccountProfile; in that case neither
        // loginResult nor AccountManager is updated.
        val profile = result as AccountProfile

        // The success flag is posted before AccountManager.onLogin runs.
        viewModel.loginResult.postValue(true to null)
        AccountManager.onLogin(profile, token, pendingExtras)
    }
}
