/*
 * Encodes ReservationDetail as a two-element structure whose Body and Header elements are handled
 * by BodySerializer and HeaderSerializer. Decoding therefore nests into those serializers' own
 * loops and missing-field checks. It accepts either element order, tracks arrivals in a bit set,
 * and throws unless both keys were present, though either value may be null. Encoding writes both
 * elements in index order.
 */
@file:OptIn(InternalSerializationApi::class)

package app.reservation.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object ReservationDetailSerializer : GeneratedSerializer<ReservationDetail> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.ReservationDetail", this, 2)
            .apply {
                // Keys are capitalized, unlike the header property that serialize reads, so input
                // keys follow these names.
                addElement("Body", false)
                addElement("Header", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            BodySerializer.nullable,
            HeaderSerializer.nullable
        )

    @Suppress("MagicNumber")
    override fun deserialize(decoder: Decoder): ReservationDetail {
        val struct = decoder.beginStructure(descriptor)
        var isLoop = true
        var body: Body? = null
        // This local shares its name with the Header type. The constructor call below receives the
        // decoded value.
        var Header: Header? = null
        // Bit set of the elements read, to report missing required fields
        var seen = 0
        while (isLoop) {
            val i = struct.decodeElementIndex(descriptor)
            if (i >= 0) seen = seen or (1 shl i)
            when (i) {
                -1 -> isLoop = false
                0 -> body = struct.decodeNullableSerializableElement(descriptor, i, BodySerializer, body)
                1 -> Header = struct.decodeNullableSerializableElement(descriptor, i, HeaderSerializer, Header)
                else -> throw UnknownFieldException(i)
            }
        }
        struct.endStructure(descriptor)
        // A payload with only Body leaves seen at 0x1 and is rejected here for lacking Header.
        if ((seen and 0x3) != 0x3) throwMissingFieldException(seen, 0x3, descriptor)
        return ReservationDetail(body, Header)
    }

    override fun serialize(encoder: Encoder, value: ReservationDetail) {
        val struct = encoder.beginStructure(descriptor)
        struct.encodeNullableSerializableElement(descriptor, 0, BodySerializer, value.body)
        // Index 1 must stay paired with HeaderSerializer to match the descriptor and the decode
        // branch.
        struct.encodeNullableSerializableElement(descriptor, 1, HeaderSerializer, value.header)
        struct.endStructure(descriptor)
    }
}
