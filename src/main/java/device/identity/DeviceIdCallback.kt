package device.identity

/** Told whether this device has a stats device id once its registration ends. */
interface DeviceIdCallback {
    fun onResult(registered: Boolean)
}
