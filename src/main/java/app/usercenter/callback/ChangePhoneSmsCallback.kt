/*
 * Same as the bind-phone SMS handler but for the change-phone view model: a successful response
 * posts its smsCode, and an HTTP failure posts null.
 */
package app.usercenter.callback

import app.api.ApiCallback
import com.zalnevan.uc.objects.JBUserSmsCodeResult
import com.zalnevan.uc.phone.JBUserCenterChangePhoneViewModel
import com.dordenia.common.http.exception.BaseHttpException
import com.dordenia.common.http.exception.HttpExceptionType

class ChangePhoneSmsCallback(private val viewModel: JBUserCenterChangePhoneViewModel) : ApiCallback {

    override fun onSuccess(response: Any) {
        // The cast throws ClassCastException if the response is another type.
        val result = response as JBUserSmsCodeResult
        viewModel.smsCodeResult.postValue(result.smsCode)
    }

    override fun onFailure(ex: BaseHttpException, type: HttpExceptionType) {
        // 短信验证码发送失败
        viewModel.smsCodeResult.postValue(null)
    }

}
