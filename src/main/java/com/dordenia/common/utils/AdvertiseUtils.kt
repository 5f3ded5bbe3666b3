package com.dordenia.common.utils

import app.user.UserFlags

object AdvertiseUtils {

    /** A slot can show when the ad config gives it a policy. */
    @JvmStatic
    fun canShow(nameKey: String?): Boolean = UserFlags.getAdvertisePolicy(nameKey) != null
}
