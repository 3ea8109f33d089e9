/*
 * Converts a nullable RouteType to and from a plain integer by matching each entry's code, and
 * writes and reads null for an absent value.
 */
package app.reservation.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RouteNoTypeSerializer : KSerializer<RouteType?> {
    private val DESCRIPTOR = PrimitiveSerialDescriptor("RouteNoType", PrimitiveKind.INT)

    override val descriptor: SerialDescriptor
        get() = DESCRIPTOR

    override fun deserialize(decoder: Decoder): RouteType? {
        // Checks the null marker first, so a null in the input decodes as null instead of being
        // read as an int.
        if (!decoder.decodeNotNullMark()) return decoder.decodeNull()
        val value = decoder.decodeInt()
        // An integer that matches no entry's code decodes to null instead of failing.
        return RouteType.entries.firstOrNull{ it.code == value }
    }

    override fun serialize(encoder: Encoder, value: RouteType?) {
        if (value != null) encoder.encodeInt(value.code) else encoder.encodeNull()
    }
}
