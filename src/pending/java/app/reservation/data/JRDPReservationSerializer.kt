/*
 * Converts JRDPReservation to and from any kotlinx.serialization format as sixteen elements,
 * numbered by the order of the descriptor's addElement calls. deserialize takes elements in
 * whatever order the decoder reports them, keeps each in a local and sets bit 1 shl index in mask,
 * then passes mask and the locals to a JRDPReservation constructor that takes mask first.
 * serialize writes all sixteen in index order. The descriptor, childSerializers, the when
 * branches, the mask bits and the encode calls share one numbering, so a field that is added or
 * moved must change in each.
 */
package app.reservation.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@Suppress(
    "NAME_SHADOWING",
    "UNCHECKED_CAST",
    "MISSING_DEPENDENCY_CLASS",
    "MISSING_DEPENDENCY_SUPERCLASS",
    "RESOLUTION_TO_CLASSIFIER",
    "UnknownInspectionValue",
)
object JRDPReservationSerializer : GeneratedSerializer<JRDPReservation> {
    /**
     * The serial name is the string given here, not this file's package. 16 must equal the number
     * of addElement calls, each of which takes the next index from 0; false marks none of the
     * elements as optional.
     */
    @Suppress("UnusedPrivateProperty")
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "jp.co.valvilio.travel.andro.reservation.data.BaseReservation.DPReservation.JRDPReservation",
            this,
            16,
        ).apply {
            // Index 0. This call order fixes the index that each when branch, mask bit and encode
            // call uses for the field.
            addElement("serviceType", false)
            addElement("reservationId", false)
            addElement("providerNameInPrimaryLang", false)
            addElement("providerNameInSecondaryLang", false)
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
            // Index 15, the last element, matched by mask bit 0x8000.
            addElement("externalId", false)
        }

    /**
     * Returns one serializer per element in descriptor order. Each entry has to match the
     * serializer that deserialize and serialize use for that index, such as TrueKeySetSerializer
     * at 10 and EnumSetSerializer at 11; only index 4 comes from JRDPReservation.childSerializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers =
            JRDPReservation.childSerializers
        // Nullable wrappers sit at indices 2, 3, 8, 12, 13 and 14, the same elements that
        // deserialize reads with decodeNullableSerializableElement.
        return arrayOf(
            ServiceTypeSerializer,
            StringSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            childSerializers[4],
            IntSerializer,
            IntSerializer,
            IntSerializer,
            IntSerializer.nullable,
            ReservationStatusSerializer,
            TrueKeySetSerializer,
            EnumSetSerializer,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer,
        )
    }

    @Suppress("NestedBlockDepth", "LongMethod", "CyclomaticComplexMethod")
    override fun deserialize(decoder: Decoder): JRDPReservation = run {
        val descriptor: SerialDescriptor = descriptor
        // Opened here and closed by endStructure once the loop ends.
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers =
            JRDPReservation.childSerializers

        // A field missing from the input keeps this placeholder, and its mask bit stays unset.
        // That bit is the only record passed on that the field was absent: a decoded noOfAdults of
        // 0 and a missing one both leave 0, and differ only in bit 0x20.
        var serviceType: ServiceType? = null
        var providerId: String? = null
        var itineraries: List<Itinerary>? = null
        var status: ReservationStatus? = null
        var quickActions: Set<QuickAction>? = null
        var notifications: Set<String>? = null
        var route: String? = null
        var multipleProvider: Boolean? = null
        var noOfRooms: Int? = null
        var reservationId: String? = null
        var providerNameInPrimaryLang: String? = null
        var providerNameInSecondaryLang: String? = null
        var externalId: String? = null
        // Bit n is set when element n is decoded. For input holding only serviceType,
        // reservationId and externalId, mask ends as 0x1 or 0x2 or 0x8000 = 0x8003.
        var mask = 0
        var decoding = true
        var noOfAdults = 0
        var noOfChildren = 0
        var noOfGuest = 0

        // Runs until decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE). Indices arrive
        // in the decoder's order, not necessarily 0 to 15, and any other index outside 0..15
        // throws UnknownFieldException.
        while (decoding) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    // The current local is passed as previousValue, which the library lets a
                    // format merge into when the same element is decoded again.
                    serviceType = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        ServiceTypeSerializer,
                        serviceType,
                    ) as ServiceType?
                    mask = mask or 0x1
                }
                1 -> {
                    // Read as a non-null String, unlike the nullable provider names at indices 2
                    // and 3.
                    reservationId = composite.decodeStringElement(descriptor, 1)
                    mask = mask or 0x2
                }
                2 -> {
                    // Accepts an explicit null and still sets the bit, so a null present in the
                    // input is recorded differently from a missing element.
                    providerNameInPrimaryLang = composite.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        StringSerializer,
                        providerNameInPrimaryLang,
                    )
                    mask = mask or 0x4
                }
                3 -> {
                    providerNameInSecondaryLang = composite.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        StringSerializer,
                        providerNameInSecondaryLang,
                    )
                    mask = mask or 0x8
                }
                4 -> {
                    // Uses JRDPReservation.childSerializers[4], the same entry as
                    // childSerializers() and serialize, and casts the result to List<Itinerary>?.
                    itineraries = composite.decodeSerializableElement(
                        descriptor,
                        4,
                        childSerializers[4],
                        itineraries,
                    ) as List<Itinerary>?
                    mask = mask or 0x10
                }
                5 -> {
                    noOfAdults = composite.decodeIntElement(descriptor, 5)
                    mask = mask or 0x20
                }
                6 -> {
                    noOfChildren = composite.decodeIntElement(descriptor, 6)
                    mask = mask or 0x40
                }
                7 -> {
                    noOfGuest = composite.decodeIntElement(descriptor, 7)
                    mask = mask or 0x80
                }
                8 -> {
                    // Unlike the other counts, noOfRooms is nullable, so it goes through
                    // IntSerializer with null handling.
                    noOfRooms = composite.decodeNullableSerializableElement(
                        descriptor,
                        8,
                        IntSerializer,
                        noOfRooms,
                    )
                    mask = mask or 0x100
                }
                9 -> {
                    status = composite.decodeSerializableElement(
                        descriptor,
                        9,
                        ReservationStatusSerializer,
                        status,
                    ) as ReservationStatus?
                    mask = mask or 0x200
                }
                10 -> {
                    // quickActions goes through TrueKeySetSerializer here and in serialize, so
                    // both directions share one encoding; notifications does the same with
                    // EnumSetSerializer.
                    quickActions = composite.decodeSerializableElement(
                        descriptor,
                        10,
                        TrueKeySetSerializer,
                        quickActions,
                    ) as Set<QuickAction>?
                    mask = mask or 0x400
                }
                11 -> {
                    notifications = composite.decodeSerializableElement(
                        descriptor,
                        11,
                        EnumSetSerializer,
                        notifications,
                    ) as Set<String>?
                    mask = mask or 0x800
                }
                12 -> {
                    route = composite.decodeNullableSerializableElement(
                        descriptor,
                        12,
                        StringSerializer,
                        route,
                    )
                    mask = mask or 0x1000
                }
                13 -> {
                    multipleProvider = composite.decodeNullableSerializableElement(
                        descriptor,
                        13,
                        BooleanSerializer,
                        multipleProvider,
                    )
                    mask = mask or 0x2000
                }
                14 -> {
                    providerId = composite.decodeNullableSerializableElement(
                        descriptor,
                        14,
                        StringSerializer,
                        providerId,
                    )
                    mask = mask or 0x4000
                }
                15 -> {
                    // externalId is a non-null String, unlike providerId at index 14.
                    externalId = composite.decodeStringElement(descriptor, 15)
                    mask = mask or 0x8000
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Runs only after -1 has ended the loop, because an unknown index throws first.
        composite.endStructure(descriptor)

        // Arguments follow the constructor's parameter order, not the element order: mask first,
        // then the three Int counts, multipleProvider, noOfRooms, the Strings, the collections,
        // status and serviceType. Swapping two same-typed arguments here, such as reservationId
        // and route, would still compile.
        JRDPReservation(
            mask,
            noOfAdults,
            noOfChildren,
            noOfGuest,
            multipleProvider,
            noOfRooms,
            reservationId,
            providerNameInPrimaryLang,
            providerNameInSecondaryLang,
            route,
            providerId,
            externalId,
            itineraries,
            quickActions,
            notifications,
            status,
            serviceType,
        )
    }

    /**
     * Writes every element in index order 0 to 15 with no condition, including nulls and values
     * equal to the defaults.
     */
    @Suppress("NestedBlockDepth")
    override fun serialize(encoder: Encoder, value: JRDPReservation) = run {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, ServiceTypeSerializer, value.serviceType)
        composite.encodeStringElement(descriptor, 1, value.reservationId)
        composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.providerNameInPrimaryLang)
        composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.providerNameInSecondaryLang)
        // The child serializer is typed KSerializer<*>, so it is cast to KSerializer<Any?> to
        // accept value.itineraries.
        composite.encodeSerializableElement(
            descriptor,
            4,
            JRDPReservation.childSerializers[4] as KSerializer<Any?>,
            value.itineraries,
        )
        composite.encodeIntElement(descriptor, 5, value.noOfAdults)
        composite.encodeIntElement(descriptor, 6, value.noOfChildren)
        composite.encodeIntElement(descriptor, 7, value.noOfGuest)
        composite.encodeNullableSerializableElement(descriptor, 8, IntSerializer, value.noOfRooms)
        composite.encodeSerializableElement(descriptor, 9, ReservationStatusSerializer, value.status)
        composite.encodeSerializableElement(descriptor, 10, TrueKeySetSerializer, value.quickActions)
        composite.encodeSerializableElement(descriptor, 11, EnumSetSerializer, value.notifications)
        composite.encodeNullableSerializableElement(descriptor, 12, StringSerializer, value.route)
        composite.encodeNullableSerializableElement(descriptor, 13, BooleanSerializer, value.multipleProvider)
        composite.encodeNullableSerializableElement(descriptor, 14, StringSerializer, value.providerId)
        // Written as a non-null String, matching decodeStringElement at index 15.
        composite.encodeStringElement(descriptor, 15, value.externalId)
        composite.endStructure(descriptor)
    }
}
