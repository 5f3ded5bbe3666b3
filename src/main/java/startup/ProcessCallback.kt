package startup

/**
 * Told by JBProcessManager when the whole app comes to the foreground or leaves it.
 */
interface ProcessCallback {

    fun resume()

    fun pause()
}
