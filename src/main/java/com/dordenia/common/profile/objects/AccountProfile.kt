package com.dordenia.common.profile.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The signed-in account's profile as the user center returns it; kept on disk by
 * AccountProfileCache, so it is Serializable.
 */
class AccountProfile(
    @SerializedName("account_id") private val id: String? = null,
) : Serializable {

    fun accountId(): String? = id

    /** A profile without an account id belongs to nobody and is not kept. */
    fun isValid(): Boolean = !id.isNullOrEmpty()
}
