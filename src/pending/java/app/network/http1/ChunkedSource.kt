/*
 * Reads a response body sent with chunked transfer encoding and hands out each chunk's data
 * without its framing. read fetches a new chunk header whenever the current chunk is used up.
 * readChunkSize parses the hex size and any extensions. A size of zero ends the body: the trailers
 * are then read, passed to the client's cookie jar for the URL, and the exchange is finished.
 */
package app.network.http1

import app.io.Buffer2
import app.network.client.HttpUrl
import app.network.codec.receiveHeaders
import app.network.exchange.Exchange
import app.network.util.skipAll
import java.io.IOException
import java.net.ProtocolException

/**
 * HTTP/1 chunked transfer encoding source.
 */
internal class ChunkedSource(
    private val exchange: Exchange,
    private val url: HttpUrl,
) : AbstractStreamSource(exchange) {
    /**
     * -1 means no chunk header has been read yet, which tells readChunkSize that there is no CRLF
     * from a previous chunk to skip.
     */
    private var bytesRemaining = -1L
    private var hasMoreChunks = true

    @Throws(IOException::class)
    override fun read(
        sink: Buffer2,
        byteCount: Long,
    ): Long {
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }

        if (!hasMoreChunks) return -1

        if (bytesRemaining == 0L || bytesRemaining == -1L) {
            readChunkSize()
            if (!hasMoreChunks) return -1
        }

        // A read never crosses a chunk boundary. With 10 bytes left in the chunk and 8192 asked
        // for, at most 10 are read.
        val read = super.read(sink, minOf(byteCount, bytesRemaining))
        if (read == -1L) {
            exchange.streamAllocation.cancel()
            val e = ProtocolException("unexpected end of stream")
            finishExchange()
            throw e
        }
        bytesRemaining -= read
        return read
    }

    private fun readChunkSize() {
        // Read the suffix of the previous chunk.
        if (bytesRemaining != -1L) {
            exchange.source.readUtf8LineStrict(Long.MAX_VALUE)
        }
        try {
            bytesRemaining = exchange.source.readHexadecimalUnsignedLong()
            val extensions = exchange.source.readUtf8LineStrict(Long.MAX_VALUE).trim()
            // Only an empty remainder or one starting with ';' is accepted after the size, so
            // "1a;name=x" passes and "1a x" is rejected.
            if (bytesRemaining < 0 || (extensions.isNotEmpty() && !extensions.startsWith(";"))) {
                throw ProtocolException(
                    "expected chunk size and optional extensions" +
                        " but was \"$bytesRemaining$extensions\"",
                )
            }
        } catch (e: NumberFormatException) {
            throw ProtocolException(e.message)
        }

        if (bytesRemaining == 0L) {
            hasMoreChunks = false
            exchange.trailers = exchange.headersReader.readHeaders()
            exchange.client!!.cookieJar.receiveHeaders(url, exchange.trailers!!)
            finishExchange()
        }
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) return
        // Close with chunks still unread tries to skip them all. If skipAll returns false, the
        // stream allocation is cancelled and the exchange finished.
        if (hasMoreChunks && !skipAll(this)) {
            exchange.streamAllocation.cancel()
            finishExchange()
        }
        closed = true
    }
}
