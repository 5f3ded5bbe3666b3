/*
 * Copies the bytes behind a content Uri into a given file through the application context's
 * content resolver. It returns that file on success, and null when either argument is null, when
 * the resolver yields no stream, or when any Throwable is raised. Reads and writes pass through 4
 * KB buffered wrappers, and the finally block closes the underlying streams on every path.
 */
package app.util

import android.content.Context
import android.net.Uri
import app.file.FileHelper
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object UriCopier {

    private var startTime: Long = System.currentTimeMillis()

    @Suppress("LocalVariableName")
    fun copyToFile(fromUri: Uri?, toFile: File?): File? {
        if (fromUri == null || toFile == null) return null
        val context: Context = AppUtils.getApplication().applicationContext
        var fNull: File? = null
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            inputStream = context.contentResolver.openInputStream(fromUri)

            // 无法获取到文件数据流
            if (inputStream == null) return fNull
            // Opening in default mode truncates toFile or creates it, so earlier content is
            // replaced rather than appended.
            outputStream = FileOutputStream(toFile)
            val buf = ByteArray(4 * 1024)
            var len = 0
            val fis = BufferedInputStream(inputStream, 4 * 1024)
            val bos = BufferedOutputStream(outputStream, 4 * 1024)
            // apply stores each read count in len; -1 ends the loop.
            while (fis.read(buf, 0, buf.size).apply { len = this } != -1) {
                bos.write(buf, 0, len)
            }
            bos.flush()
            fis.close()
            bos.close()
            return toFile
        } catch (e: Throwable) {
            // Catching Throwable turns every read, write or open failure into the same null
            // result.
            return null
        } finally {
            // Also closes both streams after the early return and after exceptions.
            FileHelper.closeQuietly(inputStream)
            FileHelper.closeQuietly(outputStream)
        }
    }

}
