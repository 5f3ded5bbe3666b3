/*
 * Shows a dialog with a title, content text and positive and negative buttons. The setters store
 * values and return the dialog, so calls can be chained before it is shown. onInitializeView
 * copies the stored values into the views. When the title or a button text is null, a string
 * resource is used instead. Clicks go through DebouncedClickListener to the stored listeners, and
 * this class itself never dismisses the dialog on a click.
 */
package com.zalnevan.weather.common.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.click.DebouncedClickListener
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.DialogCommonStyleLayoutBinding
import com.dordenia.common.app.KiiBaseDialog
import resources.ResourceUtils

class CommonDialog : KiiBaseDialog<DialogCommonStyleLayoutBinding>() {

    private var titleString: String? = null
    private var contentString: String? = null
    private var positiveString: String? = null
    private var negativeString: String? = null
    private var positiveClickListener: View.OnClickListener? = null
    private var negativeClickListener: View.OnClickListener? = null
    private var showNegativeButton: Boolean = true

    override fun onInitializeView(savedInstanceState: Bundle?) {
        // Only forwards the click; closing the dialog is left to the listener.
        binding.e.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                positiveClickListener?.onClick(view)
            }
        })

        binding.d.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                negativeClickListener?.onClick(view)
            }
        })

        binding.c.text = titleString
                ?: ResourceUtils.getString(R.string.common_dialog_title_string)
        // Content has no resource fallback, so a null value leaves the text empty.
        binding.b.text = contentString
        binding.e.text = positiveString
                ?: ResourceUtils.getString(R.string.common_dialog_positive_string)
        binding.d.text = negativeString
                ?: ResourceUtils.getString(R.string.common_dialog_negative_string)

        // GONE, unlike INVISIBLE, frees the button's space in the layout.
        binding.d.visibility = if (showNegativeButton) View.VISIBLE else View.GONE
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): DialogCommonStyleLayoutBinding {
        // Inflated without attaching and then added by hand only when attachToRoot is true.
        val rootView = inflater.inflate(R.layout.dialog_common_style_layout, container, false)
        if (attachToRoot) {
            container?.addView(rootView)
        }
        return DialogCommonStyleLayoutBinding.bind(rootView)
    }

    /**
     * Each setter only records its value, so it must run before the view is initialized to show
     * up.
     */
    fun setContentString(contentString: String?): CommonDialog {
        this.contentString = contentString
        return this
    }

    fun setNegativeClickListener(listener: View.OnClickListener?): CommonDialog {
        this.negativeClickListener = listener
        return this
    }

    fun setNegativeString(negativeString: String?): CommonDialog {
        this.negativeString = negativeString
        return this
    }

    fun setPositiveClickListener(listener: View.OnClickListener?): CommonDialog {
        this.positiveClickListener = listener
        return this
    }

    fun setPositiveString(positiveString: String?): CommonDialog {
        this.positiveString = positiveString
        return this
    }

    /**
     * Only controls the negative button's visibility; its listener is still set if one was given.
     */
    fun setShowNegativeButton(showNegativeButton: Boolean): CommonDialog {
        this.showNegativeButton = showNegativeButton
        return this
    }

    fun setTitleString(titleString: String?): CommonDialog {
        this.titleString = titleString
        return this
    }

}
