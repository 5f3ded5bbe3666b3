package testsupport

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.network.ServiceLocator
import app.preference.PreferenceHelper
import com.zalnevan.weather.home.HomePageActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import standin.StandInWeatherServer
import java.time.Duration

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

/** Advances the main looper's clock by [millis] in 50 ms steps, letting the io threads answer in between. */
fun runMainLooper(millis: Long) {
    for (spent in 0 until millis step 50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(5)
    }
}

/**
 * Advances the main looper's clock in 100 ms steps until done() holds or 15 s have passed: where the
 * paused choreographer holds the queue (a relayout waits for the next frame), idling alone never gets there.
 */
fun runMainLooperUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!done() && System.currentTimeMillis() < end) runMainLooper(100)
}

/**
 * Starts the manifest's launcher activity as the system would. The home page's refresh header holds
 * CircleBallAnimView, which animates while attached, so the choreographer is paused: frames come only as
 * runMainLooper advances the clock.
 */
fun startLauncherActivity(): Activity {
    ShadowChoreographer.setPaused(true)
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** With the protocol accepted at an earlier start, the launcher's splash opens the home page. */
fun startHomeFromLauncher(): HomePageActivity {
    PreferenceHelper.putBoolean("protocol_for_user_1.0", true)
    startLauncherActivity()
    runMainLooper(3000)
    return startNextActivity(HomePageActivity::class.java)
}

/** Builds the activity the app started last, as the system would, once it is seen to be a [type]. */
fun <T : Activity> startNextActivity(type: Class<T>): T {
    val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(type.name, intent.component!!.className)
    return Robolectric.buildActivity(type, intent).setup().get()
}
