/*
 * Wraps the big-image self-ad layout in a FrameLayout and checks at construction time that each
 * required child exists. A missing child makes the constructor throw, and the found children are
 * exposed through binding so callers can fill them in. Callers set advertiseNameKey and
 * dislikeListener after construction. The close button reads both only when it is clicked: it
 * saves the dismissal time under a key built from the name, hides the view, and then notifies the
 * listener.
 */
package com.zalnevan.weather.advertise.provider.self.view

import advertise.selfad.ViewDismissListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.AdvertiseSelfBigImageViewBinding
import app.preference.PreferenceHelper

class SelfAdBigImageView @JvmOverloads constructor(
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

    val binding: AdvertiseSelfBigImageViewBinding

    init {
        // Inflating with attachToRoot false and then calling addView makes the layout root this
        // FrameLayout's single child. It keeps the layout params generated for this parent.
        val contentView = LayoutInflater.from(context).inflate(
            R.layout.advertise_self_big_image_view,
            this,
            false
        )
        addView(contentView)

        // 缺少必需的子view时抛出的异常
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + contentView.resources.getResourceName(id)
        )

        // 广告标识view只校验是否存在
        ViewBindings.findChildViewById<ImageView>(contentView, R.id.advertise_common_ad_logo_view)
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
        // The cast requires the layout root to be a LinearLayout; any other root type throws
        // ClassCastException during construction.
        binding = AdvertiseSelfBigImageViewBinding(
            contentView as LinearLayout,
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
                // Stores the click time in epoch milliseconds. For example, with name banner the
                // key is sp_advertise_click_dislike_banner, and a second close overwrites the
                // earlier time.
                PreferenceHelper.BooleanPrefs.putLong(
                    "sp_advertise_click_dislike_$it",
                    System.currentTimeMillis()
                )
            }
            // Hiding runs before the null check, so the view disappears even when no name was set.
            // Only the listener call depends on the name.
            setVisibility(View.GONE)
            advertiseNameKey ?: return@setOnClickListener
            dislikeListener?.onDismiss()
        }
    }
}
