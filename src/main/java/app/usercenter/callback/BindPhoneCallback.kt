/*
 * Turns the bind-phone API result into a toast plus a Boolean on the view model's bindPhoneResult
 * LiveData. A response whose isSuccess is false and an HTTP failure both post false; only
 * isSuccess true posts true.
 */
package app.usercenter.callback

import app.api.ApiCallback
import com.bumptech.glide.e_2
import com.bumptech.glide.ToastUtils
import com.zalnevan.uc.objects.JBUserCommonResult
import com.zalnevan.uc.phone.JBUserCenterBindPhoneViewModel
import com.dordenia.common.http.exception.BaseHttpException
import com.dordenia.common.http.exception.HttpExceptionType

class BindPhoneCallback(private val viewModel: JBUserCenterBindPhoneViewModel) : ApiCallback {

    override fun onSuccess(response: Any) {
        val result = response as JBUserCommonResult
        if (result.isSuccess()) {
            // postValue lets the update come from a non-main thread; observers receive it on the
            // main thread.
            viewModel.bindPhoneResult.postValue(true)
            ToastUtils.show("手机号绑定成功")
        } else {
            viewModel.bindPhoneResult.postValue(false)
            ToastUtils.show("手机号绑定失败")
        }
    }

    override fun onFailure(ex: BaseHttpException, type: HttpExceptionType) {
        val errorMsg = e_2.getHttpErrorMessage(ex, type)
        // When e_2.getHttpErrorMessage gives null, a fixed text is logged instead.
        if (errorMsg != null) {
            ToastUtils.show(errorMsg)
        } else {
            ToastUtils.show("手机号绑定失败")
        }
        // False is posted after the toast in both branches.
        viewModel.bindPhoneResult.postValue(false)
    }

}
