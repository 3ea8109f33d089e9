/*
 * Reads a response body of known byte count, capping each read at the bytes still owed. The
 * exchange is finished as soon as that count reaches zero.
 */
package app.network.http1

import app.io.Buffer2
import app.network.exchange.Exchange
import app.network.util.skipAll
import java.io.IOException
import java.net.ProtocolException

/**
 * HTTP/1 fixed-length source implementation.
 */
internal class FixedLengthSource(
    private val exchange: Exchange,
    private var bytesRemaining: Long,
) : AbstractStreamSource(exchange) {

    init {
        // An empty body finishes the exchange at construction, before any read.
        if (bytesRemaining == 0L) finishExchange()
    }

    @Throws(IOException::class)
    override fun read(
        sink: Buffer2,
        byteCount: Long,
    ): Long {
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        if (bytesRemaining == 0L) return -1

        val read = super.read(sink, minOf(bytesRemaining, byteCount))
        if (read == -1L) {
            exchange.streamAllocation.cancel()
            val e = ProtocolException("unexpected end of stream")
            finishExchange()
            throw e
        }

        bytesRemaining -= read
        // Example: with 100 bytes remaining, a read of 60 leaves 40, and the next read asks for at
        // most 40.
        if (bytesRemaining == 0L) finishExchange()
        return read
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) return
        // Close with bytes still owed tries to skip them. If that fails, the stream allocation is
        // cancelled and the exchange finished.
        if (bytesRemaining != 0L && !skipAll(this)) {
            exchange.streamAllocation.cancel()
            finishExchange()
        }
        closed = true
    }
}
