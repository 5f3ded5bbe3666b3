package com.zalnevan.feedback.activity

import android.view.LayoutInflater
import android.view.View
import activity.ActivityStack
import app.ui.click.DebouncedClickListener
import com.bumptech.glide.ToastUtils
import com.dordenia.common.app.KiiBaseActivity
import com.dordenia.common.utils.StorageUtils
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.ActivityFeedbackMainBinding
import feedback.FeedbackInfo

/**
 * 意见反馈: a message and an optional contact. The feedback server client (feedback.FeedbackApi)
 * has no network layer in this build, so a sent message is kept on the device, with what
 * FeedbackInfo holds (location, menu cities, extra info), under "feedback_pending_messages".
 */
class FeedbackMainActivity : KiiBaseActivity<ActivityFeedbackMainBinding>() {

    override fun initView() {
        binding.feedbackBackView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                ActivityStack.finishActivity(this@FeedbackMainActivity)
            }
        })
        binding.feedbackSendButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                send()
            }
        })
    }

    private fun send() {
        val content = binding.feedbackContentEdit.text?.toString()?.trim()
        if (content.isNullOrEmpty()) {
            ToastUtils.show(R.string.screens_feedback_empty)
            return
        }
        val message = hashMapOf(
            "content" to content,
            "contact" to binding.feedbackContactEdit.text?.toString()?.trim().orEmpty(),
            "time" to System.currentTimeMillis().toString(),
            "gps_area" to FeedbackInfo.gpsArea.orEmpty(),
            "lon_lat" to FeedbackInfo.lonLat.orEmpty(),
            "menu_cities" to FeedbackInfo.menuCities.orEmpty(),
            "extra_info" to FeedbackInfo.extraInfo.orEmpty()
        )
        @Suppress("UNCHECKED_CAST")
        val pending = (StorageUtils.readObject(PENDING_KEY) as? ArrayList<HashMap<String, String>>) ?: ArrayList()
        pending.add(message)
        StorageUtils.writeObject(PENDING_KEY, pending)
        ToastUtils.show(R.string.screens_feedback_thanks)
        ActivityStack.finishActivity(this)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityFeedbackMainBinding {
        return ActivityFeedbackMainBinding.inflate(inflater)
    }

    override fun getStatusBarView(): View {
        return binding.statusView
    }

    companion object {
        const val PENDING_KEY = "feedback_pending_messages"
    }
}
