package json

import app.network.ServiceLocator
import com.google.gson.Gson

/**
 * One shared Gson for the app's JSON parsing.
 */
object GsonHolder {
    @JvmStatic
    fun gson(): Gson = ServiceLocator.gson
}
