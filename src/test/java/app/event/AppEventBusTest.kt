/*
 * Checks that AppEventBus hands a subscriber only events of the class it asked for, through the
 * main looper, and stops once the owner's lifecycle is destroyed.
 */
package app.event

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppEventBusTest {

    /**
     * A minimal LifecycleOwner whose state the test sets directly through its registry.
     */
    class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    class Ping(val n: Int)

    @Test
    fun deliversToLiveOwnerUntilItIsDestroyed() {
        val owner = Owner()
        /**
         * The owner is resumed before subscribing, so it counts as live when events arrive.
         */
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        val received = mutableListOf<Int>()
        AppEventBus.subscribe(owner, Ping::class.java) { received.add(it.n) }

        AppEventBus.post(Ping(1))
        /**
         * A String is not a Ping, so the subscriber never receives it.
         */
        AppEventBus.post("not a ping")
        /**
         * Deliveries wait on the main looper; idling it runs them before the check.
         */
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1), received)

        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        AppEventBus.post(Ping(2))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1), received)
    }
}
