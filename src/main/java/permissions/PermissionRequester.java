package permissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Turns the answer of a runtime-permission request (permission name to granted flag) into one
 * outcome for its callback.
 */
public class PermissionRequester {
    public PermissionCallback callback;
    /** When set, a denial first shows a short message. */
    public boolean showDeniedToast;

    /** Whether every asked permission was granted, and the ones that were not. */
    public Pair<Boolean, List<String>> parseResult(Map<String, Boolean> result) {
        List<String> denied = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
            if (!Boolean.TRUE.equals(entry.getValue())) {
                denied.add(entry.getKey());
            }
        }
        return new Pair<>(denied.isEmpty(), denied);
    }

    public void handleResult(boolean granted, List<String> denied) {
        if (!granted && showDeniedToast) {
            com.bumptech.glide.ToastUtils.show("未能获取所需权限~");
        }
        if (callback == null) {
            return;
        }
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }
}
