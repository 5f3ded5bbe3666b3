package debounce

/**
 * Receives the flush of a DebounceController.
 */
interface DebounceListener {
    fun onFlush()
}
