/*
 * LiveData observer that reacts to a Boolean result on a user-center screen, with type choosing
 * the screen. Type 0 closes the bind-phone activity on true; any other type treats the activity as
 * the revoke screen, closing it on true and showing a failure dialog on false.
 */
package app.usercenter.callback

import androidx.lifecycle.Observer
import com.zalnevan.uc.phone.JBUserCenterBindPhoneActivity
import com.zalnevan.uc.revoke.JBUserCenterRevokeActivity
import com.zalnevan.uc.widget.JBUserCommonDialog
import com.dordenia.common.app.KiiBaseActivity

class ResultObserver(private val activity: KiiBaseActivity<*>, private val type: Int) : Observer<Any> {

    override fun onChanged(t: Any?) {
        // A null or non-Boolean value makes this cast throw.
        val result = t as Boolean
        when (type) {
            0 -> {
                // Type 0 requires a JBUserCenterBindPhoneActivity, or this cast throws.
                val bindPhoneActivity = activity as JBUserCenterBindPhoneActivity
                if (result) {
                    bindPhoneActivity.finish()
                }
            }
            else -> {
                val revokeActivity = activity as JBUserCenterRevokeActivity
                if (!result) {
                    val dialog = JBUserCommonDialog()
                    dialog.setTitleString("注销失败")
                    dialog.setContentString("注销失败，请稍后再试")
                    dialog.setPositiveString("知道了")
                    dialog.show(revokeActivity.supportFragmentManager, "not_revoke")
                } else {
                    revokeActivity.finish()
                }
            }
        }
    }

}
