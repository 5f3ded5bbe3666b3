/*
 * Stand-in for the user-center SDK's sign-in service (the SDK is not served): it signs nobody in
 * and answers that no account is logged in.
 */
package app.usercenter;

import android.util.Log;

public class LoginHelper {
    public void startLogin() {
        Log.i("LoginHelper", "未登录: the user center is not available, nobody is signed in");
    }
}
