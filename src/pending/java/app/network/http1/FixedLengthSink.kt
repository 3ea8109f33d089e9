/*
 * Writes a request body of fixed length, passing bytes straight to the exchange's sink with no
 * framing. Close writes nothing: it only detaches the timeout and moves the exchange to state 3.
 */
package app.network.http1

import app.io.Buffer2
import app.io.ForwardingTimeout
import app.io.Sink
import app.io.Timeout
import app.network.exchange.Exchange
import app.network.util.checkOffsetAndCount
import java.io.IOException

/**
 * HTTP/1 fixed-length sink implementation.
 */
internal class FixedLengthSink(private val exchange: Exchange) : Sink {
    private val timeout = ForwardingTimeout(exchange.sink.timeout())
    private var closed = false

    @Throws(IOException::class)
    override fun write(
        source: Buffer2,
        byteCount: Long,
    ) {
        check(!closed) { "closed" }
        // Rejects a byteCount larger than the bytes held in source.
        checkOffsetAndCount(source.size, 0, byteCount)
        exchange.sink.write(source, byteCount)
    }

    @Throws(IOException::class)
    override fun flush() {
        if (closed) return
        exchange.sink.flush()
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) return
        closed = true
        exchange.detachTimeout(timeout)
        exchange.state = 3
    }

    override fun timeout(): Timeout = timeout
}
