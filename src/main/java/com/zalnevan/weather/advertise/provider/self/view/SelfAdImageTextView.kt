/*
 * Wraps the image-and-text self-ad layout in a FrameLayout, checks that each required child is
 * present, and exposes them through binding for callers to populate. In this layout the ad logo is
 * checked as a TextView, and the root is a ConstraintLayout. The close button uses
 * advertiseNameKey and dislikeListener as they are at click time: it records the dismissal time,
 * hides the view, and calls the listener only when a name is set.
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
import com.zalnevan.weather.databinding.AdvertiseSelfImageTextViewBinding
import app.preference.PreferenceHelper

class SelfAdImageTextView @JvmOverloads constructor(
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

    val binding: AdvertiseSelfImageTextViewBinding

    init {
        // Inflated without attaching and then added, so the layout root becomes the only child of
        // this FrameLayout, with params generated for it.
        val contentView = LayoutInflater.from(context).inflate(
                R.layout.advertise_self_image_text_view,
                this,
                false
        )
        addView(contentView)

        // 缺少必需的子view时抛出的异常
        fun missingView(id: Int) = NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(id)
        )

        // 广告标识view只校验是否存在
        ViewBindings.findChildViewById<TextView>(contentView, R.id.advertise_common_ad_logo_view)
            ?: throw missingView(R.id.advertise_common_ad_logo_view)
        val buttonImageView = ViewBindings.findChildViewById<ImageView>(contentView, R.id.advertise_common_button_image_view)
            ?: throw missingView(R.id.advertise_common_button_image_view)
        val buttonTextView = ViewBindings.findChildViewById<TextView>(contentView, R.id.advertise_common_button_text_view)
            ?: throw missingView(R.id.advertise_common_button_text_view)
        val closeView = ViewBindings.findChildViewById<ImageView>(contentView, R.id.advertise_common_close_view)
            ?: throw missingView(R.id.advertise_common_close_view)
        val descView = ViewBindings.findChildViewById<TextView>(contentView, R.id.advertise_common_desc_view)
            ?: throw missingView(R.id.advertise_common_desc_view)
        val imageView = ViewBindings.findChildViewById<ImageView>(contentView, R.id.advertise_common_image_view)
            ?: throw missingView(R.id.advertise_common_image_view)
        val titleView = ViewBindings.findChildViewById<TextView>(contentView, R.id.advertise_common_title_view)
            ?: throw missingView(R.id.advertise_common_title_view)
        // The cast requires the layout root to be a ConstraintLayout, otherwise construction fails
        // with ClassCastException.
        binding = AdvertiseSelfImageTextViewBinding(
            contentView as ConstraintLayout,
            imageView,
            titleView,
            descView,
            buttonImageView,
            buttonTextView,
            closeView
        )

        // 注册dislike按钮的点击监听器
        closeView.setOnClickListener {
            advertiseNameKey?.also {
                // The value is the click time in epoch milliseconds under
                // sp_advertise_click_dislike_ followed by the name. Repeated closes of the same
                // name keep only the latest time.
                PreferenceHelper.BooleanPrefs.putLong(
                        "sp_advertise_click_dislike_$it",
                        System.currentTimeMillis()
                )
            }
            // The view is hidden whether or not a name is set. The early return below only skips
            // the dismiss callback.
            setVisibility(View.GONE)
            advertiseNameKey ?: return@setOnClickListener
            dislikeListener?.onDismiss()
        }
    }
}
