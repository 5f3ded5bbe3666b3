package app.user

import android.content.Context
import android.os.Environment
import android.util.Log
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

    /** App-specific external files, or internal files when no external storage is mounted. */
    fun getStorageDir(context: Context): File? = context.getExternalFilesDir(null) ?: context.filesDir

    /** The app's private internal files directory. */
    fun getDataDir(context: Context): File? = context.filesDir

    @Suppress("DEPRECATION")
    @JvmStatic
    fun getExternalStorageDirectory(): File? = Environment.getExternalStorageDirectory()

    @JvmStatic
    fun printLog(message: String?) {
        Log.d("UserFlags", message ?: "null")
    }
}
