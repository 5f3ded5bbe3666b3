package testsupport

import android.os.Looper
import app.network.ServiceLocator
import app.preference.PreferenceHelper
import org.robolectric.Shadows.shadowOf
import standin.StandInWeatherServer

/** Starts the stand-in weather server on a free port and points the app's server setting at it. */
fun startStandInServerForApp(): StandInWeatherServer {
    val server = StandInWeatherServer.start(0)
    PreferenceHelper.putString(ServiceLocator.BASE_URL_KEY, server.baseUrl())
    return server
}

/**
 * Runs the main looper (the calls themselves run on io threads), 10 ms apart, until done() holds or the
 * timeout has passed; on timeout it just returns and leaves the failing to the test's assertions.
 */
fun awaitMainLooper(timeoutMillis: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
