/*
 * Reads and writes OverseasAirReservation as a twelve-element structure that mixes required values
 * with nullable strings. The descriptor fixes element names and indices, and childSerializers
 * supplies the element serializers in the same order. Both deserialize and serialize use those
 * same index-to-serializer pairs, with the itineraries element taken from
 * OverseasAirReservation.childSerializers at index 3. Decoding loops over element indices, keeps
 * each value in a local and sets one bit per index read, then builds the object from those locals
 * and the mask. Encoding writes all twelve elements in index order.
 */
package app.reservation.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object OverseasAirReservationSerializer : GeneratedSerializer<OverseasAirReservation> {
    /**
     * The element count 12 must match the addElement calls below. Their order assigns indices 0 to
     * 11, which every when branch and encode call relies on.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "jp.co.valvilio.travel.andro.reservation.data" +
                ".BaseReservation.OverseasAirReservation",
            this,
            12
        ).apply {
            addElement("serviceType", isOptional = false)
            addElement("reservationId", isOptional = false)
            addElement("providerNameInPrimaryLang", isOptional = false)
            addElement("itineraries", isOptional = false)
            addElement("noOfAdults", isOptional = false)
            addElement("noOfChildren", isOptional = false)
            addElement("guestName", isOptional = false)
            addElement("status", isOptional = false)
            addElement("quickActions", isOptional = false)
            addElement("notifications", isOptional = false)
            addElement("providerId", isOptional = false)
            addElement("reservedSkyrepNo", isOptional = false)
        }

    /**
     * Only itineraries borrows its serializer from OverseasAirReservation.childSerializers.
     * providerNameInPrimaryLang, guestName, providerId and reservedSkyrepNo are the nullable
     * entries, and the others are non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = OverseasAirReservation.childSerializers.let { local ->
        arrayOf(
            ServiceTypeSerializer,
            String.serializer(),
            String.serializer().nullable,
            local[3],
            Int.serializer(),
            Int.serializer(),
            String.serializer().nullable,
            ReservationStatusSerializer,
            TrueKeySetSerializer,
            NotificationSetSerializer,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): OverseasAirReservation {
        val input = decoder.beginStructure(descriptor)
        // Read once so that element 3 is decoded with the very serializer childSerializers reports
        // for it.
        val local = OverseasAirReservation.childSerializers
        // Bit n marks element n as read. A full input sets bits 0 to 11, giving 0xFFF = 4095, and
        // an input without guestName gives 4095 minus 0x40 = 4031.
        var bits0 = 0
        var localvar_serviceType: ServiceType? = null
        var localvar_reservationId: String? = null
        var localvar_providerNameInPrimaryLang: String? = null
        var localvar_itineraries: List<AirItinerary>? = null
        // The two counts start at 0. If noOfAdults or noOfChildren is missing, the constructor
        // receives 0 with the matching bit clear, and this loop raises no error.
        var localvar_noOfAdults = 0
        var localvar_noOfChildren = 0
        var localvar_guestName: String? = null
        var localvar_status: ReservationStatus? = null
        var localvar_quickActions: Set<DynamicReservationAction>? = null
        var localvar_notifications:
            Set<DynamicReservationNotification>? = null
        var localvar_providerId: String? = null
        var localvar_reservedSkyrepNo: String? = null
        var readElement = true
        while (readElement) {
            // -1 ends the loop; any index outside 0 to 11 throws UnknownFieldException instead of
            // being ignored.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> readElement = false
                0 -> {
                    // Required elements go through decodeSerializableElement with a non-nullable
                    // serializer, unlike the nullable strings, which use
                    // decodeNullableSerializableElement.
                    localvar_serviceType = input.decodeSerializableElement(
                        descriptor, 0,
                        ServiceTypeSerializer,
                        localvar_serviceType
                    )
                    bits0 = bits0 or 0x00000001
                }
                1 -> {
                    // reservationId is read as a plain string, so it needs no separate serializer
                    // and cannot be null.
                    localvar_reservationId =
                        input.decodeStringElement(descriptor, 1)
                    bits0 = bits0 or 0x00000002
                }
                2 -> {
                    localvar_providerNameInPrimaryLang = input
                        .decodeNullableSerializableElement(
                            descriptor,
                            2,
                            String.serializer(),
                            localvar_providerNameInPrimaryLang
                        )
                    bits0 = bits0 or 0x00000004
                }
                3 -> {
                    // local[3] must be the same serializer that serialize uses at index 3, or a
                    // round trip would read itineraries in a different shape than it was written.
                    localvar_itineraries =
                        input.decodeSerializableElement(
                            descriptor,
                            3,
                            local[3],
                            localvar_itineraries
                        )
                    bits0 = bits0 or 0x00000008
                }
                4 -> {
                    localvar_noOfAdults =
                        input.decodeIntElement(descriptor, 4)
                    bits0 = bits0 or 0x00000010
                }
                5 -> {
                    localvar_noOfChildren =
                        input.decodeIntElement(descriptor, 5)
                    bits0 = bits0 or 0x00000020
                }
                6 -> {
                    localvar_guestName = input.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        String.serializer(),
                        localvar_guestName
                    )
                    bits0 = bits0 or 0x00000040
                }
                7 -> {
                    localvar_status = input.decodeSerializableElement(
                        descriptor, 7,
                        ReservationStatusSerializer,
                        localvar_status
                    )
                    bits0 = bits0 or 0x00000080
                }
                8 -> {
                    localvar_quickActions = input.decodeSerializableElement(
                        descriptor, 8,
                        TrueKeySetSerializer,
                        localvar_quickActions
                    )
                    bits0 = bits0 or 0x00000100
                }
                9 -> {
                    localvar_notifications = input.decodeSerializableElement(
                        descriptor,
                        9,
                        NotificationSetSerializer,
                        localvar_notifications
                    )
                    bits0 = bits0 or 0x00000200
                }
                10 -> {
                    localvar_providerId = input
                        .decodeNullableSerializableElement(
                            descriptor,
                            10,
                            String.serializer(),
                            localvar_providerId
                        )
                    bits0 = bits0 or 0x00000400
                }
                11 -> {
                    localvar_reservedSkyrepNo = input
                        .decodeNullableSerializableElement(
                            descriptor,
                            11,
                            String.serializer(),
                            localvar_reservedSkyrepNo
                        )
                    bits0 = bits0 or 0x00000800
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure; it runs only after the decoder has
        // reported -1.
        input.endStructure(descriptor)

        // Locals still null or 0 here belong to elements that never appeared, and bits0 tells them
        // apart from values read from the input.
        return OverseasAirReservation(
            bits0 = bits0,
            serviceType = localvar_serviceType,
            reservationId = localvar_reservationId,
            providerNameInPrimaryLang = localvar_providerNameInPrimaryLang,
            itineraries = localvar_itineraries,
            noOfAdults = localvar_noOfAdults,
            noOfChildren = localvar_noOfChildren,
            guestName = localvar_guestName,
            status = localvar_status,
            quickActions = localvar_quickActions,
            notifications = localvar_notifications,
            providerId = localvar_providerId,
            reservedSkyrepNo = localvar_reservedSkyrepNo,
            serializationConstructorMarker = null
        )
    }

    override fun serialize(encoder: Encoder, value: OverseasAirReservation) {
        val output = encoder.beginStructure(descriptor)
        val local = OverseasAirReservation.childSerializers
        // Elements are written in index order 0 to 11, each with the serializer deserialize uses
        // for that index.
        output.encodeSerializableElement(
            descriptor, 0, ServiceTypeSerializer,
            value.serviceType
        )
        // value.reservationId is non-null here, matching the plain-string read in deserialize.
        output.encodeStringElement(descriptor, 1, value.reservationId)
        output.encodeNullableSerializableElement(
            descriptor, 2, String.serializer(),
            value.providerNameInPrimaryLang
        )
        output.encodeSerializableElement(
            descriptor, 3, local[3],
            value.itineraries
        )
        // The two counts are written as raw Int elements, mirroring decodeIntElement on the read
        // side.
        output.encodeIntElement(descriptor, 4, value.noOfAdults)
        output.encodeIntElement(descriptor, 5, value.noOfChildren)
        output.encodeNullableSerializableElement(
            descriptor, 6, String.serializer(),
            value.guestName
        )
        output.encodeSerializableElement(
            descriptor, 7, ReservationStatusSerializer,
            value.status
        )
        // quickActions and notifications are encoded with the same set serializers named in
        // childSerializers at indices 8 and 9.
        output.encodeSerializableElement(
            descriptor, 8, TrueKeySetSerializer,
            value.quickActions
        )
        output.encodeSerializableElement(
            descriptor,
            9,
            NotificationSetSerializer,
            value.notifications
        )
        // providerId and reservedSkyrepNo go through encodeNullableSerializableElement, so a null
        // value is written as null instead of failing.
        output.encodeNullableSerializableElement(
            descriptor, 10, String.serializer(),
            value.providerId
        )
        output.encodeNullableSerializableElement(
            descriptor, 11, String.serializer(),
            value.reservedSkyrepNo
        )
        output.endStructure(descriptor)
    }
}
