package app.sdkinit

import app.util.AppUtils
import com.umeng.analytics.MobclickAgent
import startup.StartupTask

/** Lets Umeng collect page sessions automatically once its SDK is set up. */
class MobSdkInitializer : StartupTask {

    override fun init2() {
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    override fun handleEvent(event: String) {}

    override fun release() {}
}
