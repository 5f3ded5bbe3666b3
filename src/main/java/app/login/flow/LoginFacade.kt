/*
 * Process-wide holder for login entry points: a WeChat helper, a shared dialog state with an empty
 * callback, the current login dialog and pending extras. startLoginActivity opens
 * JBUserCenterLoginActivity and copies any extras onto the intent.
 */
package app.login.flow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.account.LoginDialog
import com.zalnevan.uc.login.JBUserCenterLoginActivity
import com.dordenia.common.utils.ActivityUtils

object LoginFacade {

    val wechatHelper = WechatLoginHelper()

    val loginState = LoginDialogState().also {
        it.callback = object : LoginDialogCallback() {
        }
    }

    var dialog: LoginDialog? = null
    var pendingExtras: Bundle? = null

    fun startLoginActivity(context: Context, extras: Bundle?) {
        val intent = Intent(context, JBUserCenterLoginActivity::class.java)
        extras?.apply { intent.putExtras(this) }
        ActivityUtils.startActivitySafely(context, intent)
    }

    /**
     * Dismisses and clears the current dialog and drops pending extras; a repeat call finds dialog
     * null and only clears again.
     */
    fun dismissLoginDialog(dialogDismissed: Boolean, pendingAction: String?) {
        dialog?.dismiss()
        dialog = null
        pendingExtras = null
    }
}
