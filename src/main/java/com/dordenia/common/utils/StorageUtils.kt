package com.dordenia.common.utils

import app.util.AppUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * A disk store of serialized objects, one file per key under the app's files folder.
 */
object StorageUtils {

    private val dir: File
        get() = File(AppUtils.application.filesDir, "object_storage").apply { mkdirs() }

    /** The object stored under [key], or null when there is none or it cannot be read. */
    @JvmStatic
    @Synchronized
    fun readObject(key: String?): Any? {
        if (key.isNullOrEmpty()) {
            return null
        }
        val file = File(dir, key)
        if (!file.isFile) {
            return null
        }
        return try {
            FileInputStream(file).use { ObjectInputStream(it).readObject() }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Stores [value] (java.io.Serializable) under [key]; null removes the entry. A value that
     * cannot be written throws and leaves the previous entry in place.
     */
    @JvmStatic
    @Synchronized
    fun writeObject(key: String?, value: Any?) {
        if (key.isNullOrEmpty()) {
            return
        }
        val file = File(dir, key)
        if (value == null) {
            file.delete()
            return
        }
        val temp = File(dir, "$key.tmp")
        try {
            ObjectOutputStream(FileOutputStream(temp)).use { it.writeObject(value) }
            if (!temp.renameTo(file)) {
                throw IOException("cannot replace $file")
            }
        } finally {
            temp.delete()
        }
    }
}
