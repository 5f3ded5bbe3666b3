/*
 * Forwards the SMS code from the bind-phone request into smsCodeResult; on HTTP failure it posts
 * null, so observers must treat null as failure.
 */
package app.usercenter.callback

import app.api.ApiCallback
import com.zalnevan.uc.objects.JBUserSmsCodeResult
import com.zalnevan.uc.phone.JBUserCenterBindPhoneViewModel
import com.dordenia.common.http.exception.BaseHttpException
import com.dordenia.common.http.exception.HttpExceptionType

class BindPhoneSmsCallback(private val viewModel: JBUserCenterBindPhoneViewModel) : ApiCallback {

    override fun onSuccess(response: Any) {
        // The cast throws ClassCastException if the response is not a JBUserSmsCodeResult.
        val result = response as JBUserSmsCodeResult
        viewModel.smsCodeResult.postValue(result.smsCode)
    }

    override fun onFailure(ex: BaseHttpException, type: HttpExceptionType) {
        // 短信验证码发送失败
        viewModel.smsCodeResult.postValue(null)
    }

}
