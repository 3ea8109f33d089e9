/*
 * Reads and writes a BusReservation as a twelve-element structure by implementing the
 * GeneratedSerializer interface directly. The descriptor fixes each element's name and index.
 * childSerializers, deserialize and serialize all depend on that same index order, so adding or
 * moving an element means changing all four in step. Decoding takes elements in whatever order the
 * decoder reports them, records which ones arrived in a bitmask, and hands that mask to the
 * BusReservation constructor. Encoding writes all twelve elements in index order.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reservation.data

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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BusReservationSerializer : GeneratedSerializer<BusReservation> {
    /**
     * The third argument, 12, is the element count and must equal the number of addElement calls
     * below. The false flag marks each element as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.BaseReservation.BusReservation", this, 12).apply {
            addElement("serviceType", false)
            addElement("reservationId", false)
            addElement("providerNameInPrimaryLang", false)
            addElement("itineraries", false)
            addElement("noOfAdults", false)
            addElement("noOfChildren", false)
            addElement("status", false)
            addElement("quickActions", false)
            addElement("notifications", false)
            addElement("providerId", false)
            addElement("qrCodeId", false)
            addElement("busCourseCode", false)
        }

    /**
     * Entry i serializes element i. Entry 3 is taken from BusReservation.childSerializers, so the
     * itineraries list uses the same serializer that deserialize and serialize look up there. The
     * !! throws NullPointerException if that array is null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ServiceTypeSerializer,
        String.serializer(),
        String.serializer().nullable,
        BusReservation.childSerializers!![3],
        IntSerializer,
        IntSerializer,
        ReservationStatusSerializer,
        TrueKeySetSerializer,
        EnumSetSerializer,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): BusReservation = decoder.beginStructure(descriptor).run {
        // Only index 3 is looked up in this array. Every other element uses a fixed serializer
        // named in its branch below.
        val serializers = BusReservation.childSerializers!!
        var serviceType: ServiceType? = null
        var reservationId: String? = null
        var providerNameInPrimaryLang: String? = null
        var itineraries: List<Itinerary>? = null
        // The two counts default to 0 and every other field defaults to null when its element
        // never appears in the input.
        var noOfAdults = 0
        var noOfChildren = 0
        var status: ReservationStatus? = null
        var quickActions: Set<TicketType>? = null
        var notifications: Set<BaseReservationNotification>? = null
        var providerId: String? = null
        var qrCodeId: String? = null
        var busCourseCode: String? = null

        // Bit i is set once element i has been read. For example, input holding only reservationId
        // and status yields 0x2 or 0x40 = 0x42. Reading the same element twice sets its bit again
        // and leaves the mask unchanged.
        var _idx = 0
        var idx: Int
        var doRead = true
        while (doRead) {
            // Elements may arrive in any order. The loop runs until the decoder returns
            // DECODE_DONE, and any index outside 0 to 11 raises UnknownFieldException.
            idx = decodeElementIndex(descriptor)
            when (idx) {
                CompositeDecoder.DECODE_DONE -> doRead = false
                0 -> {
                    // The previous value is passed in, so a repeated element is decoded against
                    // what was already read for it.
                    serviceType = decodeSerializableElement(descriptor, idx, ServiceTypeSerializer, serviceType)
                    _idx = _idx or 0x1
                }
                1 -> {
                    reservationId = decodeStringElement(descriptor, idx)
                    _idx = _idx or 0x2
                }
                2 -> {
                    providerNameInPrimaryLang = decodeNullableSerializableElement(descriptor, idx, String.serializer(), providerNameInPrimaryLang)
                    _idx = _idx or 0x4
                }
                3 -> {
                    // This cast is unchecked. The list's element type is whatever the index-3
                    // serializer produces.
                    itineraries = decodeSerializableElement(descriptor, idx, serializers[idx], itineraries) as List<Itinerary>?
                    _idx = _idx or 0x8
                }
                4 -> {
                    noOfAdults = decodeIntElement(descriptor, idx)
                    _idx = _idx or 0x10
                }
                5 -> {
                    noOfChildren = decodeIntElement(descriptor, idx)
                    _idx = _idx or 0x20
                }
                6 -> {
                    status = decodeSerializableElement(descriptor, idx, ReservationStatusSerializer, status)
                    _idx = _idx or 0x40
                }
                7 -> {
                    quickActions = decodeSerializableElement(descriptor, idx, TrueKeySetSerializer, quickActions)
                    _idx = _idx or 0x80
                }
                8 -> {
                    notifications = decodeSerializableElement(descriptor, idx, EnumSetSerializer, notifications)
                    _idx = _idx or 0x100
                }
                9 -> {
                    providerId = decodeNullableSerializableElement(descriptor, idx, String.serializer(), providerId)
                    _idx = _idx or 0x200
                }
                10 -> {
                    qrCodeId = decodeNullableSerializableElement(descriptor, idx, String.serializer(), qrCodeId)
                    _idx = _idx or 0x400
                }
                11 -> {
                    busCourseCode = decodeNullableSerializableElement(descriptor, idx, String.serializer(), busCourseCode)
                    _idx = _idx or 0x800
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        // Called only after DECODE_DONE, so the decoder has consumed the whole structure before
        // the object is built.
        endStructure(descriptor)
        // The mask comes first, and the remaining arguments do not follow element index order.
        // When editing, match each one to the constructor by meaning rather than by position.
        return@run BusReservation(
            _idx, noOfAdults, noOfChildren, reservationId, providerNameInPrimaryLang, providerId,
            qrCodeId, busCourseCode, itineraries,
            quickActions, notifications,
            status, serviceType
        )
    }

    /**
     * All twelve elements are written in index order 0 to 11, whatever was present when the value
     * was decoded. The mask plays no part in encoding, and the nullable calls write nulls instead
     * of skipping them.
     */
    override fun serialize(encoder: Encoder, value: BusReservation) = encoder.beginStructure(descriptor).run {
        encodeSerializableElement(descriptor, 0, ServiceTypeSerializer, value.serviceType)
        encodeStringElement(descriptor, 1, value.reservationId)
        encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.providerNameInPrimaryLang)
        // Uses the same index-3 serializer as childSerializers and deserialize, cast so that it
        // accepts the list value.
        encodeSerializableElement(descriptor, 3, BusReservation.childSerializers!![3] as KSerializer<Any?>, value.itineraries)
        encodeIntElement(descriptor, 4, value.noOfAdults)
        encodeIntElement(descriptor, 5, value.noOfChildren)
        encodeSerializableElement(descriptor, 6, ReservationStatusSerializer, value.status)
        // TrueKeySetSerializer writes every ticket type with a true or false flag, not only the
        // types contained in the set.
        encodeSerializableElement(descriptor, 7, TrueKeySetSerializer, value.quickActions)
        encodeSerializableElement(descriptor, 8, EnumSetSerializer, value.notifications)
        encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.providerId)
        encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.qrCodeId)
        encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.busCourseCode)
        endStructure(descriptor)
    }
}
