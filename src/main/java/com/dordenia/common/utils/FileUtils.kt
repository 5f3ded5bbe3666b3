package com.dordenia.common.utils

import java.io.File

object FileUtils {

    /** Deletes [file], a folder with all it holds; true when nothing is left. */
    @JvmStatic
    fun deleteFile(file: File?): Boolean {
        file ?: return true
        return file.deleteRecursively()
    }

    /** The last path segment of [url], without query or fragment ("" for none). */
    @JvmStatic
    fun getFileNameFromUrl(url: String?): String {
        if (url.isNullOrEmpty()) {
            return ""
        }
        return url.substringBefore('#').substringBefore('?').trimEnd('/').substringAfterLast('/')
    }
}
