/*
 * Shows a fixed toast when WeChat is not installed, and holds a WechatLoginHelperTag instance.
 */
package app.login.flow

import com.bumptech.glide.ToastUtils

class WechatLoginHelper {

    val tagHolder = WechatLoginHelperTag()

    fun showWechatNotInstalled() {
        ToastUtils.show("您还未安装微信客户端")
    }

    class WechatLoginHelperTag
}
