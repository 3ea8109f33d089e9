/*
 * Converts a nullable Carrier to and from its code string, writing an explicit null marker when
 * the value is null.
 */
package app.reservation.data

import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AgentTypeSerializer : KSerializer<Carrier?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("AgentType", PrimitiveKind.STRING)

    @Suppress("ReturnCount")
    override fun deserialize(decoder: Decoder): Carrier? {
        // A null marker yields null without reading any string.
        if (!decoder.decodeNotNullMark()) {
            return null
        }
        val agent = decoder.decodeString()
        // An unrecognised code becomes Carrier.OTHER rather than an error, so re-encoding that
        // value writes OTHER's code instead of the original string.
        return Carrier.carriers.find { it.code == agent } ?: Carrier.OTHER
    }

    override fun serialize(encoder: Encoder, value: Carrier?) {
        if (value != null) {
            encoder.encodeString(value.code)
        } else {
            encoder.encodeNull()
        }
    }
}
