package device.identity

import android.os.Looper
import android.provider.Settings
import app.network.ServiceLocator
import app.preference.PreferenceHelper
import app.util.AppUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInWeatherServer

/** Device registration against the in-process stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DeviceIdManagerTest {

    private lateinit var server: StandInWeatherServer
    private val results = ArrayList<Boolean>()
    private val callback = object : DeviceIdCallback {
        override fun onResult(registered: Boolean) { results.add(registered) }
    }

    private fun await(count: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (results.size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Before
    fun setUp() {
        AppUtils.application = RuntimeEnvironment.getApplication()
        server = StandInWeatherServer.start(0)
        PreferenceHelper.putString(ServiceLocator.BASE_URL_KEY, server.baseUrl())
        Settings.Secure.putString(AppUtils.application.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun registrationStoresTheServersIdTellsEveryWaitingCallerAndIsStableForTheDevice() {
        DeviceIdManager.fetchDeviceId(callback)
        DeviceIdManager.fetchDeviceId(callback)
        await(2)
        assertEquals(listOf(true, true), results)
        val id = DeviceIdManager.getDeviceId()!!
        assertTrue(id.isNotEmpty())

        // A stored id answers at once; registering the same device again gives the same id.
        DeviceIdManager.fetchDeviceId(callback)
        assertEquals(3, results.size)
        DeviceIdManager.setDeviceId(null)
        DeviceIdManager.fetchDeviceId(callback)
        await(4)
        assertEquals(listOf(true, true, true, true), results)
        assertEquals(id, DeviceIdManager.getDeviceId())
    }
}
