/*
 * Wraps the small native-style self-ad layout, made of a close icon, a rounded image and one text
 * line, in a FrameLayout. Each of the three children must exist or construction throws. The close
 * button records a timestamp keyed by advertiseNameKey, hides the view, and then calls
 * dislikeListener only if a name is set.
 */
package com.zalnevan.weather.advertise.provider.self.view

import advertise.selfad.ViewDismissListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.common.widget.RoundImageView
import com.zalnevan.weather.databinding.AdvertiseSelfNativeViewBinding
import app.preference.PreferenceHelper

class SelfAdLowerLeftView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    @JvmField
    var advertiseNameKey: String? = null

    @JvmField

    var dislikeListener: ViewDismissListener? = null

    val binding: AdvertiseSelfNativeViewBinding

    init {
        val contentView = LayoutInflater.from(context).inflate(
                R.layout.advertise_self_native_view,
                this,
                false
        )
        addView(contentView)

        // 缺少必需的子view时抛出的异常
        fun missingView(id: Int) = NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(id)
        )

        // Only these three children are required here; this layout has no ad logo check.
        val closeView = ViewBindings.findChildViewById<ImageView>(contentView, R.id.advertise_native_close_view)
            ?: throw missingView(R.id.advertise_native_close_view)
        val imageView = ViewBindings.findChildViewById<RoundImageView>(contentView, R.id.advertise_native_image_view)
            ?: throw missingView(R.id.advertise_native_image_view)
        val textView = ViewBindings.findChildViewById<TextView>(contentView, R.id.advertise_native_text_view)
            ?: throw missingView(R.id.advertise_native_text_view)
        // The cast requires the layout root to be a ConstraintLayout; any other root type throws
        // during construction.
        binding = AdvertiseSelfNativeViewBinding(
                contentView as ConstraintLayout,
                closeView,
                imageView,
                textView
        )

        // 注册dislike按钮的点击监听器
        closeView.setOnClickListener {
            advertiseNameKey?.also {
                PreferenceHelper.BooleanPrefs.putLong(
                        "sp_advertise_click_dislike_$it",
                        System.currentTimeMillis()
                )
            }
            // Hiding comes before the name check, so the view always disappears on close. Only the
            // listener call depends on a name being set.
            setVisibility(View.GONE)
            advertiseNameKey ?: return@setOnClickListener
            dislikeListener?.onDismiss()
        }
    }
}
