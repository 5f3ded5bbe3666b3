/*
 * Dialog that offers an app update and works in two modes. When the package is not yet downloaded,
 * the title shows the version and file size, and confirming switches the buttons to a progress
 * display. When the package is downloaded, the title and confirm text change. setUpdateResponse
 * must be called before the view is initialised, because onInitializeView reads the response and
 * the mode. The caller then pushes progress through updateProgress and calls downloadComplete when
 * it is done. The UpdateListener learns about confirm and cancel, and onConfirm carries the
 * current mode.
 */
package com.zalnevan.weather.module.update

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.AppUpdateDialogViewBinding
import com.dordenia.common.app.KiiBaseDialog
import app.listener.MenuClickListener
import app.listener.MultiClickListener
import app.logger.Logger
import app.ui.callbacks.ClickHandler
import app.display.DensityUtils
import java.text.DecimalFormat

class AppUpdateDialog : KiiBaseDialog<AppUpdateDialogViewBinding>() {

    private var mUpdateListener: UpdateListener? = null
    private var mResponse: AppUpdateResponse? = null
    /**
     * True once the package is downloaded; it selects the title and confirm-button text and is
     * passed to onConfirm.
     */
    private var mDownload = false

    /**
     * Used for the initial layout and again after downloadComplete: action buttons shown, close
     * and progress hidden.
     */
    private fun updateViewStatusNotDownloading() {
        binding.updateDialogButtonConfirm.visibility = View.VISIBLE // 确定按钮
        binding.updateDialogButtonCancel.visibility = View.VISIBLE // 取消按钮
        binding.updateDialogButtonClose.visibility = View.GONE // 关闭按钮
        binding.updateDialogProgressBar.visibility = View.GONE // 进度条
        binding.updateDialogProgressValue.visibility = View.GONE // 进度值
    }

    /**
     * For forced updates the close button is also hidden, so the dialog offers no way out while
     * downloading; progress restarts at 0.
     */
    private fun updateViewStatusWithDownloading() {
        // 确定按钮，取消按钮，关闭按钮，直接隐藏
        binding.updateDialogButtonConfirm.visibility = View.GONE
        binding.updateDialogButtonCancel.visibility = View.GONE
        if (mResponse?.forceUpdate == true) {
            // 强制更新没有关闭按钮
            binding.updateDialogButtonClose.visibility = View.GONE
        } else {
            binding.updateDialogButtonClose.visibility = View.VISIBLE
        }
        binding.updateDialogProgressBar.visibility = View.VISIBLE
        binding.updateDialogProgressValue.visibility = View.VISIBLE

        updateProgress(0)
    }

    /**
     * Flips to downloaded mode and puts the action buttons back in place of the progress bar.
     */
    fun downloadComplete() {
        mDownload = true
        updateViewStatusNotDownloading()
    }

    /**
     * 280 dp converted to pixels for the screen density.
     */
    override fun getDialogWidth(): Int = DensityUtils.dpToPx(280F).toInt()

    override fun onInitializeView(savedInstanceState: Bundle?) {
        if (mDownload) {
            // 内容：[有升级包] 更新至版本XXXXX
            binding.updateDialogContentTitleContent.text = getString(
                R.string.app_update_format_new_version_string,
                mResponse?.versionName ?: ""
            )
        } else {
            // 内容：[有新版本] 发现新版本vXXXXX 888.9MB
            var updateVersionInfo =
                getString(R.string.app_update_format_find_new_version, mResponse?.versionName ?: "")

            val response = mResponse
            if (response != null) {
                val bytes = response.fileSize
                try {
                    // Example: 1,572,864 bytes / 1024 / 1024 = 1.5, which "#.#" formats as
                    // "1.5MB"; 10,485,760 bytes gives 10.0, formatted as "10MB".
                    val mbSize: Double = bytes / 1024.0 / 1024.0
                    val sizeText = "${
                        DecimalFormat("#.#").format(mbSize)
                    }MB"
                    // Five spaces separate the version text from the size.
                    updateVersionInfo = updateVersionInfo + "     " + sizeText
                } catch (e: Throwable) {
                    // If formatting fails, the error is logged and the title keeps only the
                    // version text.
                    Logger.errorWithTag("Utils.runSafety", e)
                }
            }
            binding.updateDialogContentTitleContent.text = updateVersionInfo

        }
        // A null description shows as empty text.
        binding.updateDialogContentMessageContent.text = mResponse?.description

        // Forced and optional updates get different cancel-button labels.
        if (mResponse?.forceUpdate == true) {
            binding.updateDialogButtonCancel.text = getString(R.string.app_update_exit_app)
        } else {
            binding.updateDialogButtonCancel.text = getString(R.string.app_update_install_later)
        }

        // 确定按钮
        if (mDownload) {
            binding.updateDialogButtonConfirm.text = getString(R.string.app_update_install_string)
        } else {
            binding.updateDialogButtonConfirm.text = getString(R.string.app_update_confirm_string)
        }

        // 初始状态更新
        updateViewStatusNotDownloading()

        // 点击事件
        binding.updateDialogButtonConfirm.setOnClickListener(MenuClickListener(this, 3))
        binding.updateDialogButtonCancel.setOnClickListener(MultiClickListener(this, 8))
        binding.updateDialogButtonClose.setOnClickListener(ClickHandler(this, 1))
    }

    companion object {
        @JvmStatic
        fun confirmClick(dialog: AppUpdateDialog, view: View?) {
            // Only the first confirm switches to the progress view; in downloaded mode the layout
            // is left unchanged and the listener receives true.
            if (!dialog.mDownload) {
                dialog.updateViewStatusWithDownloading()
            }
            dialog.mUpdateListener?.onConfirm(dialog.mDownload)
        }

        @JvmStatic
        fun cancelClick(dialog: AppUpdateDialog, view: View?) {
            // The dialog is dismissed before the listener is told; allowing state loss means the
            // dismiss does not throw after the host has saved its state.
            dialog.dismissAllowingStateLoss()
            dialog.mUpdateListener?.onCancel()
        }
    }

    // 注意：默认情况下此弹层是新版本弹层弹出的
    fun setUpdateResponse(
        response: AppUpdateResponse?,
        isDownload: Boolean = false
    ) {
        // The response may be null; the title then falls back to an empty version name and shows
        // no size.
        this.mResponse = response
        this.mDownload = isDownload
    }

    /**
     * Implemented by the caller, which starts the download or install in onConfirm and handles
     * leaving in onCancel.
     */
    interface UpdateListener {
        fun onConfirm(isDownload: Boolean)
        fun onCancel()
    }

    fun setUpdateListener(listener: UpdateListener?) {
        mUpdateListener = listener
    }

    @SuppressLint("SetTextI18n")
    fun updateProgress(progress: Int) {
        binding.updateDialogProgressBar.progress = progress
        // The value is shown unchanged with a percent sign, so 42 becomes "42%".
        binding.updateDialogProgressValue.text = "$progress%"
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): AppUpdateDialogViewBinding {
        // Inflates the layout binding that every view access in this dialog goes through.
        return AppUpdateDialogViewBinding.inflate(inflater, parent, attachToParent)
    }

}
