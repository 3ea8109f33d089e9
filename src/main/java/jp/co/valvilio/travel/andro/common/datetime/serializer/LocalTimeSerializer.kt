/*
 * Converts LocalTime to and from the ISO text that LocalTime.toString produces.
 */
package jp.co.valvilio.travel.andro.common.datetime.serializer

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import java.time.LocalTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocalTimeSerializer : KSerializer<LocalTime> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LocalTime", PrimitiveKind.STRING)

    /**
     * ISO parsing treats seconds and fractions as optional, so both 09:00 and 09:00:00.5 are read.
     */
    override fun deserialize(decoder: Decoder): LocalTime {
        return LocalTime.parse(decoder.decodeString())
    }

    /**
     * toString omits zero seconds and prints fractions in groups of three digits, so output length
     * varies: 09:00, 09:00:05, 09:00:05.500.
     */
    override fun serialize(encoder: Encoder, value: LocalTime) {
        return encoder.encodeString(value.toString())
    }
}
