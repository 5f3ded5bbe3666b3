package homepage

import app.user.UserFlags

/**
 * Runs just after the home page is set up: from now on the home page counts as alive.
 */
object HomeDelays : Runnable {

    override fun run() {
        UserFlags.isHomeAlive = true
    }
}
