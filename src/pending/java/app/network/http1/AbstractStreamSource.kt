/*
 * Shared base for HTTP/1 response body sources: reads go straight to the exchange's source, and
 * finishExchange moves the exchange out of its reading state once the body ends or fails.
 * Subclasses bound each read and decide when the body is finished.
 */
package app.network.http1

import app.io.Buffer2
import app.io.ForwardingTimeout
import app.io.Source
import app.io.Timeout
import app.network.exchange.Exchange
import java.io.IOException

/**
 * Base class for HTTP/1 streaming sources that handles exchange completion.
 */
internal abstract class AbstractStreamSource(private val exchange: Exchange) : Source {
    protected val timeout: ForwardingTimeout = ForwardingTimeout(exchange.source.timeout())
    protected var closed: Boolean = false

    @Throws(IOException::class)
    override fun read(
        sink: Buffer2,
        byteCount: Long,
    ): Long {
        return try {
            exchange.source.read(sink, byteCount)
        } catch (e: IOException) {
            // On a failed read the stream allocation is cancelled and the exchange finished before
            // the error is rethrown.
            exchange.streamAllocation.cancel()
            finishExchange()
            throw e
        }
    }

    protected fun finishExchange() {
        // A repeat call in state 6 returns at once. From state 5 the timeout is detached and the
        // state set to 6. Any other state throws.
        when (exchange.state) {
            6 -> return
            5 -> {
                exchange.detachTimeout(timeout)
                exchange.state = 6
            }
            else -> throw IllegalStateException("state: ${exchange.state}")
        }
    }

    override fun timeout(): Timeout = timeout
}
