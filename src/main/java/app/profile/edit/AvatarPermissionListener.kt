/*
 * Opens the camera or the image picker for the avatar source dialog through the profile activity's
 * picker helper. Each click first checks the needed runtime permission against the application
 * context. If it is granted, the launcher starts at once. Otherwise a callback is stored on the
 * activity's shared permission requester, and a request carrying a title and rationale message is
 * sent, so the launcher starts later from that callback.
 */
package app.profile.edit

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.util.AppUtils
import com.zalnevan.permission.JBPermissionTips
import com.zalnevan.uc.profile.JBUserCenterModifyAvatarDialog
import com.zalnevan.uc.profile.JBUserCenterProfileActivity

class AvatarPermissionListener(val activity: JBUserCenterProfileActivity) : JBUserCenterModifyAvatarDialog.OnAvatarSourceListener {
    override fun onCameraClick() {
        val context = AppUtils.application.applicationContext
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            val pickerHelper = activity.pickerHelper
            pickerHelper.cameraLauncher.launch(pickerHelper.mCameraUri)
            return
        }

        val permissionRequester = activity.permissionRequester
        // The callback is assigned before request() so it is in place when the result comes back;
        // it also replaces any callback left by an earlier click.
        permissionRequester.callback = CameraPermissionGrantedCallback(activity)
        permissionRequester.request(listOf(JBPermissionTips().apply {
            setPermissions(listOf(Manifest.permission.CAMERA))
            setTitle("相机")
            setMessage("开启相机权限，以便于您启用相机进行头像拍摄。")
        }))
    }

    override fun onAlbumClick() {
        val context = AppUtils.application.applicationContext
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            activity.pickerHelper.albumLauncher.launch("image/*")
            return
        }
        val permissionRequester = activity.permissionRequester
        permissionRequester.callback = ImagePermissionGrantedCallback(activity)
        permissionRequester.request(listOf(JBPermissionTips().apply {
            setPermissions(listOf(Manifest.permission.READ_EXTERNAL_STORAGE))
            setTitle("存储")
            setMessage("需要使用您存储权限，用于访问您设备上的图片以选择需要替换的头像。")
        }))
    }
}
