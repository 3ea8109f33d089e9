/*
 * Adapts a ByteReadChannel factory into a G_2 body. The length is contentLength, or -1 when that
 * is null. Every write calls block again.
 */
package app.http.headers

import Te.G_2
import Te.y_2
import app.io.b_2
import app.io.j
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.IOException

class StreamContent(
    val contentLength: Long?,
    val block: () -> ByteReadChannel
) : G_2() {

    override fun b(): y_2? = null

    override fun a(): Long = contentLength ?: -1L

    override fun c(sink: j) {
        try {
            // use closes the result of b_2.i once sink.j0 returns or throws.
            b_2.i(block().toInputStream()).use { source ->
                sink.j0(source)
            }
        } catch (io: IOException) {
            // IOExceptions pass through unchanged; any other throwable is wrapped in a
            // StreamWriteException.
            throw io
        } catch (t: Throwable) {
            throw StreamWriteException(t)
        }
    }
}
