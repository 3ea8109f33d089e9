/*
 * Converts DomesticReservation to and from any kotlinx.serialization format as a structure of 18
 * indexed elements. The descriptor fixes each element's name, index and optionality, and
 * childSerializers lists one serializer per index in the same order. deserialize and serialize
 * walk those same indices, so all four members must stay aligned when an element is added, removed
 * or reordered. Decoding reads elements in whatever order the decoder reports them, records which
 * ones it saw in a bitmask, and hands that mask to the DomesticReservation constructor. Encoding
 * writes the elements in index order, but leaves out the two coupon statuses when they are null
 * unless the format asks for defaults.
 */
package app.reservation.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * A singleton whose only property is the descriptor, so the same instance serves every encode and
 * decode call.
 */
object DomesticReservationSerializer : GeneratedSerializer<DomesticReservation> {
    /**
     * The order of the addElement calls defines the indices that every other member uses, and
     * elementsCount must equal the number of calls, here 18.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "jp.co.valvilio.travel.andro.reservation.data.BaseReservation.HotelReservation.DomesticReservation",
        generatedSerializer = this,
        elementsCount = 18
    ).also { descriptor ->
        descriptor.addElement(name = "serviceType", isOptional = false)
        // Index 1 is read and written as a plain string, so unlike index 2 it has no nullable
        // form.
        descriptor.addElement(name = "reservationId", isOptional = false)
        descriptor.addElement(name = "providerNameInPrimaryLang", isOptional = false)
        descriptor.addElement(name = "itineraries", isOptional = false)
        descriptor.addElement(name = "noOfAdults", isOptional = false)
        descriptor.addElement(name = "noOfChildren", isOptional = false)
        descriptor.addElement(name = "noOfGuest", isOptional = false)
        descriptor.addElement(name = "noOfRooms", isOptional = false)
        descriptor.addElement(name = "guestName", isOptional = false)
        descriptor.addElement(name = "status", isOptional = false)
        descriptor.addElement(name = "quickActions", isOptional = false)
        descriptor.addElement(name = "notifications", isOptional = false)
        // Only this element and the next are marked optional. They pair with the null checks in
        // serialize that can leave them out of the output.
        descriptor.addElement(name = "hometownTaxCouponStatus", isOptional = true)
        descriptor.addElement(name = "mobileCouponStatus", isOptional = true)
        descriptor.addElement(name = "providerId", isOptional = false)
        descriptor.addElement(name = "qrCodeId", isOptional = false)
        // Indices 14 to 17 are all nullable strings and are handled the same way in both
        // directions.
        descriptor.addElement(name = "rmpUrl", isOptional = false)
        descriptor.addElement(name = "targetUrl", isOptional = false)
    }


    /**
     * Entry i must describe element i. Entries 3, 12 and 13 come from
     * DomesticReservation.serializers at the same index, and each .nullable wrapper marks an
     * element that accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ServiceType.serializer(),
        String.serializer(),
        String.serializer().nullable,
        DomesticReservation.serializers[3],
        IntSerializer,
        IntSerializer,
        IntSerializer,
        IntSerializer.nullable,
        String.serializer().nullable,
        ReservationStatus.serializer(),
        TrueKeySetSerializer,
        NotificationSetSerializer,
        DomesticReservation.serializers[12].nullable,
        DomesticReservation.serializers[13].nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    /**
     * The object is built only after the whole structure has been read, so the constructor
     * receives every field at once together with the mask.
     */
    override fun deserialize(decoder: Decoder): DomesticReservation = decoder.decodeStructure(descriptor) {
        // Bit i is set when element i is read. For example, reading only indices 0, 1 and 4 gives
        // 0x1 or 0x2 or 0x10 = 0x13, and reading all 18 gives 0x3FFFF.
        var flag = 0

        // Reference-typed locals start as null and keep that value when their element never
        // arrives.
        var serviceType: ServiceType? = null
        var reservationId: String? = null
        var providerNameInPrimaryLang: String? = null
        var itineraries: List<Itinerary>? = null
        // The Int counts start at 0 instead of null, so only the mask can tell an absent count
        // from a decoded 0.
        var noOfAdults = 0
        var noOfChildren = 0
        var noOfGuest = 0
        // Unlike the other counts, noOfRooms is nullable and is read through a serializer, not
        // decodeIntElement.
        var noOfRooms: Int? = null
        var guestName: String? = null
        var status: ReservationStatus? = null
        var quickActions: Set<BookingItem>? = null
        var notifications: Set<Notification>? = null
        var hometownTaxCouponStatus: CouponStatus? = null
        var mobileCouponStatus: CouponStatus? = null
        var providerId: String? = null
        var qrCodeId: String? = null
        var rmpUrl: String? = null
        var targetUrl: String? = null

        // The loop runs until the decoder reports DECODE_DONE. An empty structure therefore leaves
        // every mask bit clear and every local at its starting value.
        loop@ while (true) {
            // Any index other than DECODE_DONE and 0 to 17 falls through to the else branch and
            // throws UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Each branch sets its bit before decoding. If the same index appears twice,
                    // the bit is simply set again.
                    flag = flag or 0x1
                    // The value already read for this index is passed as previousValue, so a
                    // repeated element is handed to the decoder together with the earlier result.
                    serviceType = decodeSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = ServiceType.serializer(),
                        previousValue = serviceType
                    )
                }

                1 -> {
                    flag = flag or 0x2
                    // This is a plain string read, so the input must hold a string here, while
                    // index 2 below also accepts null.
                    reservationId = decodeStringElement(descriptor, index = 1)
                }

                2 -> {
                    flag = flag or 0x4
                    providerNameInPrimaryLang = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = String.serializer(),
                        previousValue = providerNameInPrimaryLang
                    )
                }

                3 -> {
                    flag = flag or 0x8
                    // Uses the same DomesticReservation.serializers[3] entry as childSerializers
                    // and serialize, so all three agree on the list format.
                    itineraries = decodeSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = DomesticReservation.serializers[3],
                        previousValue = itineraries
                    )
                }

                4 -> {
                    flag = flag or 0x10
                    // Indices 4 to 6 are read as primitive ints, and the last read wins if an
                    // index repeats.
                    noOfAdults = decodeIntElement(descriptor, index = 4)
                }

                5 -> {
                    flag = flag or 0x20
                    noOfChildren = decodeIntElement(descriptor, index = 5)
                }

                6 -> {
                    flag = flag or 0x40
                    noOfGuest = decodeIntElement(descriptor, index = 6)
                }

                7 -> {
                    flag = flag or 0x80
                    // IntSerializer is passed unwrapped. decodeNullableSerializableElement handles
                    // the null case itself and returns null for an explicit null.
                    noOfRooms = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 7,
                        deserializer = IntSerializer,
                        previousValue = noOfRooms
                    )
                }

                8 -> {
                    flag = flag or 0x100
                    guestName = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 8,
                        deserializer = String.serializer(),
                        previousValue = guestName
                    )
                }

                9 -> {
                    flag = flag or 0x200
                    // status is non-null in the encoded form, so a null in the input fails inside
                    // the decoder instead of reaching the constructor.
                    status = decodeSerializableElement(
                        descriptor = descriptor,
                        index = 9,
                        deserializer = ReservationStatus.serializer(),
                        previousValue = status
                    )
                }

                10 -> {
                    flag = flag or 0x400
                    // Sets use their own serializers here, matching entries 10 and 11 of
                    // childSerializers.
                    quickActions = decodeSerializableElement(
                        descriptor = descriptor,
                        index = 10,
                        deserializer = TrueKeySetSerializer,
                        previousValue = quickActions
                    )
                }

                11 -> {
                    flag = flag or 0x800
                    notifications = decodeSerializableElement(
                        descriptor = descriptor,
                        index = 11,
                        deserializer = NotificationSetSerializer,
                        previousValue = notifications
                    )
                }

                12 -> {
                    flag = flag or 0x1000
                    // The deserializer from serializers[12] is used unwrapped here, while
                    // childSerializers wraps it in .nullable. Both forms accept an explicit null.
                    hometownTaxCouponStatus = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 12,
                        deserializer = DomesticReservation.serializers[12],
                        previousValue = hometownTaxCouponStatus
                    )
                }

                13 -> {
                    flag = flag or 0x2000
                    mobileCouponStatus = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 13,
                        deserializer = DomesticReservation.serializers[13],
                        previousValue = mobileCouponStatus
                    )
                }

                14 -> {
                    flag = flag or 0x4000
                    // The four trailing strings follow one pattern and differ only in index and
                    // mask bit.
                    providerId = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 14,
                        deserializer = String.serializer(),
                        previousValue = providerId
                    )
                }

                15 -> {
                    flag = flag or 0x8000
                    qrCodeId = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 15,
                        deserializer = String.serializer(),
                        previousValue = qrCodeId
                    )
                }

                16 -> {
                    flag = flag or 0x10000
                    rmpUrl = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 16,
                        deserializer = String.serializer(),
                        previousValue = rmpUrl
                    )
                }

                17 -> {
                    // 0x20000 is 1 shl 17, the highest bit in use.
                    flag = flag or 0x20000
                    targetUrl = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 17,
                        deserializer = String.serializer(),
                        previousValue = targetUrl
                    )
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // The seen-fields mask lets the constructor report missing required fields
        DomesticReservation(
            flag,
            serviceType = serviceType,
            reservationId = reservationId,
            providerNameInPrimaryLang = providerNameInPrimaryLang,
            itineraries = itineraries,
            noOfAdults = noOfAdults,
            noOfChildren = noOfChildren,
            noOfGuest = noOfGuest,
            noOfRooms = noOfRooms,
            guestName = guestName,
            status = status,
            quickActions = quickActions,
            notifications = notifications,
            hometownTaxCouponStatus = hometownTaxCouponStatus,
            mobileCouponStatus = mobileCouponStatus,
            providerId = providerId,
            qrCodeId = qrCodeId,
            rmpUrl = rmpUrl,
            targetUrl = targetUrl
        )
    }

    /**
     * Writes elements strictly in index order 0 to 17, whatever order they arrived in when
     * decoded.
     */
    override fun serialize(encoder: Encoder, value: DomesticReservation) = encoder.encodeStructure(
        descriptor = descriptor
    ) {
        // value.serviceType is non-null in the written form, matching the non-nullable descriptor
        // entry.
        encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = ServiceType.serializer(),
            value = value.serviceType
        )
        // reservationId is written as a primitive string, the counterpart of decodeStringElement
        // at index 1.
        encodeStringElement(descriptor, index = 1, value = value.reservationId)
        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 2,
            serializer = String.serializer(),
            value = value.providerNameInPrimaryLang
        )
        encodeSerializableElement(
            descriptor = descriptor,
            index = 3,
            serializer = DomesticReservation.serializers[3],
            value = value.itineraries
        )
        // The three counts are written even when they are 0, so a decode of this output sets mask
        // bits 0x10, 0x20 and 0x40.
        encodeIntElement(descriptor, index = 4, value = value.noOfAdults)
        encodeIntElement(descriptor, index = 5, value = value.noOfChildren)
        encodeIntElement(descriptor, index = 6, value = value.noOfGuest)
        // A null noOfRooms is still passed to the encoder as a null element, unlike the coupon
        // statuses below.
        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 7,
            serializer = IntSerializer,
            value = value.noOfRooms
        )
        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 8,
            serializer = String.serializer(),
            value = value.guestName
        )
        encodeSerializableElement(
            descriptor = descriptor,
            index = 9,
            serializer = ReservationStatus.serializer(),
            value = value.status
        )
        encodeSerializableElement(
            descriptor = descriptor,
            index = 10,
            serializer = TrueKeySetSerializer,
            value = value.quickActions
        )
        encodeSerializableElement(
            descriptor = descriptor,
            index = 11,
            serializer = NotificationSetSerializer,
            value = value.notifications
        )
        // The element is skipped only when it is null and the format does not ask for defaults.
        // For example, a null hometownTaxCouponStatus with defaults off writes nothing, so a later
        // decode leaves bit 0x1000 clear and the local at null.
        if (shouldEncodeElementDefault(
                descriptor,
                index = 12
            ) || value.hometownTaxCouponStatus != null
        ) encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 12,
            serializer = DomesticReservation.serializers[12],
            value = value.hometownTaxCouponStatus
        )
        // Same rule as index 12: a non-null mobileCouponStatus is always written, and a null one
        // only when the format asks for defaults.
        if (shouldEncodeElementDefault(descriptor, index = 13) || value.mobileCouponStatus != null) {
            encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 13,
                serializer = DomesticReservation.serializers[13],
                value = value.mobileCouponStatus
            )
        }
        // Unlike the coupon statuses, indices 14 to 17 are written even when null, because their
        // descriptor entries are not optional.
        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 14,
            serializer = String.serializer(),
            value = value.providerId
        )
        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 15,
            serializer = String.serializer(),
            value = value.qrCodeId
        )
        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 16,
            serializer = String.serializer(),
            value = value.rmpUrl
        )
        // This is the last element. A new element must be appended after it here, in the
        // descriptor, in childSerializers and in deserialize, using mask bit 0x40000.
        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 17,
            serializer = String.serializer(),
            value = value.targetUrl
        )
    }

}
