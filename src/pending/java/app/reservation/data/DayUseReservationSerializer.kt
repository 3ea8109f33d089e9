/*
 * Converts DayUseReservation to and from a structure of 18 named elements, each known by a fixed
 * index. The descriptor gives the names and marks which elements may be omitted, and
 * childSerializers gives a serializer for each index. Deserialize and serialize use the same
 * index-to-field mapping, so a field change must be made at the same index in all four places.
 * Decoding accepts elements in any order, records each index in a bitmask, and checks that mask
 * against REQUIRED_ELEMENTS after the structure ends. Encoding writes indices 0 to 17 in order and
 * skips only the coupon statuses, and only when they are null.
 */
package app.reservation.data

import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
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
 * The opt-in is needed because GeneratedSerializer, PluginGeneratedSerialDescriptor and
 * throwMissingFieldException belong to the internal kotlinx.serialization API.
 */
@OptIn(InternalSerializationApi::class)
object DayUseReservationSerializer : GeneratedSerializer<DayUseReservation> {
    // Elements 14 and 15 are optional; every other element must be present.
    private const val REQUIRED_ELEMENTS = 0x33FFF

    /**
     * The order of the addElement calls fixes the indices used everywhere else, and the count 18
     * must equal the number of calls. A true flag lets the element be absent from the input.
     */
    override val descriptor = PluginGeneratedSerialDescriptor(
        "jp.co.valvilio.travel.andro.reservation.data.BaseReservation.HotelReservation.DayUseReservation",
        this,
        18,
    ).apply {
        addElement("serviceType", false)
        addElement("reservationId", false)
        addElement("providerNameInPrimaryLang", false)
        addElement("reservedDate", false)
        addElement("itemId", false)
        addElement("itineraries", false)
        addElement("noOfAdults", false)
        addElement("noOfChildren", false)
        addElement("noOfGuest", false)
        addElement("noOfRooms", false)
        addElement("guestName", false)
        addElement("status", false)
        addElement("quickActions", false)
        addElement("notifications", false)
        // Only these two are optional, so nullable fields such as providerNameInPrimaryLang must
        // still appear, even if only as null.
        addElement("hometownTaxCouponStatus", true)
        addElement("mobileCouponStatus", true)
        addElement("providerId", false)
        addElement("qrCodeId", false)
    }

    /**
     * Entry i must be the serializer that deserialize and serialize use for element i, wrapped as
     * nullable wherever the element may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Itineraries and the two coupon statuses take their serializers from
        // DayUseReservation.serializers at the index of their own element.
        val childSerializers = DayUseReservation.serializers
        return arrayOf(
            ServiceTypeSerializer.instance,
            String.serializer(),
            String.serializer().nullable,
            LocalDateSerializer.INSTANCE,
            String.serializer().nullable,
            childSerializers[5],
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer().nullable,
            String.serializer().nullable,
            ReservationStatusSerializer.instance,
            TrueKeySetSerializer,
            EnumSetSerializer,
            childSerializers[14].nullable,
            childSerializers[15].nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): DayUseReservation {
        val componentSerializers = DayUseReservation.serializers
        return decoder.beginStructure(descriptor).run {
            // Each slot starts as null, or 0 for the Int counts, and keeps that value if its
            // element never arrives. The bitmask, not the null, decides whether that is an error.
            var serviceType: ServiceType? = null
            var reservationId: String? = null
            var providerNameInPrimaryLang: String? = null
            var reservedDate: LocalDate? = null
            var itemId: String? = null
            var itineraries: List<Itinerary>? = null
            var noOfAdults = 0
            var noOfChildren = 0
            var noOfGuest = 0
            var noOfRooms: Int? = null
            var guestName: String? = null
            var status: ReservationStatus? = null
            var quickActions: Set<QuickAction>? = null
            var notifications: Set<Notification>? = null
            var hometownTaxCouponStatus: CouponStatus? = null
            var mobileCouponStatus: CouponStatus? = null
            var providerId: String? = null
            var qrCodeId: String? = null
            // Bit i is set once element i has been read, and all 18 bits fit in an Int.
            var seen = 0
            var done = false
            while (!done) {
                // The format decides the order in which elements arrive, and DECODE_DONE ends the
                // loop.
                val i = decodeElementIndex(descriptor)
                when (i) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    // The current value is passed as previousValue, so a repeated key hands the
                    // earlier result to the serializer. Plain elements such as reservationId
                    // simply keep the last value read.
                    0 -> serviceType = decodeSerializableElement(descriptor, 0, ServiceTypeSerializer.instance, serviceType)
                    1 -> reservationId = decodeStringElement(descriptor, 1)
                    2 -> providerNameInPrimaryLang = decodeNullableSerializableElement(descriptor, 2, String.serializer(), providerNameInPrimaryLang)
                    3 -> reservedDate = decodeSerializableElement(descriptor, 3, LocalDateSerializer.INSTANCE, reservedDate)
                    4 -> itemId = decodeNullableSerializableElement(descriptor, 4, String.serializer(), itemId)
                    5 -> itineraries = decodeSerializableElement(descriptor, 5, componentSerializers[5], itineraries)
                    6 -> noOfAdults = decodeIntElement(descriptor, 6)
                    7 -> noOfChildren = decodeIntElement(descriptor, 7)
                    8 -> noOfGuest = decodeIntElement(descriptor, 8)
                    9 -> noOfRooms = decodeNullableSerializableElement(descriptor, 9, Int.serializer(), noOfRooms)
                    10 -> guestName = decodeNullableSerializableElement(descriptor, 10, String.serializer(), guestName)
                    11 -> status = decodeSerializableElement(descriptor, 11, ReservationStatusSerializer.instance, status)
                    12 -> quickActions = decodeSerializableElement(descriptor, 12, TrueKeySetSerializer, quickActions)
                    13 -> notifications = decodeSerializableElement(descriptor, 13, EnumSetSerializer, notifications)
                    14 -> hometownTaxCouponStatus = decodeNullableSerializableElement(descriptor, 14, componentSerializers[14], hometownTaxCouponStatus)
                    15 -> mobileCouponStatus = decodeNullableSerializableElement(descriptor, 15, componentSerializers[15], mobileCouponStatus)
                    16 -> providerId = decodeNullableSerializableElement(descriptor, 16, String.serializer(), providerId)
                    17 -> qrCodeId = decodeNullableSerializableElement(descriptor, 17, String.serializer(), qrCodeId)
                    else -> throw UnknownFieldException(i)
                }
                // DECODE_DONE is negative, and shifting by it would set an unrelated bit. Unknown
                // indices never reach this line because they throw above.
                if (i != CompositeDecoder.DECODE_DONE) {
                    seen = seen or (1 shl i)
                }
            }
            // The structure is closed before the presence check, so a missing field is reported
            // only after this object's input has been consumed.
            endStructure(descriptor)
            // For example, input without reservationId leaves bit 1 clear, so the masked value
            // differs from REQUIRED_ELEMENTS and the exception names the missing field. An absent
            // element 14 or 15 never triggers this, because those bits are zero in the mask.
            if (seen and REQUIRED_ELEMENTS != REQUIRED_ELEMENTS) {
                throwMissingFieldException(seen, REQUIRED_ELEMENTS, descriptor)
            }
            // The non-null assertions hold because the mask check guarantees that those elements
            // were decoded with non-nullable serializers. Omitted coupon statuses stay null.
            DayUseReservation(
                serviceType = serviceType!!,
                reservationId = reservationId!!,
                providerNameInPrimaryLang = providerNameInPrimaryLang,
                reservedDate = reservedDate!!,
                itemId = itemId,
                itineraries = itineraries!!,
                noOfAdults = noOfAdults,
                noOfChildren = noOfChildren,
                noOfGuest = noOfGuest,
                noOfRooms = noOfRooms,
                guestName = guestName,
                status = status!!,
                quickActions = quickActions!!,
                notifications = notifications!!,
                hometownTaxCouponStatus = hometownTaxCouponStatus,
                mobileCouponStatus = mobileCouponStatus,
                providerId = providerId,
                qrCodeId = qrCodeId,
            )
        }
    }

    /**
     * Nullable required elements are written even when null, so that decoding finds them present.
     */
    override fun serialize(encoder: Encoder, value: DayUseReservation) = encoder.beginStructure(descriptor).run {
        val componentSerializers = DayUseReservation.serializers
        encodeSerializableElement(descriptor, 0, ServiceTypeSerializer.instance, value.serviceType)
        encodeStringElement(descriptor, 1, value.reservationId)
        encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.providerNameInPrimaryLang)
        encodeSerializableElement(descriptor, 3, LocalDateSerializer.INSTANCE, value.reservedDate)
        encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.itemId)
        encodeSerializableElement(descriptor, 5, componentSerializers[5], value.itineraries)
        encodeIntElement(descriptor, 6, value.noOfAdults)
        encodeIntElement(descriptor, 7, value.noOfChildren)
        encodeIntElement(descriptor, 8, value.noOfGuest)
        encodeNullableSerializableElement(descriptor, 9, Int.serializer(), value.noOfRooms)
        encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.guestName)
        encodeSerializableElement(descriptor, 11, ReservationStatusSerializer.instance, value.status)
        encodeSerializableElement(descriptor, 12, TrueKeySetSerializer, value.quickActions)
        encodeSerializableElement(descriptor, 13, EnumSetSerializer, value.notifications)
        // Encode optional property, if it is not default value
        if (shouldEncodeElementDefault(descriptor, 14) || value.hometownTaxCouponStatus != null) {
            // The value is written when the format asks for defaults or when it is non-null. A
            // skipped null decodes back to null because its slot starts as null.
            encodeNullableSerializableElement(descriptor, 14, componentSerializers[14], value.hometownTaxCouponStatus)
        }
        // Encode optional property, if it is not default value
        if (shouldEncodeElementDefault(descriptor, 15) || value.mobileCouponStatus != null) {
            // The same rule as element 14 applies.
            encodeNullableSerializableElement(descriptor, 15, componentSerializers[15], value.mobileCouponStatus)
        }
        encodeNullableSerializableElement(descriptor, 16, String.serializer(), value.providerId)
        encodeNullableSerializableElement(descriptor, 17, String.serializer(), value.qrCodeId)
        // Every element must be written before the object is closed.
        endStructure(descriptor)
    }
}
