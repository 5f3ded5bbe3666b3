package deeplink

import android.content.Intent
import city.CityManager
import org.json.JSONObject

/**
 * Links that open the app (ACTION_VIEW with a URI): the URI's query parameters become the launch
 * arguments.
 */
object DeepLinkHelper {

    /** The link's query parameters, or null when the launch carries no link. */
    fun preprocessReferrerUrl(intent: Intent?): JSONObject? {
        val uri = intent?.takeIf { it.action == Intent.ACTION_VIEW }?.data ?: return null
        val args = JSONObject()
        for (name in uri.queryParameterNames) {
            args.put(name, uri.getQueryParameter(name))
        }
        return args
    }

    /** A link naming a saved city ("city_id") opens on that city. */
    fun handleWeatherDeepLink(args: JSONObject) {
        val cityId = args.optString("city_id")
        if (cityId.isNotEmpty()) {
            CityManager.findPosition(cityId)?.let { CityManager.selectedIndex = it }
        }
    }
}
