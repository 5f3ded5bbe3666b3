/*
 * A screen listing the feedback sent from this device. initView wires the back button and the load
 * view's retry callback, then calls reload. reload shows a loading text and asks the server by
 * device id on the io scheduler. On the main thread it then shows the empty or failed text, or
 * hides the load view and adds one inflated item per comment. showState clears old items first, so
 * a retry replaces rows instead of stacking them.
 */
package com.zalnevan.feedback.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.common.WidgetHelper
import app.common.CommonUtils
import app.display.DensityUtils
import app.listener.MenuClickListener
import app.loadview.LoadViewCallback
import app.network.ApiResponseHandler
import app.rx.MainScheduler
import app.rx.SchedulerProvider
import com.dordenia.common.app.KiiBaseActivity
import com.dordenia.common.http.exception.BaseHttpException
import com.dordenia.common.http.exception.HttpExceptionType
import com.zalnevan.dragonflyweather.R
import com.zalnevan.feedback.objects.FeedbackContentResult
import com.zalnevan.weather.databinding.ActivityFeedbackMineBinding
import device.identity.DeviceIdManager
import feedback.FeedbackApi

/**
 * 我的反馈: the messages this device sent, newest first, from FeedbackApi.myComments. The load view
 * says when there are none or the call failed; a tap on it loads again.
 */
class FeedbackMineActivity : KiiBaseActivity<ActivityFeedbackMineBinding>() {

    override fun initView() {
        binding.feedbackMineBackView.setOnClickListener(MenuClickListener(this, 0))
        binding.feedbackMineLoadView.loadViewCallback = LoadViewCallback { reload() }
        reload()
    }

    fun reload() {
        showState(R.string.dispatch_feedback_mine_loading)
        FeedbackApi.Holder.get().myComments(hashMapOf("device_id" to DeviceIdManager.getDeviceId().orEmpty()))
            .subscribeOn(SchedulerProvider.io)
            .observeOn(MainScheduler.get())
            .subscribe(object : ApiResponseHandler<FeedbackContentResult>() {
                override fun onSuccess(t: FeedbackContentResult) {
                    // A null comment list is treated like an empty one.
                    val comments = t.comments.orEmpty()
                    if (comments.isEmpty()) {
                        showState(R.string.dispatch_feedback_mine_empty)
                        return
                    }
                    // Items are added in the order the server returns them; nothing is sorted
                    // here.
                    binding.feedbackMineLoadView.visibility = View.GONE
                    comments.forEach { addItem(it) }
                }

                override fun onFailure(e: BaseHttpException, type: HttpExceptionType) {
                    showState(R.string.dispatch_feedback_mine_failed)
                }
            })
    }

    /** Empties the list and shows the load view with the text. */
    private fun showState(text: Int) {
        binding.feedbackMineListView.removeAllViews()
        binding.feedbackMineLoadView.setText(text)
        binding.feedbackMineLoadView.visibility = View.VISIBLE
    }

    private fun addItem(comment: FeedbackContentResult.FeedbackContent) {
        val item = layoutInflater.inflate(R.layout.item_feedback_mine, binding.feedbackMineListView, false)
        item.findViewById<TextView>(R.id.feedback_mine_item_time).text = WidgetHelper.formatDate(comment.time, "yyyy-MM-dd HH:mm")
        item.findViewById<TextView>(R.id.feedback_mine_item_content).text = comment.content
        val imagesView = item.findViewById<LinearLayout>(R.id.feedback_mine_item_images)
        // Each thumbnail is a square of this many pixels with a right margin of size/8 in integer
        // division, so 128 px gives a 16 px margin.
        val size = DensityUtils.dpToPx(64).toInt()
        comment.images.orEmpty().forEach { url ->
            val imageView = ImageView(this)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imagesView.addView(imageView, LinearLayout.LayoutParams(size, size).apply { rightMargin = size / 8 })
            CommonUtils.loadImageWithPlaceholder(imageView, url, R.drawable.feedback_image_add_background)
        }
        // A comment with no images hides the image row instead of leaving an empty gap.
        imagesView.visibility = if (imagesView.childCount == 0) View.GONE else View.VISIBLE
        binding.feedbackMineListView.addView(item)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityFeedbackMineBinding {
        return ActivityFeedbackMineBinding.inflate(inflater)
    }

    override fun getStatusBarView(): View {
        return binding.statusView
    }

    override fun useDarkStatusBarText(): Boolean = true
}
