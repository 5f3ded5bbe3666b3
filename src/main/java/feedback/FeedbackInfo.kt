package feedback

/**
 * What the feedback screen sends along with a message; CommonUtils.restoreCachedState fills it
 * from the stored location, contact number and menu cities before the screen opens.
 */
object FeedbackInfo {
    var gpsArea: String? = null
    var lonLat: String? = null
    var contactNumber: String? = null
    /** The menu cities' ids, comma-separated. */
    var menuCities: String? = null
    var extraInfo: String? = null
}
