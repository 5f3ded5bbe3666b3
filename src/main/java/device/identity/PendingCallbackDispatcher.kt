/*
 * Ends a registration round by clearing the in-progress flag and passing the outcome to each
 * queued callback once.
 */
package device.identity

class PendingCallbackDispatcher : DeviceIdCallback {
    override fun onResult(registered: Boolean) {
        DeviceIdManager.registering = false
        // Taking a snapshot before clearing means a callback that calls fetchDeviceId again starts
        // a new round rather than changing the list being iterated.
        val callbacks = DeviceIdManager.pendingCallbacks.toList()
        DeviceIdManager.pendingCallbacks.clear()
        for (cb in callbacks) {
            cb.onResult(registered)
        }
    }
}
