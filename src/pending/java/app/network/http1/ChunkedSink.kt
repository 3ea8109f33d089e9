/*
 * Writes a request body with chunked transfer encoding. Each write becomes one chunk framed as hex
 * size, CRLF, data, CRLF. Close writes the terminating zero-size chunk and moves the exchange to
 * state 3.
 */
package app.network.http1

import app.io.Buffer2
import app.io.ForwardingTimeout
import app.io.Sink
import app.io.Timeout
import app.network.exchange.Exchange
import java.io.IOException

/**
 * HTTP/1 chunked sink implementation.
 */
internal class ChunkedSink(private val exchange: Exchange) : Sink {
    private val timeout = ForwardingTimeout(exchange.sink.timeout())
    private var closed = false

    @Throws(IOException::class)
    override fun write(
        source: Buffer2,
        byteCount: Long,
    ) {
        check(!closed) { "closed" }
        // An empty write is skipped because a zero-size chunk would mark the end of the body.
        if (byteCount == 0L) return

        // Write the chunk size in hexadecimal.
        exchange.sink
            .writeHexadecimal(byteCount)

        // Frame the chunk data with CRLF on both sides.
        exchange.sink
            .writeUtf8(CRLF)
            .write(source, byteCount)
            .writeUtf8(CRLF)
    }

    @Synchronized
    @Throws(IOException::class)
    override fun flush() {
        if (closed) return
        exchange.sink.flush()
    }

    @Synchronized
    @Throws(IOException::class)
    override fun close() {
        if (closed) return
        closed = true
        // Example: writing 26 bytes and then closing sends "1a", CRLF, the data, CRLF, and then
        // "0" followed by two CRLFs.
        exchange.sink.writeUtf8("0${CRLF}${CRLF}")
        exchange.detachTimeout(timeout)
        exchange.state = 3
    }

    override fun timeout(): Timeout = timeout

    private companion object {
        private const val CRLF = "\r\n"
    }
}
