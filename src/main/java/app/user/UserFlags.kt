package app.user

import adconfig.AdvertiseConfigManager
import android.content.Context
import com.zalnevan.weather.advertise.config.objects.AdvertisePolicy
import com.zalnevan.weather.advertise.config.objects.AdvertiseSelf
import android.os.Environment
import java.io.File

/**
 * Process-wide flags of this run (new user, home page alive, ad strategy) and the app's storage
 * directories. The flags live in memory only and start false at each process start.
 */
object UserFlags {

    /** Set by the splash when this launch is a fresh install. */
    var newUser = false

    val isJustNewUserSet: Boolean
        get() = newUser

    /** Cleared when the home page is destroyed. */
    var isHomeAlive = false

    /** Taken from the last ad config fetched. */
    var rapidAdStrategyEnabled = false

    /** The ad config's store, for callers that reach it as UserFlags.advertise. */
    val advertise: AdvertiseConfigManager
        get() = AdvertiseConfigManager

    /** The slot's ad policy from the cached ad config. */
    @JvmStatic
    fun getAdvertisePolicy(nameKey: String?): AdvertisePolicy? = AdvertiseConfigManager.getAdvertisePolicy(nameKey)

    /** True when the cached ad config names a provider for the slot. */
    @JvmStatic
    fun isEnabled(nameKey: String?): Boolean = AdvertiseConfigManager.isEnabled(nameKey)

    /** The self-served ad of the slot from the cached ad config. */
    @JvmStatic
    fun findSelfAdvertise(nameKey: String?): AdvertiseSelf? = AdvertiseConfigManager.findSelfAdvertise(nameKey)

    /** App-specific external files, or internal files when no external storage is mounted. */
    fun getStorageDir(context: Context): File? = context.getExternalFilesDir(null) ?: context.filesDir

    /** The app's private internal files directory. */
    fun getDataDir(context: Context): File? = context.filesDir

    @Suppress("DEPRECATION")
    @JvmStatic
    fun getExternalStorageDirectory(): File? = Environment.getExternalStorageDirectory()
}
