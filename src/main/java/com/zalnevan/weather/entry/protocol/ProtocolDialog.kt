/*
 * Shows a consent dialog whose title, content and button texts come from string resources chosen
 * by dialogType, and forwards button taps to listeners supplied from outside. Callers chain the
 * setters, each of which returns this. onInitializeView reads dialogType when it sets the texts,
 * while the click handlers read the listener fields at tap time. The width is the screen width
 * less a 32 dp margin on each side.
 */
package com.zalnevan.weather.entry.protocol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.display.DensityUtils
import com.dordenia.common.app.KiiBaseDialog
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.DialogProtocolBinding

/**
 * The user agreement and privacy policy at first launch. Type 0 asks for consent, type 1 asks
 * once more after a refusal.
 */
class ProtocolDialog : KiiBaseDialog<DialogProtocolBinding>() {

    var dialogType = 0
        private set

    private var mNegativeListener: View.OnClickListener? = null
    private var mPositiveListener: View.OnClickListener? = null

    /**
     * dialogType feeds only the text choice in onInitializeView, so a change after that has run
     * does not alter texts already set.
     */
    fun setDialogType(type: Int): ProtocolDialog {
        dialogType = type
        return this
    }

    fun setNegativeClickListener(listener: View.OnClickListener?): ProtocolDialog {
        mNegativeListener = listener
        return this
    }

    fun setPositiveClickListener(listener: View.OnClickListener?): ProtocolDialog {
        mPositiveListener = listener
        return this
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): DialogProtocolBinding {
        return DialogProtocolBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onInitializeView(savedInstanceState: Bundle?) {
        binding.apply {
            protocolTitleView.setText(R.string.core_protocol_title)
            // Only 0 gets the first-consent texts; every other value, not just 1, gets the
            // repeated-request content and the exit label.
            if (dialogType == 0) {
                protocolContentView.setText(R.string.core_protocol_content)
                protocolNegativeView.setText(R.string.core_protocol_decline)
            } else {
                protocolContentView.setText(R.string.core_protocol_content_again)
                protocolNegativeView.setText(R.string.core_protocol_exit)
            }
            protocolPositiveView.setText(R.string.core_protocol_accept)
            // The lambdas read the listener fields when a button is clicked, so a listener set
            // after the view is built still takes effect. A null listener makes the tap do
            // nothing.
            protocolNegativeView.setOnClickListener { mNegativeListener?.onClick(it) }
            protocolPositiveView.setOnClickListener { mPositiveListener?.onClick(it) }
        }
    }

    override fun getDialogWidth(): Int {
        // For example, if screenWidth gives 1080 and dpToPx(32f) gives 96, the width is 1080 − 192
        // = 888; toInt drops any fractional part.
        return (DensityUtils.screenWidth() - DensityUtils.dpToPx(32f) * 2).toInt()
    }
}
