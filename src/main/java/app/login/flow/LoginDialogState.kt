/*
 * Holds a login dialog's extras, callback and loading toast. Dismissing dismisses and clears the
 * toast, so a second call does nothing.
 */
package app.login.flow

import android.os.Bundle
import com.dordenia.common.widget.LoadingToast

class LoginDialogState {

    var extras: Bundle? = null
    var callback: LoginDialogCallback? = null
    var loadingToast: LoadingToast? = null

    fun dismissLoading() {
        loadingToast?.dismissAllowingStateLoss()
        loadingToast = null
    }

    fun dismiss() {
        dismissLoading()
    }

}
