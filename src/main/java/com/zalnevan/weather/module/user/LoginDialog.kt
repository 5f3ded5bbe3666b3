/*
 * Shows a dialog built from AppLoginDialogViewBinding, sized to the screen width minus a 120 dp
 * margin. It has two image views, and each one dismisses the dialog and then passes the click to a
 * listener set by the caller. The setters can be called at any time before a click, because the
 * listener fields are read only when a click fires.
 */
package com.zalnevan.weather.module.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.click.DebouncedClickListener
import com.zalnevan.weather.databinding.AppLoginDialogViewBinding
import com.dordenia.common.app.KiiBaseDialog
import app.display.DensityUtils

class LoginDialog : KiiBaseDialog<AppLoginDialogViewBinding>() {

    private var mOnCloseListener: View.OnClickListener? = null
    private var mOnLoginListener: View.OnClickListener? = null

    override fun onInitializeView(savedInstanceState: Bundle?) {
        // The dialog is dismissed before the listener is called, so the listener runs with the
        // dialog already closing. A null listener just closes the dialog.
        binding.secondImage.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                dismissAllowingStateLoss()
                mOnLoginListener?.onClick(v)
            }
        })
        binding.firstImage.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                dismissAllowingStateLoss()
                mOnCloseListener?.onClick(v)
            }
        })
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): AppLoginDialogViewBinding {
        return AppLoginDialogViewBinding.inflate(inflater, container, attachToRoot)
    }

    override fun getDialogWidth(): Int {
        return (DensityUtils.screenWidth() - DensityUtils.dp2px(120f)).toInt()
    }

    public fun setCloseListener(l: View.OnClickListener?) {
        mOnCloseListener = l
    }

    public fun setLoginListener(l: View.OnClickListener?) {
        mOnLoginListener = l
    }

}
