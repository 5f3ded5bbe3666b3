package com.zalnevan.weather.advertise.provider.bai.view

import adprovider.AdCallback
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.listener.MultiClickListener
import com.zalnevan.weather.databinding.AdvertiseBaiNativeViewBinding

class BaiAdLowerLeftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: AdvertiseBaiNativeViewBinding

    @JvmField
    var advertiseListener: AdCallback? = null

    @JvmField
    var advertiseNameKey: String? = null

    /**
     * The layout is inflated without attaching, then added once by addView.
     */
    init {
        binding = AdvertiseBaiNativeViewBinding
            .inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        // The listener is read at click time, so one set after init is still used. The close
        // stores the dislike (the slot stays hidden for the rest of the day) and hides the view.
        binding.advertiseNativeCloseView.setOnClickListener(MultiClickListener(this, 3))
    }

    fun setAdvertiseNameKey(key: String?) {
        this.advertiseNameKey = key
    }

    fun setAdvertiseListener(listener: AdCallback?) {
        this.advertiseListener = listener
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

}
