package com.bumptech.glide

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import app.util.AppUtils
import com.dordenia.common.`R$id`
import com.dordenia.common.`R$layout`
import com.dordenia.common.widget.LoadingToast
import resources.ResourceUtils

/** Short messages in the middle of the screen, and the loading toast. Callable from any thread. */
object ToastUtils {

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Shows [message] briefly; a null or empty message shows nothing. */
    @JvmStatic
    fun show(message: String?) {
        if (message.isNullOrEmpty()) return
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { show(message) }
            return
        }
        val context = AppUtils.application
        val view = LayoutInflater.from(context).inflate(`R$layout`.common_layout_toast_tip_center, null)
        view.findViewById<TextView>(`R$id`.common_toast_tip_center_content).text = message
        val toast = Toast(context)
        @Suppress("DEPRECATION")
        toast.view = view
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    @JvmStatic
    fun show(@StringRes id: Int) = show(ResourceUtils.getString(id))

    /** Shows a loading toast with [tips] over [activity]; the caller dismisses it. */
    @JvmStatic
    fun showLoading(activity: FragmentActivity, tips: String?): LoadingToast {
        val loadingToast = LoadingToast().setToastTips(tips).setCancelOutside(false)
        loadingToast.show(activity.supportFragmentManager, "loading_toast")
        return loadingToast
    }
}
