package storage

import android.content.Context
import app.user.UserFlags
import com.dordenia.common.storage.StorageDirType
import java.io.File

/**
 * The folders downloads are written to, under the app's storage folder.
 */
object StorageHelper {

    /** Downloaded apks and other files; voice files go straight into the storage folder. */
    fun getDownloadDir(context: Context): File = File(UserFlags.getStorageDir(context) ?: context.filesDir, "download")

    fun getDir(context: Context, type: StorageDirType): File = when (type) {
        StorageDirType.VOICE -> UserFlags.getStorageDir(context) ?: context.filesDir
        StorageDirType.DOWNLOAD, StorageDirType.UPDATE -> getDownloadDir(context)
    }
}
