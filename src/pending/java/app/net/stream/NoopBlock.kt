/*
 * A singleton callback that accepts a SerializationExtension and does nothing, usable wherever a
 * (SerializationExtension) -> Unit is expected.
 */
package app.net.stream

import app.coupon.flow.SerializationExtension

object NoopBlock : (SerializationExtension) -> Unit {
    override fun invoke(it: SerializationExtension) = Unit
}
