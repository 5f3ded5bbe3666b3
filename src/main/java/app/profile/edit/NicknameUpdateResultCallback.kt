/*
 * Turns a nickname update response into a toast and, only when the result reports success, posts a
 * value to the profile view model's result.
 */
package app.profile.edit

import com.zalnevan.uc.objects.JBUserCommonResult
import com.zalnevan.uc.profile.JBUserCenterProfileViewModel
import com.dordenia.common.http.exception.BaseHttpException
import com.dordenia.common.http.exception.HttpExceptionType
import callback.ApiCallback

class NicknameUpdateResultCallback(val viewModel: JBUserCenterProfileViewModel) : ApiCallback<JBUserCommonResult> {
    override fun onError(e: BaseHttpException, type: HttpExceptionType?) {
        val unknownError = com.bumptech.glide.e_2.getHttpErrorMessage(e, type)
        if (unknownError != null) {
            com.bumptech.glide.ToastUtils.show(unknownError)
        } else {
            com.bumptech.glide.ToastUtils.show("修改失败")
        }
    }

    override fun onSuccess(result: JBUserCommonResult) {
        // A response that arrives without an error can still report failure; it gets the generic
        // failure toast and leaves the view model untouched.
        if (!result.isSuccess()) {
            com.bumptech.glide.ToastUtils.show("修改失败")
            return
        }
        viewModel.result.postValue(com.bumptech.glide.e_2.H())
        com.bumptech.glide.ToastUtils.show("修改成功")
    }
}
