package app.sdkinit

import device.identity.DeviceIdCallback
import device.identity.DeviceIdManager
import startup.StartupTask

/** Registers this device with the stats server once it has no device id yet. */
class StatisticInitializer : StartupTask {

    override fun init2() {
        DeviceIdManager.fetchDeviceId(object : DeviceIdCallback {
            override fun onResult(registered: Boolean) {}
        })
    }

    override fun handleEvent(event: String) {}

    override fun release() {}
}
