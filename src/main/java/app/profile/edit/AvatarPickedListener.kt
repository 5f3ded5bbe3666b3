/*
 * Uploads the image file picked for the avatar as a multipart "avatar" part for the account id
 * stored in preferences. Both outcomes reach an AvatarUploadResultCallback built with deletion
 * enabled, so the picked file is removed after either success or failure. The call is subscribed
 * on the IO scheduler and observed on the main thread.
 */
package app.profile.edit

import com.zalnevan.uc.helper.JBUserCenterPLHelper
import com.zalnevan.uc.profile.JBUserCenterProfileActivity
import com.dordenia.common.http.exception.BaseHttpException
import com.dordenia.common.http.exception.HttpExceptionType
import java.io.File
import app.preference.PreferenceHelper
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.rx.SchedulerProvider
import app.rx.MainScheduler
import usercenter.AvatarUploadObserver
import usercenter.UserCenterApi

class AvatarPickedListener(val activity: JBUserCenterProfileActivity) : JBUserCenterPLHelper.OnImageResultListener {
    override fun onImageResult(file: File?) {
        // A null or missing file ends here with a failure toast and never reaches the callback, so
        // nothing is deleted.
        if (file == null || !file.exists()) {
            com.bumptech.glide.ToastUtils.show("更换头像失败")
            return
        }
        val viewModel = activity.viewModel
        val accountId = PreferenceHelper.getString("jb_user_center_current_account_id", null)
        val avatarResultCallback = AvatarUploadResultCallback(viewModel, true, file)
        val type = HttpExceptionType.EX_INTERNAL_TYPE
        if (!accountId.isNullOrEmpty() && file.exists()) {
            val subscriber = AvatarUploadObserver(accountId, avatarResultCallback)
            try {
                val body = file.asRequestBody(MediaType.Companion.b("multipart/form-data"))
                val part = MultipartBody.Part.createFormData("avatar", file.name, body)
                UserCenterApi.service().upload(accountId, part)
                    .subscribeOn(SchedulerProvider.IO)
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(subscriber)
            } catch (e: Throwable) {
                // Anything thrown while building the part or subscribing goes to the same callback
                // with code -1, so the file is still cleaned up.
                avatarResultCallback.onError(BaseHttpException(-1, e.message, 12), type)
            }
        } else {
            // A null or empty account id also takes the error path and deletes the file.
            avatarResultCallback.onError(BaseHttpException(-1, "argument invalid", 12), type)
        }
    }
}
