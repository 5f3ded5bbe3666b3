/*
 * Stand-in for the user-center SDK's login screen (the SDK is not served); its sign-in service
 * signs nobody in.
 */
package com.zalnevan.uc.login;

import android.app.Activity;

import app.usercenter.LoginHelper;

public class JBUserCenterLoginActivity extends Activity {
    public final LoginHelper loginHelper = new LoginHelper();
}
