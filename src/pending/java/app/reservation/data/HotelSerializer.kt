/*
 * Serializer for Hotel, covering 22 elements that describe a stay: address, guest and meal counts,
 * check-in and check-out dates and times, hotel and plan identifiers, and room details. Most
 * element serializers are built here, but the room-detail list serializer comes from Hotel's
 * $childSerializers array. deserialize reads elements in any order, keeps each value in a local,
 * and ORs one bit per element index into a mask. The mask and all 22 values then go to the Hotel
 * constructor. serialize passes the work to Hotel's own write method between beginStructure and
 * endStructure.
 */
package app.reservation.data

import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateTimeSerializer
import jp.co.valvilio.travel.andro.reservation.data.Hotel
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object HotelSerializer : GeneratedSerializer<Hotel> {
    /**
     * Element index n here must match slot n of childSerializers, case n in deserialize and bit 1
     * shl n in the mask; reordering one without the others mixes up fields.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.Hotel", this, 22).apply {
        addElement("address", false)
        addElement("adultNum", false)
        addElement("breakfastCount", false)
        addElement("checkInDate", false)
        addElement("checkInTime", false)
        addElement("checkOutDate", false)
        addElement("checkOutTime", false)
        addElement("childNum", false)
        addElement("dinnerCount", false)
        addElement("hotelName", false)
        addElement("hotelNo", false)
        addElement("hotelTelNo", false)
        addElement("infantNum", false)
        addElement("lunchCount", false)
        addElement("memo", false)
        addElement("planId", false)
        addElement("planName", false)
        addElement("planDetail", false)
        addElement("roomCount", false)
        addElement("roomDetails", false)
        addElement("roomType", false)
        addElement("roomTypeDetail", false)
    }

    /**
     * The nullability of each slot matches deserialize: checkInDate (3), checkInTime (4),
     * hotelName (9) and hotelNo (10) are non-null, and every other element is nullable.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = Hotel.`$childSerializers`
        val stringSerializer = String.serializer()
        val intSerializer = Int.serializer()
        val longSerializer = Long.serializer()
        return arrayOf(
            stringSerializer.nullable,
            intSerializer.nullable,
            intSerializer.nullable,
            LocalDateTimeSerializer,
            stringSerializer,
            LocalDateTimeSerializer.nullable,
            stringSerializer.nullable,
            intSerializer.nullable,
            intSerializer.nullable,
            stringSerializer,
            longSerializer,
            stringSerializer.nullable,
            intSerializer.nullable,
            intSerializer.nullable,
            stringSerializer.nullable,
            longSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            intSerializer.nullable,
            (serializers[19] as KSerializer<Any>).nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
        )
    }

    @Suppress("UNCHECKED_CAST")
    public override fun deserialize(decoder: Decoder): Hotel {
        val input = decoder.beginStructure(descriptor)
        // Only slot 19, the room-detail list, is read from this array; the other elements use the
        // built-in or date-time serializers directly.
        val serializers = Hotel.`$childSerializers`
        var address: String? = null
        var adultNum: Int? = null
        var breakfastCount: Int? = null
        var checkInDate: LocalDateTime? = null
        var checkInTime: String? = null
        var checkOutDate: LocalDateTime? = null
        var checkOutTime: String? = null
        var childNum: Int? = null
        var dinnerCount: Int? = null
        var hotelName: String? = null
        // hotelNo is a primitive Long decoded with decodeLongElement, so it starts at 0L instead
        // of null and stays 0 if the element is missing; its bit 0x400 then remains clear.
        var hotelNo = 0L
        var hotelTelNo: String? = null
        var infantNum: Int? = null
        var lunchCount: Int? = null
        var memo: String? = null
        var planId: Long? = null
        var planName: String? = null
        var planDetail: String? = null
        var roomCount: Int? = null
        var roomDetails: List<RoomDetail?>? = null
        var roomType: String? = null
        var roomTypeDetail: String? = null
        var done = false
        // Element n sets bit 1 shl n, so index 0 gives 0x1, index 10 gives 0x400 and index 21
        // gives 2097152; a record holding only hotelName and hotelNo ends with a mask of 0x600.
        var bitMask = 0
        while (!done) {
            // A return of -1 ends the loop, and any index outside 0 to 21 throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> done = true
                0 -> {
                    address = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), address)
                    bitMask = bitMask or 0x1
                }
                1 -> {
                    adultNum =
                        input.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), adultNum)
                    bitMask = bitMask or 0x2
                }
                2 -> {
                    breakfastCount = input.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        Int.serializer(),
                        breakfastCount
                    )
                    bitMask = bitMask or 0x4
                }
                3 -> {
                    // checkInDate uses the non-null decode path with LocalDateTimeSerializer,
                    // while checkOutDate at index 5 goes through the nullable path.
                    checkInDate = input.decodeSerializableElement(
                        descriptor,
                        3,
                        LocalDateTimeSerializer,
                        checkInDate
                    )
                    bitMask = bitMask or 0x8
                }
                4 -> {
                    // checkInTime is read as a plain string element, so null is not accepted here,
                    // unlike checkOutTime at index 6.
                    checkInTime = input.decodeStringElement(descriptor, 4)
                    bitMask = bitMask or 0x10
                }
                5 -> {
                    checkOutDate = input.decodeNullableSerializableElement(descriptor, 5, LocalDateTimeSerializer, checkOutDate)
                    bitMask = bitMask or 0x20
                }
                6 -> {
                    checkOutTime = input.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        String.serializer(),
                        checkOutTime
                    )
                    bitMask = bitMask or 0x40
                }
                7 -> {
                    childNum =
                        input.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), childNum)
                    bitMask = bitMask or 0x80
                }
                8 -> {
                    dinnerCount = input.decodeNullableSerializableElement(
                        descriptor,
                        8,
                        Int.serializer(),
                        dinnerCount
                    )
                    bitMask = bitMask or 0x100
                }
                9 -> {
                    hotelName = input.decodeStringElement(descriptor, 9)
                    bitMask = bitMask or 0x200
                }
                10 -> {
                    // Read as a primitive long, so a null value for hotelNo is not accepted.
                    hotelNo = input.decodeLongElement(descriptor, 10)
                    bitMask = bitMask or 0x400
                }
                11 -> {
                    hotelTelNo = input.decodeNullableSerializableElement(
                        descriptor,
                        11,
                        String.serializer(),
                        hotelTelNo
                    )
                    bitMask = bitMask or 0x800
                }
                12 -> {
                    infantNum =
                        input.decodeNullableSerializableElement(descriptor, 12, Int.serializer(), infantNum)
                    bitMask = bitMask or 0x1000
                }
                13 -> {
                    lunchCount =
                        input.decodeNullableSerializableElement(descriptor, 13, Int.serializer(), lunchCount)
                    bitMask = bitMask or 0x2000
                }
                14 -> {
                    memo = input.decodeNullableSerializableElement(descriptor, 14, String.serializer(), memo)
                    bitMask = bitMask or 0x4000
                }
                15 -> {
                    planId =
                        input.decodeNullableSerializableElement(descriptor, 15, Long.serializer(), planId)
                    bitMask = bitMask or 0x8000
                }
                16 -> {
                    planName = input.decodeNullableSerializableElement(
                        descriptor,
                        16,
                        String.serializer(),
                        planName
                    )
                    // From this point the masks are written in decimal: 65536 is 1 shl 16,
                    // continuing up to 2097152, which is 1 shl 21 for index 21.
                    bitMask = bitMask or 65536
                }
                17 -> {
                    planDetail = input.decodeNullableSerializableElement(
                        descriptor,
                        17,
                        String.serializer(),
                        planDetail
                    )
                    bitMask = bitMask or 131072
                }
                18 -> {
                    roomCount =
                        input.decodeNullableSerializableElement(descriptor, 18, Int.serializer(), roomCount)
                    bitMask = bitMask or 262144
                }
                19 -> {
                    // The list serializer from slot 19 is cast to a list of nullable RoomDetail,
                    // so individual entries as well as the whole list may be null.
                    roomDetails = input.decodeNullableSerializableElement(descriptor, 19, serializers[19] as KSerializer<List<RoomDetail?>>, roomDetails)
                    bitMask = bitMask or 524288
                }
                20 -> {
                    roomType = input.decodeNullableSerializableElement(
                        descriptor,
                        20,
                        String.serializer(),
                        roomType
                    )
                    bitMask = bitMask or 1048576
                }
                21 -> {
                    roomTypeDetail = input.decodeNullableSerializableElement(
                        descriptor,
                        21,
                        String.serializer(),
                        roomTypeDetail
                    )
                    bitMask = bitMask or 2097152
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Arguments follow the descriptor order after the mask, with a trailing null filling the
        // constructor's last parameter.
        return Hotel(
            bitMask,
            address,
            adultNum,
            breakfastCount,
            checkInDate,
            checkInTime,
            checkOutDate,
            checkOutTime,
            childNum,
            dinnerCount,
            hotelName,
            hotelNo,
            hotelTelNo,
            infantNum,
            lunchCount,
            memo,
            planId,
            planName,
            planDetail,
            roomCount,
            roomDetails,
            roomType,
            roomTypeDetail,
            null
        )
    }

    /**
     * Unlike deserialize, the element-by-element writing is not done here, so changing element
     * order or nullability also involves Hotel's write method.
     */
    public override fun serialize(encoder: Encoder, value: Hotel) {
        val output = encoder.beginStructure(descriptor)
        Hotel.`write$Self$data_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
