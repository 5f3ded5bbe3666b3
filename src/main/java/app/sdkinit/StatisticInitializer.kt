package app.sdkinit

import com.zalnevan.statistic.init.RetentionReporter
import device.identity.DeviceIdCallback
import device.identity.DeviceIdManager
import startup.StartupTask

/**
 * Registers this device with the stats server once it has no device id yet; then (registered or
 * not) reports the day's active and retention events, which wait in the event table until sent.
 */
class StatisticInitializer : StartupTask {

    override fun init2() {
        DeviceIdManager.fetchDeviceId(object : DeviceIdCallback {
            override fun onResult(registered: Boolean) {
                RetentionReporter.INSTANCE.run()
            }
        })
    }

    override fun handleEvent(event: String) {}

    override fun release() {}
}
