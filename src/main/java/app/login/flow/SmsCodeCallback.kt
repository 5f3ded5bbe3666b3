/*
 * Receives the SMS verification code result and posts it to smsCodeResult. On success it posts the
 * returned code and on failure it posts null, so null marks a failed request.
 */
package app.login.flow

import app.http.ApiCallback
import app.logger.Logger
import com.zalnevan.uc.login.JBUserCenterLoginViewModel
import com.zalnevan.uc.objects.JBUserSmsCodeResult
import com.dordenia.common.http.exception.BaseHttpException
import com.dordenia.common.http.exception.HttpExceptionType

class SmsCodeCallback(
    private val viewModel: JBUserCenterLoginViewModel
) : ApiCallback {

    override fun onError(error: BaseHttpException, exceptionType: HttpExceptionType?) {
        // Both outcomes log under the same tag; the failure line carries the error's code,
        // message, response code and response message.
        Logger.errorWithTag("requestVerifySmsCode", String.format("failed: %s: %s, %s: %s", error.code, error.message, error.responseCode, error.responseMessage))
        viewModel.smsCodeResult.postValue(null)
    }

    override fun onSuccess(result: Any?) {
        // The cast throws on a null or differently typed result, so nothing is posted.
        val sms: JBUserSmsCodeResult = result as JBUserSmsCodeResult
        Logger.errorWithTag("requestVerifySmsCode", "success")
        viewModel.smsCodeResult.postValue(sms.code)
    }
}
