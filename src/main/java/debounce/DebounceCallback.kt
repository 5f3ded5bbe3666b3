package debounce

/**
 * Told when its DebounceController is cancelled.
 */
interface DebounceCallback {
    fun onCancel()
}
