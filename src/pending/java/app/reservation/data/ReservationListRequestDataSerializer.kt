/*
 * Converts ReservationListRequestData to and from a seven-key object. The descriptor fixes each
 * key's index, and childSerializers lists the element serializers in that same order. deserialize
 * and serialize both switch on those indices, so all three must change together. Elements 0 and 4
 * take their serializers from ReservationListRequestData.serializers by index, and element 1 uses
 * ReservationStatusSerializer.
 */
package app.reservation.data

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The opt-ins cover GeneratedSerializer and its helpers. The suppression covers the casts applied
 * to entries of ReservationListRequestData.serializers.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object ReservationListRequestDataSerializer : GeneratedSerializer<ReservationListRequestData> {

    /**
     * Every key is marked as not optional, so a decoded object must carry all seven keys, even
     * those whose values may be null.
     */
    override val descriptor: SerialDescriptor
            = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.ReservationListRequestData", this, 7)
    .apply {
        addElement("sort", isOptional = false)
        addElement("reservationList", isOptional = false)
        addElement("offset", isOptional = false)
        addElement("limit", isOptional = false)
        addElement("serviceType", isOptional = false)
        addElement("period", isOptional = false)
        addElement("fIdSession", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 0 is wrapped in nullable because sortType may be null. Index 4 is used as it is,
        // which matches the non-null serviceType list.
        val h = ReservationListRequestData.serializers
        return arrayOf((h[0] as KSerializer<ServiceHeader>).nullable,
            ReservationStatusSerializer.nullable,
            Int.serializer(),
            Int.serializer(),
            h[4],
            String.serializer().nullable,
            String.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): ReservationListRequestData {
        val dec = decoder.beginStructure(descriptor)
        val h = ReservationListRequestData.serializers

        // bit mask of the elements that were read
        var seen = 0
        var sortType: ServiceHeader? = null
        var reservationList: ReservationStatus? = null
        // Zero is only a placeholder here: the mask check below rejects any input in which offset
        // or limit never arrived.
        var offset = 0
        var limit = 0
        var serviceType: List<String>? = null
        var period: String? = null
        var fIdSession: String? = null

        // Keys are handled in the order the decoder reports them, not in descriptor order, and any
        // index above 6 aborts with UnknownFieldException.
        while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    // Here i is 0, so h[i] is the same entry that childSerializers wraps for
                    // element 0.
                    sortType = dec.decodeNullableSerializableElement(descriptor, i, h[i] as KSerializer<ServiceHeader?>, sortType)
                    seen = seen or 0x1
                }
                1 -> {
                    reservationList = dec.decodeNullableSerializableElement(descriptor, i, ReservationStatusSerializer.nullable, reservationList)
                    seen = seen or 0x2
                }
                2 -> {
                    offset = dec.decodeIntElement(descriptor, i)
                    seen = seen or 0x4
                }
                3 -> {
                    limit = dec.decodeIntElement(descriptor, i)
                    seen = seen or 0x8
                }
                4 -> {
                    // serviceType, like fIdSession below, is decoded with a non-null call, unlike
                    // the nullable elements 0, 1 and 5.
                    serviceType = dec.decodeSerializableElement(descriptor, i, h[i] as KSerializer<List<String>>, serviceType)
                    seen = seen or 0x10
                }
                5 -> {
                    period = dec.decodeNullableSerializableElement(descriptor, i, String.serializer().nullable, period)
                    seen = seen or 0x20
                }
                6 -> {
                    fIdSession = dec.decodeStringElement(descriptor, i)
                    seen = seen or 0x40
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // all seven elements are required
        if ((seen and 0x7f) != 0x7f) {
            throwMissingFieldException(seen, 0x7f, descriptor)
        }
        // Bits 0x10 and 0x40 passed the check, so serviceType and fIdSession hold assigned
        // non-null values, and the !! only narrows their types.
        return ReservationListRequestData(
            sortType,
            reservationList,
            offset,
            limit,
            serviceType!!,
            period,
            fIdSession!!
        )
    }

    /**
     * Writes all seven elements in index order. sortType, reservationList and period go through
     * nullable calls, so a null value is handed to the encoder instead of failing.
     */
    override fun serialize(encoder: Encoder, value: ReservationListRequestData) {
        val enc = encoder.beginStructure(descriptor)
        val h = ReservationListRequestData.serializers

        enc.encodeNullableSerializableElement(descriptor, 0, h[0] as KSerializer<ServiceHeader>, value.sortType)
        enc.encodeNullableSerializableElement(descriptor, 1, ReservationStatusSerializer, value.reservationList)
        enc.encodeIntElement(descriptor, 2, value.offset)
        enc.encodeIntElement(descriptor, 3, value.limit)
        enc.encodeSerializableElement(descriptor, 4, h[4] as KSerializer<List<String>>, value.serviceType)
        enc.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.period)
        enc.encodeStringElement(descriptor, 6, value.fIdSession)
        enc.endStructure(descriptor)
    }
}
