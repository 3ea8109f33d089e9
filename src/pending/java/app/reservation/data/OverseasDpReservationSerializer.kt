/*
 * Converts OverseasDpReservation to and from a 16-element structure. It mixes three plain ints, a
 * required reservationId string, nullable strings, a nullable int and a nullable boolean, and
 * values handled by ServiceTypeSerializer, ReservationStatusSerializer, TrueKeySetSerializer and
 * EnumSetSerializer. The itineraries element at index 4 is the one whose serializer is not named
 * here: all three methods take it from OverseasDpReservation.childSerializers[4]. deserialize
 * fills one local per index and builds a 16-bit mask of the elements it saw. It then passes the
 * mask and the values to the constructor that takes a mask, whose parameter order differs from the
 * element order.
 */
package app.reservation.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object OverseasDpReservationSerializer : GeneratedSerializer<OverseasDpReservation> {
    override val descriptor: SerialDescriptor

    init {
        val generated = PluginGeneratedSerialDescriptor(
            "jp.co.valvilio.travel.andro.reservation.data.BaseReservation.DPReservation.OverseasDpReservation",
            this,
            16
        )
        // Indexes follow this list, from serviceType at 0 to providerId at 15. serialize,
        // deserialize and childSerializers must keep exactly this order.
        generated.addElement("serviceType", false)
        generated.addElement("reservationId", false)
        generated.addElement("providerNameInPrimaryLang", false)
        generated.addElement("providerNameInSecondaryLang", false)
        generated.addElement("itineraries", false)
        generated.addElement("noOfAdults", false)
        generated.addElement("noOfChildren", false)
        generated.addElement("noOfGuest", false)
        generated.addElement("noOfRooms", false)
        generated.addElement("guestName", false)
        generated.addElement("status", false)
        generated.addElement("quickActions", false)
        generated.addElement("notifications", false)
        generated.addElement("route", false)
        generated.addElement("multipleProvider", false)
        generated.addElement("providerId", false)
        descriptor = generated
    }

    /**
     * Writes all 16 elements in index order. Non-null ints use encodeIntElement, reservationId
     * uses encodeStringElement, and nullable values go through encodeNullableSerializableElement
     * so that a null still reaches the encoder.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: OverseasDpReservation) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, ServiceTypeSerializer, value.serviceType)
        composite.encodeStringElement(descriptor, 1, value.reservationId)
        composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.providerNameInPrimaryLang)
        composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.providerNameInSecondaryLang)
        val childSerializers = OverseasDpReservation.childSerializers
        // The cast to KSerializer<Any?> lets the itineraries list go to a serializer whose element
        // type is not known here.
        composite.encodeSerializableElement(descriptor, 4, childSerializers[4] as KSerializer<Any?>, value.itineraries)
        composite.encodeIntElement(descriptor, 5, value.noOfAdults)
        composite.encodeIntElement(descriptor, 6, value.noOfChildren)
        composite.encodeIntElement(descriptor, 7, value.noOfGuest)
        // noOfRooms is nullable, unlike the three guest counts before it, so it takes the nullable
        // path with IntSerializer.
        composite.encodeNullableSerializableElement(descriptor, 8, IntSerializer, value.noOfRooms)
        composite.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.guestName)
        composite.encodeSerializableElement(descriptor, 10, ReservationStatusSerializer, value.status)
        composite.encodeSerializableElement(descriptor, 11, TrueKeySetSerializer, value.quickActions)
        composite.encodeSerializableElement(descriptor, 12, EnumSetSerializer, value.notifications)
        composite.encodeNullableSerializableElement(descriptor, 13, StringSerializer, value.route)
        composite.encodeNullableSerializableElement(descriptor, 14, BooleanSerializer, value.multipleProvider)
        composite.encodeNullableSerializableElement(descriptor, 15, StringSerializer, value.providerId)
        composite.endStructure(descriptor)
    }

    /**
     * Locals start as null or 0 and keep that value for any element the input omits. The seen mask
     * is what lets the constructor tell an omitted element from one that was read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): OverseasDpReservation {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = OverseasDpReservation.childSerializers
        var serviceType: Any? = null
        var providerId: Any? = null
        var multipleProvider: Any? = null
        var itineraries: Any? = null
        var guestName: Any? = null
        var status: Any? = null
        var quickActions: Any? = null
        var notifications: Any? = null
        var route: Any? = null
        var noOfRooms: Any? = null
        // reservationId is nullable here because it stays null until index 1 is read, even though
        // serialize writes it as a non-null string.
        var reservationId: String? = null
        var providerNameInPrimaryLang: Any? = null
        var providerNameInSecondaryLang: Any? = null
        var seen = 0
        var reading = true
        // The counts default to 0, so an absent noOfAdults and an explicit 0 differ only in bit 32
        // of the mask.
        var noOfAdults = 0
        var noOfChildren = 0
        var noOfGuest = 0
        while (reading) {
            // -1 ends the loop. Any index outside 0 to 15 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    serviceType = composite.decodeSerializableElement(descriptor, 0, ServiceTypeSerializer, serviceType)
                    seen = seen or 1
                }
                1 -> {
                    reservationId = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    providerNameInPrimaryLang = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, providerNameInPrimaryLang)
                    seen = seen or 4
                }
                3 -> {
                    providerNameInSecondaryLang = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, providerNameInSecondaryLang)
                    seen = seen or 8
                }
                4 -> {
                    // The same childSerializers[4] entry is used here and in serialize, so both
                    // directions handle itineraries the same way.
                    itineraries = composite.decodeSerializableElement(descriptor, 4, childSerializers[4], itineraries)
                    seen = seen or 16
                }
                5 -> {
                    noOfAdults = composite.decodeIntElement(descriptor, 5)
                    seen = seen or 32
                }
                6 -> {
                    noOfChildren = composite.decodeIntElement(descriptor, 6)
                    seen = seen or 64
                }
                7 -> {
                    noOfGuest = composite.decodeIntElement(descriptor, 7)
                    // The bit doubles with each index, so index 7 sets 128. For example, input
                    // holding only serviceType, reservationId and status gives 1 + 2 + 1024 =
                    // 1027.
                    seen = seen or 128
                }
                8 -> {
                    noOfRooms = composite.decodeNullableSerializableElement(descriptor, 8, IntSerializer, noOfRooms)
                    seen = seen or 256
                }
                9 -> {
                    guestName = composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer, guestName)
                    seen = seen or 512
                }
                10 -> {
                    status = composite.decodeSerializableElement(descriptor, 10, ReservationStatusSerializer, status)
                    seen = seen or 1024
                }
                11 -> {
                    quickActions = composite.decodeSerializableElement(descriptor, 11, TrueKeySetSerializer, quickActions)
                    seen = seen or 2048
                }
                12 -> {
                    notifications = composite.decodeSerializableElement(descriptor, 12, EnumSetSerializer, notifications)
                    seen = seen or 4096
                }
                13 -> {
                    route = composite.decodeNullableSerializableElement(descriptor, 13, StringSerializer, route)
                    seen = seen or 8192
                }
                14 -> {
                    multipleProvider = composite.decodeNullableSerializableElement(descriptor, 14, BooleanSerializer, multipleProvider)
                    seen = seen or 16384
                }
                15 -> {
                    providerId = composite.decodeNullableSerializableElement(descriptor, 15, StringSerializer, providerId)
                    // Index 15 sets the highest bit, 32768, so a mask with all 16 elements present
                    // is 65535.
                    seen = seen or 32768
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The arguments follow the constructor's own order, starting with the mask and the three
        // ints, not the element index order. Where neighbouring parameters share a type, such as
        // the nullable strings, a swap would still compile and put values into the wrong fields.
        return OverseasDpReservation(
            seen,
            noOfAdults,
            noOfChildren,
            noOfGuest,
            multipleProvider as Boolean?,
            noOfRooms as Int?,
            reservationId,
            providerNameInPrimaryLang as String?,
            providerNameInSecondaryLang as String?,
            guestName as String?,
            route as String?,
            providerId as String?,
            itineraries as List<CommonItineraryInfo>?,
            quickActions as Set<QuickActionKey>?,
            notifications as Set<Notification>?,
            status as ReservationStatus?,
            serviceType as ServiceType?
        )
    }

    /**
     * The entries follow descriptor index order. The nullable wrappers at indexes 2, 3, 8, 9, 13,
     * 14 and 15 match the elements written and read with the nullable element calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val nullableInt = IntSerializer.nullable
        val childSerializers = OverseasDpReservation.childSerializers
        return arrayOf(
            ServiceTypeSerializer,
            StringSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            childSerializers[4],
            IntSerializer,
            IntSerializer,
            IntSerializer,
            nullableInt,
            StringSerializer.nullable,
            ReservationStatusSerializer,
            TrueKeySetSerializer,
            EnumSetSerializer,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable
        )
    }
}
