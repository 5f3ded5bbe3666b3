/*
 * Robolectric tests of SplashAdController under the splash preference switches. Every test builds
 * a plain activity with an empty FrameLayout as the container and counts how often the listener
 * hears completion. With no splash enabled, completion comes at once. With one enabled, completion
 * waits for that splash's countdown or a tap on its skip view, and it must come exactly once.
 */
package splashad

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.preference.PreferenceHelper
import app.splash.SplashAdListener
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import overlay.SplashOverlay
import java.time.Duration

/** The splash driver over the splash switches. */
@RunWith(RobolectricTestRunner::class)
class SplashAdControllerTest {

    /**
     * JUnit creates a new instance for each test, so this count starts at zero every time.
     */
    private var completed = 0
    private val listener = object : SplashAdListener {
        override fun onSplashAdComplete() { completed++ }
    }
    private lateinit var activity: Activity
    private lateinit var container: FrameLayout

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        container = FrameLayout(activity)
        activity.setContentView(container)
    }

    @Test
    fun withBothSplashAdsOffItCompletesAtOnce() {
        // With no overlay and no splash enabled, completion is synchronous.
        SplashAdController().apply { initialize() }.start(activity, container, null, listener)
        assertEquals(1, completed)
    }

    @Test
    fun withOneSplashAdOnItCompletesOnceAfterThatNode() {
        PreferenceHelper.putBoolean("enable_advertise_splash_key", true)
        SplashAdController().apply { initialize() }.start(activity, container, null, listener)
        // The enabled splash is still showing, so nothing has completed yet.
        assertEquals(0, completed)
        // The Baidu splash shows its ad and ends after its 5 s countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(1, completed)
    }

    @Test
    fun skippingTheBaiduSplashCompletesOnceAndStopsItsCountdown() {
        PreferenceHelper.putBoolean("enable_advertise_splash_key", true)
        // The overlay supplies the skip view and the TextView where the countdown is written.
        val overlay = SplashOverlay(View(activity), TextView(activity))
        SplashAdController().apply { initialize() }.start(activity, container, overlay, listener)
        // 1.5 s into the countdown, before it would finish by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        overlay.skipView.performClick()
        assertEquals(1, completed)
        // The countdown text at the moment of the skip; if the countdown kept running, this text
        // would change.
        val shown = overlay.countDownView.text.toString()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(shown, overlay.countDownView.text.toString())
        // Letting the countdown's remaining time pass must not report completion a second time.
        assertEquals(1, completed)
    }
}
