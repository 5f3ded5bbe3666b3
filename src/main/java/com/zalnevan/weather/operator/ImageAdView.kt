/*
 * Image-style operator slot. It inflates OperatorImageStyleViewBinding with this layout as parent
 * and exposes the binding, so owners can fill the image view and hook the close button through
 * setAdCloseListener. Passing null clears the listener.
 */
package com.zalnevan.weather.operator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnevan.weather.databinding.OperatorImageStyleViewBinding

/**
 * 图片类型运营位
 */
class ImageAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = OperatorImageStyleViewBinding.inflate(LayoutInflater.from(context), this)

    fun setAdCloseListener(listener: View.OnClickListener?) {
        binding.operatorImageStyleCloseView.setOnClickListener(listener)
    }
}
