/*
 * Converts ZonedDateTime to and from its ISO text, which carries the offset and, for region zones,
 * the zone ID in brackets.
 */
package jp.co.valvilio.travel.andro.common.datetime.serializer

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import java.time.ZonedDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ZonedDateTimeSerializer : KSerializer<ZonedDateTime> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ZonedDateTime", PrimitiveKind.STRING)

    /**
     * A bracketed region is kept when present; text with only an offset, such as +09:00, yields a
     * zone fixed to that offset.
     */
    override fun deserialize(decoder: Decoder): ZonedDateTime {
        return ZonedDateTime.parse(decoder.decodeString())
    }

    /**
     * toString writes offset then region, as in 14:30+09:00[Asia/Tokyo], so the region survives a
     * round trip.
     */
    override fun serialize(encoder: Encoder, value: ZonedDateTime) {
        return encoder.encodeString(value.toString())
    }
}
