/*
 * Change-phone counterpart of BindPhoneCallback: it maps the API result to a toast and a Boolean
 * on changePhoneResult. Failure by flag or by HTTP error posts false; only isSuccess true posts
 * true.
 */
package app.usercenter.callback

import app.api.ApiCallback
import com.bumptech.glide.e_2
import com.bumptech.glide.ToastUtils
import com.zalnevan.uc.objects.JBUserCommonResult
import com.zalnevan.uc.phone.JBUserCenterChangePhoneViewModel
import com.dordenia.common.http.exception.BaseHttpException
import com.dordenia.common.http.exception.HttpExceptionType

class ChangePhoneCallback(private val viewModel: JBUserCenterChangePhoneViewModel) : ApiCallback {

    override fun onSuccess(response: Any) {
        // The response's isSuccess flag decides whether true or false is posted.
        val result = response as JBUserCommonResult
        // Failure returns early, so the success post and toast below are skipped.
        if (!result.isSuccess()) {
            ToastUtils.show("手机号修改失败")
            viewModel.changePhoneResult.postValue(false)
            return
        }
        viewModel.changePhoneResult.postValue(true)
        ToastUtils.show("手机号修改成功")
    }

    override fun onFailure(ex: BaseHttpException, type: HttpExceptionType) {
        // When e_2.getHttpErrorMessage gives null, a fixed text is logged instead.
        val errorMsg = e_2.getHttpErrorMessage(ex, type)
        if (errorMsg != null) {
            ToastUtils.show(errorMsg)
        } else {
            ToastUtils.show("手机号修改失败")
        }
        // Posted whichever message was shown, so observers always learn of an HTTP failure.
        viewModel.changePhoneResult.postValue(false)
    }

}
