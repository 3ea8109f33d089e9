package jp.co.valvilio.travel.andro.common.datetime.serializer

import descriptors.MoneyDescriptors
import com.google.android.gms.internal.measurement.g2_2
import java.time.ZonedDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ZonedDateTimeSerializer : KSerializer<ZonedDateTime> {

    override val descriptor: SerialDescriptor = g2_2.b("ZonedDateTime", MoneyDescriptors.STRING)

    override fun deserialize(decoder: Decoder): ZonedDateTime {
        // toString writes the offset plus a bracketed region ID when the zone is not a plain
        // offset. This lets parse restore the same zone.
        return ZonedDateTime.parse(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: ZonedDateTime) {
        return encoder.encodeString(value.toString())
    }
}
