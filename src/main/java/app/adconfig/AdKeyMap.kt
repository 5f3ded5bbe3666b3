package app.adconfig

/**
 * Maps the app's slot name keys to the ad SDKs' slot (code) ids. The real ids are not part of the
 * sources: each known key maps to a placeholder id of the form "YOUR_AD_SLOT_<key>", which the
 * SDK stand-ins accept; an unknown key maps to null, so no request is made for it.
 */
object AdKeyMap {

    private val SLOT_KEYS = setOf(
        "splash", "splash2",
        "index_lowerLeft", "index_below24hours", "index_bottom", "index_text_chain",
        "fifteen_bottom", "fifteen_above24hours", "detail_bottom", "detail_above24hours",
        "desktop_baping", "desktop_tips", "exit_dialog", "interaction", "interaction_new",
        "baping", "air_bottom", "air_above48hours"
    )

    @JvmStatic
    fun getSlotId(nameKey: String?): String? =
        if (nameKey != null && nameKey in SLOT_KEYS) "YOUR_AD_SLOT_$nameKey" else null
}
