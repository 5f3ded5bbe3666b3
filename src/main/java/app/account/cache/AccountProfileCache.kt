/*
 * Caches account profiles by tag in a process-wide map that is backed by StorageUtils. Storage is
 * read on a cache miss and written on every save or remove. Both layers use the key from buildKey.
 * Map access is guarded by synchronizing on this object, while the storage calls run outside that
 * lock.
 */
package app.account.cache

import com.dordenia.common.profile.objects.AccountProfile
import com.dordenia.common.utils.StorageUtils

object AccountProfileCache {

    val profiles = HashMap<String, AccountProfile>()

    fun getProfile(tag: String?): AccountProfile? {
        if (tag.isNullOrEmpty()) {
            return null
        }
        val key: String = buildKey(tag)
        var profile: AccountProfile? = synchronized(this) { profiles[key] }
        if (profile == null) {
            // On a miss the profile is loaded from storage and, if one is found, put in the map so
            // later lookups skip storage.
            profile = StorageUtils.readObject(key) as AccountProfile?
            if (profile != null) {
                synchronized(this) {
                    profiles[key] = profile!!
                }
            }
        }
        return profile
    }

    fun saveProfile(tag: String?, profile: AccountProfile?): Boolean {
        if (tag.isNullOrEmpty()) {
            return false
        }
        // A null profile, or one whose isValid is false, is rejected before anything is cached or
        // stored.
        if (profile == null || !profile.isValid()) {
            return false
        }
        val key: String = buildKey(tag)
        synchronized(this) {
            profiles[key] = profile
        }
        StorageUtils.writeObject(key, profile)
        return true
    }

    fun remove(tag: String?) {
        if (tag.isNullOrEmpty()) {
            return
        }
        val key: String = buildKey(tag)
        synchronized(this) {
            profiles.remove(key)
        }
        StorageUtils.writeObject(key, null)
    }

    /**
     * For example, tag "abc" gives "common_account_profile_abc", the key shared by the map and
     * storage.
     */
    fun buildKey(tag: String) = "common_account_profile_$tag"

}
