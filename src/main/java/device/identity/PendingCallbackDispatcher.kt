package device.identity

class PendingCallbackDispatcher : DeviceIdCallback {
    /**
     * Clears the flag, then passes the single result to every queued caller and empties the queue.
     */
    override fun onResult(registered: Boolean) {
        DeviceIdManager.registering = false
        for (cb in DeviceIdManager.pendingCallbacks) {
            cb.onResult(registered)
        }
        DeviceIdManager.pendingCallbacks.clear()
    }
}
