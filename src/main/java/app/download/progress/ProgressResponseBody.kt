/*
 * Wraps a ResponseBody, passing content type and length straight through while reads go through
 * ProgressSource. The buffered source is created on the first source() call and reused afterwards,
 * so every caller reads the same stream.
 */
package app.download.progress

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

class ProgressResponseBody(private val responseBody: ResponseBody) : ResponseBody() {
    private var bufferedSource: BufferedSource? = null

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun source(): BufferedSource {
        if (this.bufferedSource == null) {
            this.bufferedSource = ProgressSource(responseBody.source()).buffer()
        }
        return this.bufferedSource!!
    }

}
