/*
 * Stand-in for the user-center SDK's picture helper (the SDK is not served): it holds what the
 * app's result handlers read and hands a picked or captured picture to its callback unchanged.
 */
package com.zalnevan.uc.helper;

import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

public class JBUserCenterPLHelper {
    /** Where the camera was asked to write its picture; null when no capture was started. */
    public Uri captureUri;
    public boolean cropEnabled;
    public ActivityResultLauncher<Uri> cropLauncher;
    public Callback callback;

    public void handleImageResult(Uri uri) {
        if (callback != null) {
            callback.onResult(uri);
        }
    }

    public interface Callback {
        void onResult(Uri uri);
    }
}
