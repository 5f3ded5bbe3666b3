/*
 * Activity-result callback with two roles chosen by kind: kind 0 checks the permission state after
 * a screen returns and reports to the requester's callback, and every other kind hands a result
 * Uri to the image helper.
 */
package app.ui.result;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.util.AppUtils;

import com.zalnevan.uc.helper.JBUserCenterPLHelper;

public final class ResultHandler implements ActivityResultCallback {
    /**
     * 0 selects the permission branch; every other value selects the image branch.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                PermissionRequester permissionRequester = (PermissionRequester) this.target;
                ActivityResult result = (ActivityResult) obj;
                AppUtils.checkParameterNotNull(permissionRequester, "this$0");
                // The ActivityResult itself is ignored; only the current permission state decides
                // between onGranted and onDenied.
                if (PermissionChecker.isGranted()) {
                    PermissionRequester.PermissionCallback permissionCallback = permissionRequester.callback;
                    if (permissionCallback != null) {
                        permissionCallback.onGranted();
                        return;
                    }
                    return;
                } else if (permissionRequester.showDeniedToast) {
                    com.bumptech.glide.ToastUtils.show("未能获取所需权限~");
                    PermissionRequester.PermissionCallback toastCallback = permissionRequester.callback;
                    if (toastCallback != null) {
                        toastCallback.onDenied();
                        return;
                    }
                    return;
                } else {
                    PermissionRequester.PermissionCallback silentCallback = permissionRequester.callback;
                    if (silentCallback != null) {
                        silentCallback.onDenied();
                        return;
                    }
                    return;
                }
            default:
                JBUserCenterPLHelper jBUserCenterPLHelper = (JBUserCenterPLHelper) this.target;
                Uri uri = (Uri) obj;
                AppUtils.checkParameterNotNull(jBUserCenterPLHelper, "this$0");
                // Unlike the picker route that copies the file and may crop it, this branch passes
                // the Uri on unchanged, even when it is null.
                jBUserCenterPLHelper.handleImageResult(uri);
                return;
        }
    }

    public ResultHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
