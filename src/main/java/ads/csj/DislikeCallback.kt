/*
 * When a dislike reason is picked, stores the current time under a preference key built from the
 * given key (skipped if null or empty), then reports the ad as closed.
 */
package ads.csj

import adprovider.AdCallback
import advert.DislikeDialog
import app.preference.PreferenceHelper

class DislikeCallback(
    private val key: String?,
    private val callback: AdCallback?,
    private val cache: AdCache
): DislikeDialog.DislikeDialogCallback {
    override fun onDislikeSelected() {
        if (!key.isNullOrEmpty()) {
            PreferenceHelper.BooleanPrefs.putLong("sp_advertise_click_dislike_$key", System.currentTimeMillis())
        }
        callback?.onAdClose()
    }
}
