/*
 * Callback with three hooks: start, success and error.
 */
package app.background

/**
 * desc   : Background回调
 */
interface BackgroundCallback {

    fun onStart()
    fun onSuccess()
    fun onError()

}
