/*
 * Reuses the image-guide layout and binding to show fixed text instead of pictures: a title, one
 * TextView of answers in the content layout, and an action text that finishes the activity. Unlike
 * the image guide, it reads no extras.
 */
package com.zalnevan.weather.module.widget.setting

import android.view.LayoutInflater
import android.widget.TextView
import com.dordenia.common.app.KiiBaseActivity
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.ActivityWidgetImageGuideBinding

/** Answers to the common desktop-widget problems, on the guide page's layout. */
class WidgetProblemGuideActivity : KiiBaseActivity<ActivityWidgetImageGuideBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ActivityWidgetImageGuideBinding =
        ActivityWidgetImageGuideBinding.inflate(inflater)

    override fun initView() {
        binding.titleText.setText(R.string.widgets_problem_guide_title)
        binding.contentLayout.addView(TextView(this).apply { setText(R.string.widgets_problem_guide_text) })
        binding.actionText.setText(R.string.widgets_image_guide_action)
        binding.actionText.setOnClickListener { finish() }
    }
}
