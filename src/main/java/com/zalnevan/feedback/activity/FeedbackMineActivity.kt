package com.zalnevan.feedback.activity

import android.view.LayoutInflater
import android.view.View
import app.listener.MenuClickListener
import app.loadview.LoadViewCallback
import com.dordenia.common.app.KiiBaseActivity
import com.dordenia.common.utils.StorageUtils
import com.zalnevan.weather.databinding.ActivityFeedbackMineBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 我的反馈: the messages FeedbackMainActivity keeps on the device under
 * "feedback_pending_messages", newest first.
 */
class FeedbackMineActivity : KiiBaseActivity<ActivityFeedbackMineBinding>() {

    override fun initView() {
        binding.feedbackMineBackView.setOnClickListener(MenuClickListener(this, 0))
        binding.feedbackMineLoadView.loadViewCallback = LoadViewCallback { reload() }
        reload()
    }

    fun reload() {
        @Suppress("UNCHECKED_CAST")
        val messages = (StorageUtils.readObject(FeedbackMainActivity.PENDING_KEY) as? List<Map<String, String>>).orEmpty()
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        binding.feedbackMineListView.text = messages.asReversed().joinToString("\n\n") {
            val time = it["time"]?.toLongOrNull()?.let { ms -> format.format(Date(ms)) }.orEmpty()
            time + "\n" + it["content"].orEmpty()
        }
        binding.feedbackMineLoadView.visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityFeedbackMineBinding {
        return ActivityFeedbackMineBinding.inflate(inflater)
    }

    override fun getStatusBarView(): View {
        return binding.statusView
    }
}
