/*
 * A confirm-or-cancel dialog. Either button first dismisses it and then reports the choice to the
 * one listener set through setOnNotificationDialogListener, so the code that shows the dialog
 * decides what confirming and cancelling do. Its width is the screen width minus a 32 dp margin on
 * each side.
 */
package com.zalnevan.weather.module.notify.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.display.DensityUtils
import com.dordenia.common.app.KiiBaseDialog
import com.zalnevan.weather.databinding.DialogNotificationTipBinding

/**
 * Asks the user to allow notifications (weather pushes and the resident notification).
 */
class NotificationTipDialog : KiiBaseDialog<DialogNotificationTipBinding>() {

    interface TipActionListener {
        fun onConfirm()
        fun onCancel()
    }

    /**
     * Only one listener is kept; a later call replaces it, and null stops the reports.
     */
    private var mListener: TipActionListener? = null

    fun setOnNotificationDialogListener(listener: TipActionListener?) {
        mListener = listener
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): DialogNotificationTipBinding {
        return DialogNotificationTipBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onInitializeView(savedInstanceState: Bundle?) {
        // Dismissing with state loss allowed means a tap after the host's state was saved still
        // closes the dialog; the listener runs after the dismiss.
        binding.notificationTipConfirmView.setOnClickListener {
            dismissAllowingStateLoss()
            mListener?.onConfirm()
        }
        binding.notificationTipCancelView.setOnClickListener {
            dismissAllowingStateLoss()
            mListener?.onCancel()
        }
    }

    /**
     * Both margins come off the width: where 32 dp is 96 px, a 1080 px screen gives 1080 - 192 =
     * 888 px.
     */
    override fun getDialogWidth(): Int {
        return (DensityUtils.screenWidth() - DensityUtils.dpToPx(32f) * 2).toInt()
    }
}
