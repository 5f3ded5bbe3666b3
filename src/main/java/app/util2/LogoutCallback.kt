package app.util2

import app.network.ApiCallback
import com.bumptech.glide.g_2
import com.zalnevan.uc.objects.JBUserCommonResult
import com.dordenia.common.http.exception.BaseHttpException
import com.dordenia.common.http.exception.HttpExceptionType

class LogoutCallback : ApiCallback<JBUserCommonResult> {
    /**
     * Constant true, so both outcomes always pass their message on; the result and exception are
     * never inspected.
     */
    private val showToast = true

    override fun onSuccess(result: JBUserCommonResult) {
        if (showToast) {
            g_2.e("退出登录成功")
        }
    }

    override fun onError(e: BaseHttpException, type: HttpExceptionType) {
        if (showToast) {
            g_2.i("退出登录失败")
        }
    }
}
