/*
 * A dialog on the KiiBaseDialog base. inflateBinding supplies the view binding and
 * onInitializeView wires its two buttons.
 */
package com.weather.lib_video.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dordenia.common.app.KiiBaseDialog
import com.weather.lib_video.databinding.DialogWifiTipBinding

/**
 * Warns that the video plays over mobile data; confirm or cancel dismisses it and tells the
 * listener.
 */
class WifiTipDialog : KiiBaseDialog<DialogWifiTipBinding>() {

    interface Callback {
        fun onConfirm()
        fun onCancel()
    }

    private var callback: Callback? = null

    fun setOnWifiTipDialogListener(callback: Callback?) {
        this.callback = callback
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogWifiTipBinding {
        return DialogWifiTipBinding.inflate(inflater, parent, attachToParent)
    }

    override fun onInitializeView(savedInstanceState: Bundle?) {
        binding.confirmView.setOnClickListener {
            // The dialog is dismissed before the listener is called, so the listener runs after it
            // is gone. dismissAllowingStateLoss does not fail when state has already been saved.
            // With no listener set, a tap only dismisses.
            dismissAllowingStateLoss()
            callback?.onConfirm()
        }
        binding.cancelView.setOnClickListener {
            dismissAllowingStateLoss()
            callback?.onCancel()
        }
    }
}
