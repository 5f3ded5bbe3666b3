/*
 * Robolectric test of device registration against a local server. The device gets a fixed
 * ANDROID_ID, so registering twice gives the same id. Two fetches made while a request is pending
 * must both be answered. A stored id answers at once, and clearing it forces a new registration.
 */
package device.identity

import android.provider.Settings
import app.util.AppUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInWeatherServer
import testsupport.awaitMainLooper
import testsupport.startStandInServerForApp

/** Device registration against the in-process stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DeviceIdManagerTest {

    private lateinit var server: StandInWeatherServer
    /**
     * Each callback result is appended in order.
     */
    private val results = ArrayList<Boolean>()
    private val callback = object : DeviceIdCallback {
        override fun onResult(registered: Boolean) { results.add(registered) }
    }

    private fun await(count: Int) = awaitMainLooper { results.size >= count }

    @Before
    fun setUp() {
        server = startStandInServerForApp()
        // A fixed Android id makes the server hand back the same device id when it registers
        // again.
        Settings.Secure.putString(AppUtils.application.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun registrationStoresTheServersIdTellsEveryWaitingCallerAndIsStableForTheDevice() {
        DeviceIdManager.fetchDeviceId(callback)
        // The second call comes before the first has answered, so both callers must get a result.
        DeviceIdManager.fetchDeviceId(callback)
        await(2)
        assertEquals(listOf(true, true), results)
        val id = DeviceIdManager.getDeviceId()!!
        assertTrue(id.isNotEmpty())

        // A stored id answers at once; registering the same device again gives the same id.
        DeviceIdManager.fetchDeviceId(callback)
        // No await is needed here: with an id stored, the callback runs before fetchDeviceId
        // returns.
        assertEquals(3, results.size)
        // Clearing the stored id makes the next fetch register again with the server.
        DeviceIdManager.setDeviceId(null)
        DeviceIdManager.fetchDeviceId(callback)
        await(4)
        assertEquals(listOf(true, true, true, true), results)
        assertEquals(id, DeviceIdManager.getDeviceId())
    }
}
