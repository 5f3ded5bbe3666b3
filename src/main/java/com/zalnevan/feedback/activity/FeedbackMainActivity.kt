/*
 * A screen where the user writes feedback and sends it. initView wires the back and my-feedback
 * buttons, hooks the edit view's send action to send, and shows the contact row only when
 * FeedbackInfo has a contact number. Picked images come back through onActivityResult into the
 * edit view. send builds a flat string map from the form, FeedbackInfo and the device id, and
 * posts it.
 */
package com.zalnevan.feedback.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import activity.ActivityStack
import app.listener.MixedClickListener
import app.listener.WidgetClickListener
import app.network.ApiResponseHandler
import app.rx.MainScheduler
import app.rx.SchedulerProvider
import com.bumptech.glide.ToastUtils
import com.dordenia.common.app.KiiBaseActivity
import com.dordenia.common.http.exception.BaseHttpException
import com.dordenia.common.http.exception.HttpExceptionType
import com.zalnevan.dragonflyweather.R
import com.zalnevan.feedback.objects.FeedbackCommitResult
import com.zalnevan.feedback.widget.FeedbackEditView
import com.zalnevan.weather.databinding.ActivityFeedbackMainBinding
import device.identity.DeviceIdManager
import feedback.FeedbackApi
import feedback.FeedbackInfo
import feedbackedit.FeedbackEditListener

/**
 * 意见反馈: a message, an optional contact and up to four pictures (uploaded as they are picked),
 * sent through FeedbackApi.createComment with what FeedbackInfo holds. The entry to 我的反馈 and
 * the configured contact, which a tap copies, sit on the same screen.
 */
class FeedbackMainActivity : KiiBaseActivity<ActivityFeedbackMainBinding>() {

    override fun initView() {
        binding.feedbackBackView.setOnClickListener(WidgetClickListener(this, 0))
        binding.feedbackMineView.setOnClickListener(MixedClickListener(this, 0))
        binding.feedbackEditView.listener = FeedbackEditListener { send() }
        val contact = FeedbackInfo.contactNumber
        // With no contact number, the row keeps its layout visibility and gets no click listener.
        if (!contact.isNullOrEmpty()) {
            binding.feedbackContactRowView.text = getString(R.string.screens_feedback_contact_row, contact)
            binding.feedbackContactRowView.visibility = View.VISIBLE
            binding.feedbackContactRowView.setOnClickListener(MixedClickListener(this, 1))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result of the image-pick request is handled. A cancelled pick or
        // another request code is ignored, and missing data passes null to addImage.
        if (requestCode == FeedbackEditView.REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
            binding.feedbackEditView.addImage(data?.data)
        }
    }

    private fun send() {
        val content = binding.feedbackContentEdit.text?.toString()?.trim()
        // The text is trimmed first, so a message of only spaces counts as empty and nothing is
        // sent.
        if (content.isNullOrEmpty()) {
            ToastUtils.show(R.string.screens_feedback_empty)
            return
        }
        val images = binding.feedbackEditView.images
        // Every value is a non-null string, and missing FeedbackInfo fields or device id become
        // "". images sends only the pictures that have an uploadedUrl, joined by commas: two
        // uploaded out of three give "u1,u2".
        val params = hashMapOf(
            "content" to content,
            "contact" to binding.feedbackContactEdit.text?.toString()?.trim().orEmpty(),
            "gps_area" to FeedbackInfo.gpsArea.orEmpty(),
            "lon_lat" to FeedbackInfo.lonLat.orEmpty(),
            "contact_number" to FeedbackInfo.contactNumber.orEmpty(),
            "menu_cities" to FeedbackInfo.menuCities.orEmpty(),
            "extra_info" to FeedbackInfo.extraInfo.orEmpty(),
            "images" to images.mapNotNull { it.uploadedUrl }.joinToString(","),
            "device_id" to DeviceIdManager.getDeviceId().orEmpty()
        )
        // The request runs on the io scheduler and its callbacks on the main one, so the toasts
        // and finish run on the UI thread. On failure the screen stays with the form as typed, so
        // the user can send again.
        FeedbackApi.Holder.get().createComment(params)
            .subscribeOn(SchedulerProvider.io)
            .observeOn(MainScheduler.get())
            .subscribe(object : ApiResponseHandler<FeedbackCommitResult>() {
                override fun onSuccess(t: FeedbackCommitResult) {
                    ToastUtils.show(R.string.screens_feedback_thanks)
                    ActivityStack.finishActivity(this@FeedbackMainActivity)
                }

                override fun onFailure(e: BaseHttpException, type: HttpExceptionType) {
                    ToastUtils.show(R.string.screens_feedback_failed)
                }
            })
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityFeedbackMainBinding {
        return ActivityFeedbackMainBinding.inflate(inflater)
    }

    override fun getStatusBarView(): View {
        return binding.statusView
    }

    override fun useDarkStatusBarText(): Boolean = true
}
