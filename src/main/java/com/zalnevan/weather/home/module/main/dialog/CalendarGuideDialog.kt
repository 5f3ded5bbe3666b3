/*
 * Dialog that downloads an APK from a URL set by the caller, shows progress in a bar, a percentage
 * and a status label, then installs the file and dismisses itself. Callers must set the package
 * name and download URL before the view is initialized. The package name picks the background in
 * onInitializeView, and the URL is read when the posted startDownload runs. Download callbacks
 * drive the refresh helpers, which write to the binding only while the dialog is active.
 * inflateBinding builds the binding by hand and throws as soon as a required child view is
 * missing.
 */
package com.zalnevan.weather.home.module.main.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.click.DebouncedClickListener
import download.DownloadTask
import com.bumptech.glide.ToastUtils
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.CalendarGuideInstallDialogBinding
import com.dordenia.common.app.KiiBaseDialog
import com.dordenia.common.storage.StorageDirType
import com.dordenia.common.utils.FileUtils
import app.display.DensityUtils
import com.dordenia.common.utils.ApkInstaller
import app.download.progress.DownloadListener
import download.DownloadQueue
import java.io.File

class CalendarGuideDialog : KiiBaseDialog<CalendarGuideInstallDialogBinding>() {

    private var mDownloadUrl: String? = null
    private var mPackageName: String? = null

    override fun getDialogWidth(): Int {
        // A fixed width of 251dp, converted to pixels for the current density.
        return DensityUtils.dpToPx(251.0f).toInt()
    }

    override fun onInitializeView(savedInstanceState: Bundle?) {
        binding.calendarGuideDialogCloseView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })

        // Only this exact package name gets the first background; null or any other name gets the
        // alternate one.
        if (mPackageName == "zalnevan.calendar") {
            binding.calendarGuideDialogContainerView.setBackgroundResource(R.mipmap.calendar_guide_dialog_bg)
        } else {
            binding.calendarGuideDialogContainerView.setBackgroundResource(R.mipmap.calendar_guide_dialog_bg_other)
        }

        // The download starts through postRunnable rather than inline, after the close view has
        // been wired.
        postRunnable(this::startDownload)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): CalendarGuideInstallDialogBinding {
        // Inflated detached and added by hand, so attachToParent is honoured; a null container
        // with attachToParent true throws here.
        val itemView = inflater.inflate(R.layout.calendar_guide_install_dialog, container, false)
        if (attachToParent) {
            container!!.addView(itemView);
        }

        // Required children are checked in order: close view, progress bar, progress text, status
        // text. id holds the first one that is missing, and the exception names it by its resource
        // name.
        var id: Int
        val calendarGuideDialogCloseView = ViewBindings.findChildViewById<ImageView>(itemView, R.id.calendar_guide_dialog_close_view)
        if (calendarGuideDialogCloseView == null) {
            id = R.id.calendar_guide_dialog_close_view
        } else {
            // The root itself must be a RelativeLayout; it is passed both as the binding root and
            // as the container view.
            val calendarGuideDialogContainerView = itemView as RelativeLayout
            val calendarGuideDialogProgressBar = ViewBindings.findChildViewById<ProgressBar>(itemView, R.id.calendar_guide_dialog_progress_bar)
            if (calendarGuideDialogProgressBar == null) {
                id = R.id.calendar_guide_dialog_progress_bar
            } else {
                val calendarGuideDialogProgressView = ViewBindings.findChildViewById<TextView>(itemView, R.id.calendar_guide_dialog_progress_view)
                if (calendarGuideDialogProgressView == null) {
                    id = R.id.calendar_guide_dialog_progress_view
                } else {
                    val calendarGuideDialogStatusView = ViewBindings.findChildViewById<TextView>(itemView, R.id.calendar_guide_dialog_status_view)
                    if (calendarGuideDialogStatusView == null) {
                        id = R.id.calendar_guide_dialog_status_view
                    } else {
                        return CalendarGuideInstallDialogBinding(calendarGuideDialogContainerView, calendarGuideDialogCloseView, calendarGuideDialogContainerView, calendarGuideDialogProgressBar, calendarGuideDialogProgressView, calendarGuideDialogStatusView);
                    }
                }
            }
        }

        throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(id)}");
    }

    fun setPackageName(packageName: String?) {
        mPackageName = packageName
    }

    fun setDownloadUrl(downloadUrl: String?) {
        mDownloadUrl = downloadUrl
    }

    @SuppressLint("SetTextI18n")
    private fun refreshProgressView(progress: Int) {
        // Callbacks can arrive after the dialog has closed, and the isDialogActive check keeps
        // them off the views then.
        if (isDialogActive) {
            binding.calendarGuideDialogProgressBar.progress = progress
            binding.calendarGuideDialogProgressView.text = "$progress%"
            binding.calendarGuideDialogStatusView.text = "下载中..."
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshProgressWithComplete() {
        if (isDialogActive) {
            binding.calendarGuideDialogProgressBar.progress = 100
            binding.calendarGuideDialogProgressView.text = "100%"
            binding.calendarGuideDialogStatusView.text = "下载完成"
        }
    }

    private fun refreshProgressWithError() {
        if (isDialogActive) {
            binding.calendarGuideDialogStatusView.text = "下载出错"
        }
    }

    private fun startDownload() {
        val downloadUrl = mDownloadUrl
        // A null or empty URL shows an error toast and returns without enqueuing anything, and the
        // dialog stays open.
        if (downloadUrl.isNullOrEmpty()) {
            ToastUtils.show("下载出错，请稍后重试！")
            return
        }
        // The saved file name comes from the URL, and the file goes to the DOWNLOAD storage
        // directory.
        val fileName = FileUtils.getFileNameFromUrl(downloadUrl)
        val downloadTask = DownloadTask(downloadUrl, fileName, object : DownloadListener {

            override fun onStart() {

            }

            // Sets the display to 100%, passes the file to the installer, then dismisses the
            // dialog.
            override fun onFinish(apkFile: File) {
                refreshProgressWithComplete()
                ApkInstaller.install(context, apkFile)
                dismissAllowingStateLoss()
            }

            // An error also closes the dialog after the toast, so the error status text shows only
            // until the dismissal.
            override fun onError() {
                refreshProgressWithError()
                ToastUtils.show("下载出错，请稍后重试！")
                dismissAllowingStateLoss()
            }

            override fun onProgress(current: Long, total: Long) {
                // Computed in Long before narrowing, so large byte counts do not overflow; for
                // example, 512 of 2048 bytes gives 25.
                val progress = (current * 100 / total).toInt()
                refreshProgressView(progress)
            }

        }, StorageDirType.DOWNLOAD)

        DownloadQueue.enqueue(downloadTask)
    }

}
