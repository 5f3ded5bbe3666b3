package app.sdkinit

import app.util.AppUtils
import com.bumptech.glide.f_2
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.zalnevan.dragonflyweather.R
import startup.StartupTask

/**
 * Sets up the CSJ ad SDK: 0 hands it the config, 1 starts it (f_2 hears the result). The Baidu
 * SDK needs no set-up of its own. The sources carry no app id, so a placeholder id is read from the
 * string resources.
 */
class AdSdkInitializer(private val step: Int) : StartupTask {

    override fun init2() {
        val context = AppUtils.application
        if (step == 0) {
            TTAdSdk.init(
                context,
                TTAdConfig.Builder()
                    .appId(context.getString(R.string.ads_csj_app_id))
                    .appName(context.getString(R.string.app_name))
                    .build()
            )
        } else {
            TTAdSdk.start(f_2())
        }
    }

    override fun handleEvent(event: String) {}

    override fun release() {}
}
