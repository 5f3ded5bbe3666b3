/*
 * A guide page that reads a title and an array of drawable ids from its start intent. It stacks
 * one ImageView per id in the content layout and closes when the action text is tapped. Callers
 * build the extras with buildArguments, so the keys match what initView reads.
 */
package com.zalnevan.weather.module.widget.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import com.dordenia.common.app.KiiBaseActivity
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.ActivityWidgetImageGuideBinding

/** Shows a title and guide pictures one under another; the action text closes it. */
class WidgetImageGuideActivity : KiiBaseActivity<ActivityWidgetImageGuideBinding>() {

    companion object {
        private const val KEY_TITLE = "extra_guide_title"
        private const val KEY_IMAGES = "extra_guide_images"

        /** Extras for starting this page with [title] and the picture resources [images]. */
        @JvmStatic
        fun buildArguments(title: String?, images: IntArray?): Bundle = Bundle().apply {
            putString(KEY_TITLE, title)
            putIntArray(KEY_IMAGES, images)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityWidgetImageGuideBinding =
        ActivityWidgetImageGuideBinding.inflate(inflater)

    override fun initView() {
        binding.titleText.text = intent.getStringExtra(KEY_TITLE)
        // A missing image array adds no pictures, leaving only the title and the action. Pictures
        // appear in array order.
        intent.getIntArrayExtra(KEY_IMAGES)?.forEach { image ->
            binding.contentLayout.addView(ImageView(this).apply {
                // adjustViewBounds keeps each picture's aspect ratio when the layout sizes it.
                adjustViewBounds = true
                setImageResource(image)
            })
        }
        binding.actionText.setText(R.string.widgets_image_guide_action)
        binding.actionText.setOnClickListener { finish() }
    }
}
