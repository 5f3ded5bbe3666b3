/*
 * The picture comes through the static shareBitmap, not the intent. handleIntent finishes when it
 * is missing, initView shows it, and releaseResources drops it once the screen is finishing. Below
 * Android 10, the share button first needs write-storage permission; the request's answer comes
 * back in onRequestPermissionsResult. When the permission is granted or not needed,
 * ShareImageActivityListener.onImageReady is called. callback turns a saved file path into a
 * content URI and opens the system chooser, or shows a failure toast.
 */
package com.zalnevan.weather.module.share

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import activity.ActivityStack
import app.ui.click.DebouncedClickListener
import com.bumptech.glide.ToastUtils
import com.dordenia.common.app.KiiBaseActivity
import com.dordenia.common.utils.ActivityUtils
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.ActivityShareImageBinding
import share.image.ImageSaveCallback
import share.image.ShareImageActivityListener
import java.io.File

/**
 * Shows the home page's share picture (set in shareBitmap before the start). The share button
 * saves it to the pictures folder (asking for storage permission where needed) and hands the
 * file to the system share sheet.
 */
class ShareImageActivity : KiiBaseActivity<ActivityShareImageBinding>() {

    companion object {
        /**
         * This request code tells this activity's storage request apart in
         * onRequestPermissionsResult.
         */
        private const val REQUEST_STORAGE_PERMISSION = 1301

        /** The picture to share; cleared when the screen closes. */
        @JvmStatic
        var shareBitmap: Bitmap? = null
    }

    private val shareListener = ShareImageActivityListener(this)

    /**
     * onSuccess receives the saved file's path. The file is shared as a FileProvider content URI
     * with a read grant, so the receiving app can open it without storage access of its own.
     */
    val callback: ImageSaveCallback = object : ImageSaveCallback {
        override fun onSuccess(path: String) {
            val file = File(path)
            // The authority must match a declared provider named "<package>.fileprovider";
            // FileProvider throws IllegalArgumentException for an unknown authority or a file
            // outside its configured paths.
            val uri = FileProvider.getUriForFile(this@ShareImageActivity, "$packageName.fileprovider", file)
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "image/jpeg"
                putExtra(Intent.EXTRA_STREAM, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            ActivityUtils.startActivitySafely(this@ShareImageActivity, Intent.createChooser(intent, null))
        }

        override fun onFailure() {
            ToastUtils.show(R.string.screens_share_image_failed)
        }
    }

    override fun handleIntent(savedInstanceState: Bundle?) {
        // Nothing to show without a picture.
        if (shareBitmap == null) {
            finish()
        }
    }

    override fun initView() {
        binding.shareImageView.setImageBitmap(shareBitmap)
        binding.shareImageBackView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                ActivityStack.finishActivity(this@ShareImageActivity)
            }
        })
        binding.shareImageButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // From Android 10 (Q) on, the permission check is skipped. Below it, a missing
                // grant starts the request, and sharing resumes only from the permission result.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                        this@ShareImageActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this@ShareImageActivity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        REQUEST_STORAGE_PERMISSION
                    )
                } else {
                    shareListener.onImageReady()
                }
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes are not this screen's concern.
        if (requestCode != REQUEST_STORAGE_PERMISSION) return
        // An interrupted request returns an empty grant array, which counts as a refusal. Only the
        // first entry is checked because only one permission is asked for.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            shareListener.onImageReady()
        } else {
            shareListener.onCancel()
        }
    }

    override fun releaseResources() {
        // The picture is cleared only when the screen is really finishing, so a pass that does not
        // end the screen keeps it for the next showing.
        if (isFinishing) {
            shareBitmap = null
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityShareImageBinding {
        return ActivityShareImageBinding.inflate(inflater)
    }

    override fun getStatusBarView(): View {
        return binding.statusView
    }
}
