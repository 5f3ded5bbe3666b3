package com.dordenia.common.utils

object CollectionUtils {

    /** The element at [index], or null for a null list or an index out of range. */
    @JvmStatic
    fun <T> safeGet(list: List<T>?, index: Int): T? {
        if (list == null || index < 0 || index >= list.size) {
            return null
        }
        return list[index]
    }
}
