/*
 * Sends a nickname from the rename dialog to the user center service for the account id stored in
 * preferences. A valid request is subscribed on the IO scheduler and observed on the main thread.
 * Its observer is handed a NicknameUpdateResultCallback that reports the outcome, and invalid
 * input goes straight to that callback's error path.
 */
package app.profile.edit

import com.zalnevan.uc.profile.JBUserCenterModifyNameDialog
import com.zalnevan.uc.profile.JBUserCenterProfileActivity
import com.dordenia.common.http.exception.BaseHttpException
import com.dordenia.common.http.exception.HttpExceptionType
import java.util.LinkedHashMap
import app.preference.PreferenceHelper
import app.rx.SchedulerProvider
import app.rx.MainScheduler
import usercenter.NicknameUpdateObserver
import usercenter.UserCenterApi

class NicknameSubmitListener(val activity: JBUserCenterProfileActivity) : JBUserCenterModifyNameDialog.OnNameSubmitListener {
    override fun onNameSubmit(nickname: String?) {
        val viewModel = activity.viewModel
        val accountId = PreferenceHelper.getString("jb_user_center_current_account_id", null)
        val resultCallback = NicknameUpdateResultCallback(viewModel)
        // A null or empty nickname or account id is rejected without a network call; for example,
        // submitting "" shows an error toast.
        if (!accountId.isNullOrEmpty() && !nickname.isNullOrEmpty()) {
            val subscriber = NicknameUpdateObserver(accountId, nickname, resultCallback)
            val map: MutableMap<String, String> = LinkedHashMap()
            map["nickname"] = nickname
            UserCenterApi.service().updateNickname(accountId, map)
                .subscribeOn(SchedulerProvider.IO)
                .observeOn(MainScheduler.mainThread())
                .subscribe(subscriber)
        } else {
            resultCallback.onError(BaseHttpException(-1, "argument invalid", 12), HttpExceptionType.EX_INTERNAL_TYPE)
        }
    }
}
