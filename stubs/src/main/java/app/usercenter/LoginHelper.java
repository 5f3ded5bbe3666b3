/*
 * Stand-in for the user-center SDK's sign-in service (the SDK is not served): it signs nobody in
 * and answers that no account is logged in.
 */
package app.usercenter;

import com.bumptech.glide.ToastUtils;

public class LoginHelper {
    public void startLogin() {
        ToastUtils.i("未登录");
    }
}
