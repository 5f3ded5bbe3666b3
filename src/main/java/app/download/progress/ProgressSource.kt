/*
 * Okio ForwardingSource whose read hands each request to the delegate and returns its count
 * unchanged.
 */
package app.download.progress

import okio.Buffer
import okio.ForwardingSource
import okio.Source

class ProgressSource(delegate: Source) : ForwardingSource(delegate) {
    override fun read(sink: Buffer, byteCount: Long): Long {
        return delegate.read(sink, byteCount)
    }
}
