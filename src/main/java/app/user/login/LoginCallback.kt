/*
 * Single-method listener told whether a login attempt ended in success.
 */
package app.user.login

interface LoginCallback {

    fun onResult(isSuccess: Boolean)

}
