/*
 * Completes a camera permission request started from the avatar dialog: when it is granted, the
 * picker helper's camera launcher starts with its camera Uri, and a denial does nothing.
 */
package app.profile.edit

import com.zalnevan.uc.profile.JBUserCenterProfileActivity
import permissions.PermissionRequester

class CameraPermissionGrantedCallback(val activity: JBUserCenterProfileActivity) : PermissionRequester.PermissionCallback {
    override fun onGranted() {
        val pickerHelper = activity.pickerHelper
        pickerHelper.cameraLauncher.launch(pickerHelper.mCameraUri)
    }

    override fun onDenied() {
        // ignore
    }
}
