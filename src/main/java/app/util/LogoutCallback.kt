/*
 * Shows a toast for the outcome of a logout request: one text on success and another on any HTTP
 * error. The result, the error and its type are otherwise unused.
 */
package app.util

import app.network.ApiCallback
import com.bumptech.glide.ToastUtils
import com.zalnevan.uc.objects.JBUserCommonResult
import com.dordenia.common.http.exception.BaseHttpException
import com.dordenia.common.http.exception.HttpExceptionType

class LogoutCallback : ApiCallback<JBUserCommonResult> {
    /**
     * Fixed at true, so both toasts always appear.
     */
    private val showToast = true

    override fun onSuccess(result: JBUserCommonResult) {
        if (showToast) {
            ToastUtils.show("退出登录成功")
        }
    }

    override fun onError(e: BaseHttpException, type: HttpExceptionType) {
        if (showToast) {
            ToastUtils.show("退出登录失败")
        }
    }
}
