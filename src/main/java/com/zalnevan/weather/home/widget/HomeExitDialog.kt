/*
 * Shows the exit-confirmation dialog only after its advert loads. requestAdvertiseAndShow builds
 * the advert view from the stored policy, requests the advert, and calls show only on success.
 * onInitializeView later attaches that view to the layout, so the request must come before the
 * dialog's view is created. The confirm, cancel and close buttons and the advert callbacks all
 * dismiss the dialog. A scheduled task closes it after 30 seconds. Callers receive button and
 * dismiss events through the listener setters.
 */
package com.zalnevan.weather.home.widget

import app.display.DensityUtils
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.zalnevan.weather.advertise.concrete.AppExitAdvertiseView
import com.zalnevan.weather.databinding.AppExitDialogViewBinding
import com.dordenia.common.app.KiiBaseDialog
import com.dordenia.common.utils.runSafety
import app.advert.AdvertiseQueue
import app.ui.click.DebouncedClickListener
import app.preference.PreferenceHelper
import app.user.UserFlags
import adlistener.AdvertiseListener

/*
 * Describe: Dialog-确认退出App
 */
class HomeExitDialog : KiiBaseDialog<AppExitDialogViewBinding>() {

    /**
     * This is forwarded from onDismiss, so it fires however the dialog closed.
     */
    private var mOnDismissListener: DialogInterface.OnDismissListener? = null
    private var mOnConfirmListener: View.OnClickListener? = null
    private var mOnCancelListener: View.OnClickListener? = null

    override fun onInitializeView(savedInstanceState: Bundle?) {
        binding.apply {
            // Each button dismisses first and then notifies its listener. The close view reuses
            // the cancel listener.
            appExitDialogConfirmView.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View?) {
                    dismissAllowingStateLoss()
                    mOnConfirmListener?.onClick(view)
                }
            })
            appExitDialogCancelView.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View?) {
                    dismissAllowingStateLoss()
                    mOnCancelListener?.onClick(view)
                }
            })
            appExitCloseView.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View?) {
                    dismissAllowingStateLoss()
                    mOnCancelListener?.onClick(view)
                }
            })

            val adLayoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            adLayoutParams.gravity = Gravity.CENTER_VERTICAL
            // If no advert view was created, the container stays empty.
            mAppExitAdView?.let { appExitDialogAdvertiseContainer.addView(it, adLayoutParams) }
        }
    }

    // 请求广告，并在请求成功时展示弹窗
    fun requestAdvertiseAndShow(activity: FragmentActivity?): Boolean {
        // The method returns false, and nothing is shown, when activity is null, the policy is
        // missing or invalid, the queue is empty, or the advert request fails.
        var result = false
        if (activity != null) {
            val adKey = "exit_dialog"
            var queue: AdvertiseQueue? = null
            if (adKey.isNotEmpty()) {
                val policy = UserFlags.getAdvertisePolicy(adKey)
                // The queue is built only from a policy that passes isValid.
                if (policy != null && policy.isValid()) {
                    queue = AdvertiseQueue(policy, null)
                }
            }
            if (queue != null && !queue.isEmptyAdvertise) {
                mAppExitAdView = AppExitAdvertiseView(activity)
                mAppExitAdView?.setAdvertiseStrategy(queue)
                mAppExitAdView?.setAdvertiseListener(object : AdvertiseListener {
                    override fun onAdvertiseImpression() {}

                    override fun onAdvertiseClick() {
                        runSafety {
                            dismissAllowingStateLoss()
                        }
                    }

                    override fun onAdvertiseClose() {
                        runSafety {
                            dismissAllowingStateLoss()
                        }
                    }
                })
                // This centres the advert within the dialog. For example, with a 1080 px screen
                // and 16 dp equal to 48 px, the dialog width is 984, giving an offset of
                // (1080-984)/2 = 48.
                val horizontalOffsetPx = (DensityUtils.screenWidth() - getDialogWidth()) / 2f
                mAppExitAdView?.setMarginLeftRight(horizontalOffsetPx)
                result = mAppExitAdView?.requestAdvertise() ?: false
                // The dialog is shown only after a successful request.
                if (result) {
                    show(activity.supportFragmentManager, "app_exit_dialog")

                    if (adKey.isNotEmpty()) {
                        // The show time is recorded in milliseconds under this key.
                        PreferenceHelper.BooleanPrefs.putLong("sp_ad_key_exit_dialog", System.currentTimeMillis())
                    }

                    // 30秒后自动关闭弹窗
                    runSafety {
                        // The isAdded check skips the dismiss if the dialog has already been
                        // removed before the 30000 ms delay ends.
                        postRunnable(Runnable {
                                               if (isAdded) dismissAllowingStateLoss()
                                           }, 30000L)
                    }
                }
            }
        }
        return result
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): AppExitDialogViewBinding {
        return AppExitDialogViewBinding.inflate(inflater, container, attachToRoot)
    }

    override fun getDialogWidth(): Int {
        // This is the screen width minus 16 dp on each side. It also feeds the advert margin
        // calculation above.
        return (DensityUtils.screenWidth() - DensityUtils.dpToPx(16f) * 2).toInt()
    }

    /**
     * This is set only by requestAdvertiseAndShow and read when the view is initialised.
     */
    private var mAppExitAdView: AppExitAdvertiseView? = null

    override fun onDestroy() {
        super.onDestroy()
        // The advert is released when the dialog is destroyed.
        mAppExitAdView?.destroyAdvertise()
    }

    fun setDialogDismissListener(listener: DialogInterface.OnDismissListener?) {
        mOnDismissListener = listener
    }

    /**
     * The base dismissal runs first, and then the caller's listener.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mOnDismissListener?.onDismiss(dialog)
    }

    /**
     * The setter returns this, so it can be chained with setNegativeClickListener before
     * requestAdvertiseAndShow.
     */
    fun setPositiveClickListener(listener: View.OnClickListener?): HomeExitDialog {
        mOnConfirmListener = listener
        return this
    }

    fun setNegativeClickListener(listener: View.OnClickListener?): HomeExitDialog {
        mOnCancelListener = listener
        return this
    }

}
