/*
 * Reads a response body with no declared length, which ends only when the underlying source is
 * exhausted. That end is treated as a normal finish, not an error.
 */
package app.network.http1

import app.io.Buffer2
import app.network.exchange.Exchange
import java.io.IOException

internal class UnknownLengthSource(exchange: Exchange) : AbstractStreamSource(exchange) {
    private var exhausted = false

    @Throws(IOException::class)
    override fun read(
        sink: Buffer2,
        byteCount: Long,
    ): Long {
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        if (exhausted) return -1

        val read = super.read(sink, byteCount)
        if (read == -1L) {
            exhausted = true
            finishExchange()
            return -1
        }
        return read
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) return
        // Closing before the end finishes the exchange without cancelling the stream allocation.
        if (!exhausted) finishExchange()
        closed = true
    }
}
