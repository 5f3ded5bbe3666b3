/*
 * A DialogFragment loading indicator whose tip text and outside-touch cancel flag can be set
 * before or after it is shown. Each setter stores its value in a field and also applies it to the
 * live view or dialog when one exists. onCreateView and onStart then apply the stored values
 * again, so a setter called before showing still takes effect.
 */
package com.dordenia.common.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dordenia.common.`R$id`
import com.dordenia.common.`R$layout`
import com.dordenia.common.`R$style`

/** A small dialog with a spinning icon and a line of text, shown while something loads. */
class LoadingToast : DialogFragment() {

    private var tips: String? = null
    private var cancelOutside = false

    fun setToastTips(tips: String?): LoadingToast {
        this.tips = tips
        view?.findViewById<TextView>(`R$id`.toast_tip_center_content_view)?.text = tips
        return this
    }

    fun setCancelOutside(cancelOutside: Boolean): LoadingToast {
        this.cancelOutside = cancelOutside
        dialog?.setCanceledOnTouchOutside(cancelOutside)
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, `R$style`.common_transparent_dialog_style)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(`R$layout`.common_toast_tip_loading_layout, container, false)
        view.findViewById<TextView>(`R$id`.toast_tip_center_content_view).text = tips
        return view
    }

    override fun onStart() {
        super.onStart()
        // The dialog only exists from this point in the lifecycle, so the flag saved by an earlier
        // setCancelOutside is applied here.
        dialog?.setCanceledOnTouchOutside(cancelOutside)
    }
}
