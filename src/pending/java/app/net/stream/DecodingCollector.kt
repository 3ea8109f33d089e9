/*
 * Wraps a collector so that each emitted value is decoded against the stored source, charset and
 * parser before the decoded result is forwarded downstream. Decoding happens once per emit, in
 * emission order.
 */
package app.net.stream

import Na.a_2
import app.coupon.flow.SerializationExtension
import converter.Converter
import io.ktor.utils.io.J_2
import java.nio.charset.Charset
import ze.m_2

class DecodingCollector(
    val collector: m_2<Any?>,
    val charset: Charset,
    val parser: a_2,
    val source: J_2,
    val kind: Int,
) : m_2<Any?> {
    override suspend fun emit(value: Any?) {
        // kind 0 decodes through a serialization extension, any other kind through a converter
        when (kind) {
            // A value that does not match the cast for its kind throws ClassCastException before
            // anything reaches the wrapped collector.
            0 -> collector.emit((value as SerializationExtension).deserialize(charset, parser, source))
            else -> collector.emit((value as Converter).deserialize(charset, parser, source))
        }
    }
}
