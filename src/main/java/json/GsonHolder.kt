package json

import com.google.gson.Gson

/**
 * One shared Gson for the app's JSON parsing.
 */
object GsonHolder {
    private val gson = Gson()

    @JvmStatic
    fun gson(): Gson = gson
}
