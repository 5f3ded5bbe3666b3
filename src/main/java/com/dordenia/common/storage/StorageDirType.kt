package com.dordenia.common.storage

/**
 * The storage folder a download is written to.
 */
enum class StorageDirType {
    VOICE,
    DOWNLOAD,
    UPDATE,
}
