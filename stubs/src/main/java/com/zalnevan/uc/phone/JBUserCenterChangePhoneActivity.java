/*
 * Stand-in for the user-center SDK's change-phone screen (the SDK is not served). Nobody is signed
 * in, so there is no phone number to change: a verification result just closes the screen.
 */
package com.zalnevan.uc.phone;

import android.app.Activity;

public class JBUserCenterChangePhoneActivity extends Activity {
    public void onVerifyResult(String randomStr, String ticket) {
        finish();
    }
}
