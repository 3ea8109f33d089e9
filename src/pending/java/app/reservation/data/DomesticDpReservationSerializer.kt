/*
 * Converts DomesticDpReservation to and from any kotlinx.serialization format as a structure of 16
 * indexed elements. The descriptor fixes each element's name and index, childSerializers lists the
 * element serializers in that same index order, and serialize and deserialize address elements by
 * those indices, so all of them must change together when a property is added or moved. Writing
 * emits every element in index order; reading accepts elements in any order, records each index
 * seen in a bit mask and hands values plus mask to the class's serialization constructor. The
 * itineraries element is the only one whose serializer is taken from
 * DomesticDpReservation.dpSerializers, at slot 5.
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

// Serializer for DomesticDpReservation; every element is required.
@OptIn(InternalSerializationApi::class)
object DomesticDpReservationSerializer : GeneratedSerializer<DomesticDpReservation> {
    /**
     * Returns one serializer per element, position i serving element i; nullable elements get the
     * .nullable wrapper so a null value is accepted, while serviceType, reservationId,
     * reservedDate, itineraries, the three guest counts, status, quickActions and notifications
     * take non-null serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val dpSerializers = DomesticDpReservation.dpSerializers
        return arrayOf<KSerializer<*>>(
            ServiceTypeSerializer,
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            LocalDateSerializer,
            dpSerializers[5],
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer().nullable,
            ReservationStatusSerializer,
            TrueKeySetSerializer,
            NotificationSerializer,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable
        )
    }

    /**
     * The element count passed here, 16, must match the addElement calls below; the first argument
     * is the serial name under which formats identify this type.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.BaseReservation.DPReservation.DomesticDpReservation", this, 16)
        .apply {
            // Each addElement call takes the next index, so serviceType is 0 and providerId is 15;
            // the false argument marks the element as not optional.
            addElement("serviceType", false)
            addElement("reservationId", false)
            addElement("providerNameInPrimaryLang", false)
            addElement("providerNameInSecondaryLang", false)
            addElement("reservedDate", false)
            addElement("itineraries", false)
            addElement("noOfAdults", false)
            addElement("noOfChildren", false)
            addElement("noOfGuest", false)
            addElement("noOfRooms", false)
            addElement("status", false)
            addElement("quickActions", false)
            addElement("notifications", false)
            addElement("route", false)
            addElement("multipleProvider", false)
            addElement("providerId", false)
        }

    /**
     * Writes all 16 elements in index order, nullable properties through
     * encodeNullableSerializableElement so a null property is passed to the encoder as null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: DomesticDpReservation) {
        val descriptor = descriptor
        // beginStructure opens the composite writer that every element call uses; the endStructure
        // call at the end closes it, and the two must stay paired.
        val output = encoder.beginStructure(descriptor)
        val serializers = DomesticDpReservation.dpSerializers
        output.encodeSerializableElement(descriptor, 0, ServiceTypeSerializer, value.serviceType)
        output.encodeStringElement(descriptor, 1, value.reservationId)
        output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.providerNameInPrimaryLang)
        output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.providerNameInSecondaryLang)
        output.encodeSerializableElement(descriptor, 4, LocalDateSerializer, value.reservedDate)
        // The dpSerializers entry has a star-projected type, so it is cast to KSerializer<Any?>
        // before use; the cast is unchecked.
        output.encodeSerializableElement(descriptor, 5, serializers[5] as KSerializer<Any?>, value.itineraries)
        output.encodeIntElement(descriptor, 6, value.noOfAdults)
        output.encodeIntElement(descriptor, 7, value.noOfChildren)
        output.encodeIntElement(descriptor, 8, value.noOfGuest)
        // noOfRooms may be null, unlike the three counts before it, which are written as plain
        // ints.
        output.encodeNullableSerializableElement(descriptor, 9, Int.serializer(), value.noOfRooms)
        output.encodeSerializableElement(descriptor, 10, ReservationStatusSerializer, value.status)
        output.encodeSerializableElement(descriptor, 11, TrueKeySetSerializer, value.quickActions)
        output.encodeSerializableElement(descriptor, 12, NotificationSerializer, value.notifications)
        output.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.route)
        output.encodeNullableSerializableElement(descriptor, 14, Boolean.serializer(), value.multipleProvider)
        output.encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.providerId)
        output.endStructure(descriptor)
    }

    /**
     * Reads elements until the decoder reports DECODE_DONE, taking them in whatever order the
     * decoder returns their indices, and builds the object only after the structure is closed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): DomesticDpReservation {
        val descriptor: SerialDescriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = DomesticDpReservation.dpSerializers
        // Bit i of bitMask0 is set once element i has been read; for example reading only
        // serviceType, reservationId and reservedDate gives 1 + 2 + 16 = 19.
        var bitMask0 = 0
        // The int counts start at 0 because they are primitive; an absent count stays 0, and only
        // its clear bit in bitMask0 shows it was missing.
        var noOfAdults = 0
        var noOfChildren = 0
        var noOfGuest = 0
        var reservationId: String? = null
        var serviceType: ServiceType? = null
        var providerNameInPrimaryLang: String? = null
        var providerNameInSecondaryLang: String? = null
        var reservedDate: LocalDate? = null
        var itineraries: List<*>? = null
        var noOfRooms: Int? = null
        var status: ReservationStatus? = null
        var quickActions: Set<*>? = null
        var notifications: Set<*>? = null
        var route: String? = null
        var multipleProvider: Boolean? = null
        var providerId: String? = null

        var loop = true
        while (loop) {
            // decodeElementIndex returns the next element's index or DECODE_DONE; an index outside
            // 0..15 cannot be mapped to a property, so decoding stops with UnknownFieldException.
            when (val element = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    serviceType = composite.decodeSerializableElement(descriptor, element, ServiceTypeSerializer, serviceType)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    // reservationId is read as a plain string, matching the non-null
                    // encodeStringElement used when writing.
                    reservationId = composite.decodeStringElement(descriptor, element)
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                2 -> {
                    providerNameInPrimaryLang = composite.decodeNullableSerializableElement(descriptor, element, String.serializer(), providerNameInPrimaryLang)
                    bitMask0 = bitMask0 or (1 shl 2)
                }
                3 -> {
                    providerNameInSecondaryLang = composite.decodeNullableSerializableElement(descriptor, element, String.serializer(), providerNameInSecondaryLang)
                    bitMask0 = bitMask0 or (1 shl 3)
                }
                4 -> {
                    reservedDate = composite.decodeSerializableElement(descriptor, element, LocalDateSerializer, reservedDate)
                    bitMask0 = bitMask0 or (1 shl 4)
                }
                5 -> {
                    // element is 5 in this branch, so serializers[element] is the same
                    // dpSerializers entry used in serialize; its untyped result is cast to
                    // List<*>? and narrowed to List<Itinerary> when the object is built.
                    itineraries = composite.decodeSerializableElement(descriptor, element, serializers[element], itineraries) as List<*>?
                    bitMask0 = bitMask0 or (1 shl 5)
                }
                6 -> {
                    noOfAdults = composite.decodeIntElement(descriptor, element)
                    bitMask0 = bitMask0 or (1 shl 6)
                }
                7 -> {
                    noOfChildren = composite.decodeIntElement(descriptor, element)
                    bitMask0 = bitMask0 or (1 shl 7)
                }
                8 -> {
                    noOfGuest = composite.decodeIntElement(descriptor, element)
                    bitMask0 = bitMask0 or (1 shl 8)
                }
                9 -> {
                    // noOfRooms is the only count decoded as nullable, so it can arrive as null
                    // with bit 9 still set.
                    noOfRooms = composite.decodeNullableSerializableElement(descriptor, element, Int.serializer(), noOfRooms)
                    bitMask0 = bitMask0 or (1 shl 9)
                }
                10 -> {
                    status = composite.decodeSerializableElement(descriptor, element, ReservationStatusSerializer, status)
                    bitMask0 = bitMask0 or (1 shl 10)
                }
                11 -> {
                    quickActions = composite.decodeSerializableElement(
                        descriptor,
                        element,
                        TrueKeySetSerializer,
                        quickActions
                    )
                    bitMask0 = bitMask0 or (1 shl 11)
                }
                12 -> {
                    notifications = composite.decodeSerializableElement(descriptor, element, NotificationSerializer, notifications)
                    bitMask0 = bitMask0 or (1 shl 12)
                }
                13 -> {
                    route = composite.decodeNullableSerializableElement(
                        descriptor,
                        element,
                        String.serializer(),
                        route
                    )
                    bitMask0 = bitMask0 or (1 shl 13)
                }
                14 -> {
                    multipleProvider = composite.decodeNullableSerializableElement(
                        descriptor,
                        element,
                        Boolean.serializer(),
                        multipleProvider
                    )
                    bitMask0 = bitMask0 or (1 shl 14)
                }
                15 -> {
                    providerId = composite.decodeNullableSerializableElement(
                        descriptor,
                        element,
                        String.serializer(),
                        providerId
                    )
                    bitMask0 = bitMask0 or (1 shl 15)
                }
                else -> throw UnknownFieldException(element)
            }
        }
        // endStructure runs only after DECODE_DONE, closing the composite reader opened by
        // beginStructure.
        composite.endStructure(descriptor)
        // The constructor receives the collected values with bitMask0 as seen1; the collection
        // casts are unchecked, relying on the child serializers having produced Itinerary,
        // QuickAction and Notification elements.
        return DomesticDpReservation(
            seen1 = bitMask0,
            serviceType = serviceType,
            reservationId = reservationId,
            providerNameInPrimaryLang = providerNameInPrimaryLang,
            providerNameInSecondaryLang = providerNameInSecondaryLang,
            reservedDate = reservedDate,
            itineraries = itineraries as List<Itinerary>?,
            noOfAdults = noOfAdults,
            noOfChildren = noOfChildren,
            noOfGuest = noOfGuest,
            noOfRooms = noOfRooms,
            status = status,
            quickActions = quickActions as Set<QuickAction>?,
            notifications = notifications as Set<Notification>?,
            route = route,
            multipleProvider = multipleProvider,
            providerId = providerId,
            serializationConstructorMarker = null
        )
    }
}
