package app.sdkinit

import app.util.AppUtils
import com.baidu.mobstat.StatService
import com.umeng.commonsdk.UMConfigure
import com.zalnevan.dragonflyweather.R
import startup.StartupTask

/**
 * Starts the statistics SDKs that AppUtils.logEvent reports to: 0 Baidu mtj, 1 Umeng. The sources
 * carry no app keys, so each reads a placeholder key from the string resources.
 */
class StatSdkInitializer(private val kind: Int) : StartupTask {

    override fun init2() {
        val context = AppUtils.application
        if (kind == 0) {
            StatService.setAppKey(context.getString(R.string.ads_baidu_stat_app_key))
            StatService.setAppChannel(context, context.getString(R.string.ads_stat_channel), true)
            StatService.start(context)
        } else {
            val key = context.getString(R.string.ads_umeng_app_key)
            val channel = context.getString(R.string.ads_stat_channel)
            UMConfigure.preInit(context, key, channel)
            UMConfigure.init(context, key, channel, UMConfigure.DEVICE_TYPE_PHONE, "")
        }
    }

    override fun handleEvent(event: String) {}

    override fun release() {}
}
