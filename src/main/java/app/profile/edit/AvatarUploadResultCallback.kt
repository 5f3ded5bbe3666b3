/*
 * Reports the outcome of an avatar upload with a toast. When deleteOnFinish is set, it removes the
 * uploaded file on both the error path and the success path.
 */
package app.profile.edit

import com.zalnevan.uc.objects.JBUserAvatarResult
import com.zalnevan.uc.profile.JBUserCenterProfileViewModel
import com.dordenia.common.http.exception.BaseHttpException
import com.dordenia.common.http.exception.HttpExceptionType
import java.io.File
import callback.ApiCallback

class AvatarUploadResultCallback(val viewModel: JBUserCenterProfileViewModel, val deleteOnFinish: Boolean, val file: File?) : ApiCallback<JBUserAvatarResult> {
    override fun onError(e: BaseHttpException, type: HttpExceptionType?) {
        if (deleteOnFinish) {
            file?.let { file ->
                runCatching {
                    // The && chain calls delete() only on an existing regular file, and
                    // runCatching swallows any exception, so a failed cleanup cannot stop the
                    // toast that follows.
                    file.exists() && file.isFile && file.delete()
                }
            }
        }
        // A non-null message from this lookup is shown as it is; null falls back to a generic
        // failure toast.
        val unknownError = com.bumptech.glide.e_2.getHttpErrorMessage(e, type)
        if (unknownError != null) {
            com.bumptech.glide.ToastUtils.show(unknownError)
        } else {
            com.bumptech.glide.ToastUtils.show("修改失败")
        }
    }

    override fun onSuccess(result: JBUserAvatarResult) {
        viewModel.result.postValue(com.bumptech.glide.e_2.H())

        if (deleteOnFinish) {
            file?.let { file ->
                runCatching {
                    file.exists() && file.isFile && file.delete()
                }
            }
        }

        com.bumptech.glide.ToastUtils.show("修改成功")
    }
}
