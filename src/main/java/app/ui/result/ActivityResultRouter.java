/*
 * One activity-result callback serves four different owners, with the branch picked by the kind
 * passed at construction. Kind 0 checks the permission state after a screen returns and tells the
 * requester's callback. Kind 1 copies a picked Uri into a file and then crops it or delivers it.
 * Kind 2 and every other value read verification strings from an OK result and pass them to a
 * bind-phone or a revoke screen.
 */
package app.ui.result;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.file.FileHelper;
import app.util.AppUtils;
import app.util.UriCopier;

import com.zalnevan.uc.helper.JBUserCenterPLHelper;
import com.zalnevan.uc.phone.JBUserCenterBindPhoneActivity;
import com.zalnevan.uc.revoke.JBUserCenterRevokeActivity;

public final class ActivityResultRouter implements ActivityResultCallback {
    /**
     * Chooses the branch in onActivityResult: 0, 1 and 2 have their own cases, and every other
     * value falls to the revoke branch.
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
                // The delivered ActivityResult is never inspected; the permission state is queried
                // afresh, so the outcome depends on the current grant and not on the result code.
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
            case 1:
                JBUserCenterPLHelper jBUserCenterPLHelper = (JBUserCenterPLHelper) this.target;
                Uri uri = (Uri) obj;
                AppUtils.checkParameterNotNull(jBUserCenterPLHelper, "this$0");
                // A null Uri means nothing was picked; that case and a null converted Uri both
                // fall through to onResult(null) below.
                if (uri != null) {
                    // The picked Uri is copied to a file using the helper's context and turned
                    // back into a Uri, so cropping or delivery work on the copy's Uri rather than
                    // the one that was picked.
                    Uri fileUri = FileHelper.toContentUri(UriCopier.shared.copyToFile(uri, jBUserCenterPLHelper.context));
                    if (fileUri != null) {
                        // With cropping on, the file Uri goes to the crop launcher; otherwise it
                        // goes directly to handleImageResult.
                        if (jBUserCenterPLHelper.cropEnabled) {
                            jBUserCenterPLHelper.cropLauncher.launch(fileUri);
                            return;
                        } else {
                            jBUserCenterPLHelper.handleImageResult(fileUri);
                            return;
                        }
                    }
                }
                JBUserCenterPLHelper.Callback callback = jBUserCenterPLHelper.callback;
                if (callback != null) {
                    callback.onResult(null);
                    return;
                }
                return;
            case 2:
                JBUserCenterBindPhoneActivity jBUserCenterBindPhoneActivity = (JBUserCenterBindPhoneActivity) this.target;
                ActivityResult bindResult = (ActivityResult) obj;
                int bindValue = JBUserCenterBindPhoneActivity.DEFAULT_VALUE;
                AppUtils.checkParameterNotNull(jBUserCenterBindPhoneActivity, "this$0");
                // -1 is Activity.RESULT_OK; any other code, such as a cancel, reports (null,
                // null).
                if (bindResult.getResultCode() == -1) {
                    Intent bindData = bindResult.getData();
                    String bindTicket = null;
                    // The random string and the ticket are read as separate extras; each one is
                    // null when the result carries no Intent or the extra is absent.
                    String bindRandomStr = bindData != null ? bindData.getStringExtra("extra_random_str") : null;
                    Intent bindTicketData = bindResult.getData();
                    if (bindTicketData != null) {
                        bindTicket = bindTicketData.getStringExtra("extra_ticket_str");
                    }
                    jBUserCenterBindPhoneActivity.onVerifyResult(bindRandomStr, bindTicket);
                    return;
                }
                jBUserCenterBindPhoneActivity.onVerifyResult(null, null);
                return;
            default:
                JBUserCenterRevokeActivity jBUserCenterRevokeActivity = (JBUserCenterRevokeActivity) this.target;
                ActivityResult revokeResult = (ActivityResult) obj;
                int revokeValue = JBUserCenterRevokeActivity.DEFAULT_VALUE;
                AppUtils.checkParameterNotNull(jBUserCenterRevokeActivity, "this$0");
                // Same extraction as the bind-phone branch, sent to the revoke screen instead.
                if (revokeResult.getResultCode() == -1) {
                    Intent revokeData = revokeResult.getData();
                    String revokeTicket = null;
                    String revokeRandomStr = revokeData != null ? revokeData.getStringExtra("extra_random_str") : null;
                    Intent revokeTicketData = revokeResult.getData();
                    if (revokeTicketData != null) {
                        revokeTicket = revokeTicketData.getStringExtra("extra_ticket_str");
                    }
                    jBUserCenterRevokeActivity.onVerifyResult(revokeRandomStr, revokeTicket);
                    return;
                }
                jBUserCenterRevokeActivity.onVerifyResult(null, null);
                return;
        }
    }

    /**
     * Nothing checks that kind matches the type of obj; a mismatch shows up only as a
     * ClassCastException when a result arrives.
     */
    public ActivityResultRouter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
