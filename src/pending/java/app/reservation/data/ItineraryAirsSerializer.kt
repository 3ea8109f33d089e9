/*
 * Reads and writes ItineraryAirs as a structure of 26 nullable elements, with the file-level
 * suppression and opt-in allowing use of the internal kotlinx.serialization primitive serializers.
 * The descriptor fixes each element's name and index, and childSerializers gives the serializer
 * for each index. Deserialize and serialize address elements by those same indexes, so all four
 * must stay in the same order. Decoding fills one local per element, records in a bit mask which
 * indexes arrived, and hands the mask with the values to the ItineraryAirs constructor. Encoding
 * writes all 26 elements in index order between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.reservation.data

import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateTimeSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ItineraryAirsSerializer : GeneratedSerializer<ItineraryAirs> {
    /**
     * The count of 26 passed here must match the number of addElement calls below. Each element's
     * position in that list is the index used by childSerializers, deserialize and serialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.ItineraryAirs", this, 26)
        .apply {
            // Every element is added with isOptional false, so the descriptor reports none of them
            // as optional. Even so, deserialize does not reject an absent element; it leaves that
            // local null and its mask bit clear.
            addElement("adultNum", false)
            addElement("arvAirport", false)
            addElement("arvFltTime", false)
            addElement("boardingDate", false)
            addElement("carrier", false)
            addElement("carrierName", false)
            addElement("childNum", false)
            addElement("codeShareFlg", false)
            addElement("depAirport", false)
            addElement("depFltTime", false)
            addElement("flightNo", false)
            addElement("infantNum", false)
            addElement("partnerFlg", false)
            addElement("routeNo", false)
            addElement("turnNo", false)
            addElement("franchise", false)
            addElement("oldBoardingDate", false)
            addElement("oldDepAirport", false)
            addElement("oldDepFltTime", false)
            addElement("oldArvAirport", false)
            addElement("oldArvFltTime", false)
            addElement("seatClass", false)
            addElement("seatClassName", false)
            addElement("statusChange", false)
            addElement("codeShare", false)
            addElement("carrierInfo", false)

        }

    /**
     * Returns one serializer per element in descriptor order, each wrapped with nullable so every
     * element accepts null, matching the nullable locals in deserialize. Index 13 uses
     * RouteNoTypeSerializer and index 25 uses CarrierInfoSerializer, the same serializers
     * deserialize and serialize use for those indexes.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IntSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            LocalDateTimeSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            BooleanSerializer.nullable,
            RouteNoTypeSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            LocalDateTimeSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            CarrierInfoSerializer.nullable,
        )
    }

    /**
     * Pulls element indexes from the decoder until it signals DECODE_DONE, decoding each one into
     * its local and setting bit 1 shl index in the mask. The decoder may supply indexes in any
     * order, and elements it never supplies stay null.
     */
    override fun deserialize(decoder: Decoder): ItineraryAirs {
        val dec = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var seen = 0
        // Each local starts as null, so an element missing from the input reaches the constructor
        // as null with its mask bit clear.
        var adultNum: Int? = null
        var arvAirport: String? = null
        var arvFltTime: String? = null
        var boardingDate: LocalDateTime? = null
        var carrier: String? = null
        var carrierName: String? = null
        var childNum: Int? = null
        var codeShareFlg: Boolean? = null
        var depAirport: String? = null
        var depFltTime: String? = null
        var flightNo: String? = null
        var infantNum: Int? = null
        var partnerFlg: Boolean? = null
        var routeNo: RouteType? = null
        var turnNo: Int? = null
        var franchise: String? = null
        var oldBoardingDate: LocalDateTime? = null
        var oldDepAirport: String? = null
        var oldDepFltTime: String? = null
        var oldArvAirport: String? = null
        var oldArvFltTime: String? = null
        var seatClass: String? = null
        var seatClassName: String? = null
        var statusChange: Int? = null
        var codeShare: String? = null
        var carrierInfo: CarrierInfo? = null

        // The label lets the DECODE_DONE branch inside the when break out of the while loop rather
        // than only the when.
        loop@ while (true) {
            // Any index other than DECODE_DONE or 0 to 25 throws UnknownFieldException, which ends
            // the decode without reaching endStructure.
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The current value is passed in as the previous value. If the same element
                    // appears twice, the later decode replaces the first and the already-set bit
                    // stays set. IntSerializer is itself non-null;
                    // decodeNullableSerializableElement returns null when the input holds null for
                    // this element.
                    adultNum = dec.decodeNullableSerializableElement(descriptor, 0, IntSerializer, adultNum)
                    seen = seen or 0x1
                }
                1 -> {
                    arvAirport = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, arvAirport)
                    seen = seen or 0x2
                }
                2 -> {
                    arvFltTime = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, arvFltTime)
                    seen = seen or 0x4
                }
                3 -> {
                    // boardingDate and oldBoardingDate (index 16) go through
                    // LocalDateTimeSerializer and become java.time.LocalDateTime values. The other
                    // time-named elements, such as arvFltTime and depFltTime, are kept as strings.
                    boardingDate = dec.decodeNullableSerializableElement(descriptor, 3, LocalDateTimeSerializer, boardingDate)
                    seen = seen or 0x8
                }
                4 -> {
                    carrier = dec.decodeNullableSerializableElement(descriptor, 4, StringSerializer, carrier)
                    seen = seen or 0x10
                }
                5 -> {
                    carrierName = dec.decodeNullableSerializableElement(descriptor, 5, StringSerializer, carrierName)
                    seen = seen or 0x20
                }
                6 -> {
                    childNum = dec.decodeNullableSerializableElement(descriptor, 6, IntSerializer, childNum)
                    seen = seen or 0x40
                }
                7 -> {
                    codeShareFlg = dec.decodeNullableSerializableElement(descriptor, 7, BooleanSerializer, codeShareFlg)
                    seen = seen or 0x80
                }
                8 -> {
                    depAirport = dec.decodeNullableSerializableElement(descriptor, 8, StringSerializer, depAirport)
                    seen = seen or 0x100
                }
                9 -> {
                    depFltTime = dec.decodeNullableSerializableElement(descriptor, 9, StringSerializer, depFltTime)
                    seen = seen or 0x200
                }
                10 -> {
                    flightNo = dec.decodeNullableSerializableElement(descriptor, 10, StringSerializer, flightNo)
                    seen = seen or 0x400
                }
                11 -> {
                    infantNum = dec.decodeNullableSerializableElement(descriptor, 11, IntSerializer, infantNum)
                    seen = seen or 0x800
                }
                12 -> {
                    partnerFlg = dec.decodeNullableSerializableElement(descriptor, 12, BooleanSerializer, partnerFlg)
                    seen = seen or 0x1000
                }
                13 -> {
                    // Each bit is 1 shl index; for routeNo at index 13, 1 shl 13 is 0x2000. The
                    // decoded value is a RouteType produced by RouteNoTypeSerializer.
                    routeNo = dec.decodeNullableSerializableElement(descriptor, 13, RouteNoTypeSerializer, routeNo)
                    seen = seen or 0x2000
                }
                14 -> {
                    turnNo = dec.decodeNullableSerializableElement(descriptor, 14, IntSerializer, turnNo)
                    seen = seen or 0x4000
                }
                15 -> {
                    franchise = dec.decodeNullableSerializableElement(descriptor, 15, StringSerializer, franchise)
                    seen = seen or 0x8000
                }
                16 -> {
                    oldBoardingDate = dec.decodeNullableSerializableElement(descriptor, 16, LocalDateTimeSerializer, oldBoardingDate)
                    seen = seen or 0x10000
                }
                17 -> {
                    oldDepAirport = dec.decodeNullableSerializableElement(descriptor, 17, StringSerializer, oldDepAirport)
                    seen = seen or 0x20000
                }
                18 -> {
                    oldDepFltTime = dec.decodeNullableSerializableElement(descriptor, 18, StringSerializer, oldDepFltTime)
                    seen = seen or 0x40000
                }
                19 -> {
                    oldArvAirport = dec.decodeNullableSerializableElement(descriptor, 19, StringSerializer, oldArvAirport)
                    seen = seen or 0x80000
                }
                20 -> {
                    oldArvFltTime = dec.decodeNullableSerializableElement(descriptor, 20, StringSerializer, oldArvFltTime)
                    seen = seen or 0x100000
                }
                21 -> {
                    seatClass = dec.decodeNullableSerializableElement(descriptor, 21, StringSerializer, seatClass)
                    seen = seen or 0x200000
                }
                22 -> {
                    seatClassName = dec.decodeNullableSerializableElement(descriptor, 22, StringSerializer, seatClassName)
                    seen = seen or 0x400000
                }
                23 -> {
                    statusChange = dec.decodeNullableSerializableElement(descriptor, 23, IntSerializer, statusChange)
                    seen = seen or 0x800000
                }
                24 -> {
                    codeShare = dec.decodeNullableSerializableElement(descriptor, 24, StringSerializer, codeShare)
                    seen = seen or 0x1000000
                }
                25 -> {
                    carrierInfo = dec.decodeNullableSerializableElement(descriptor, 25, CarrierInfoSerializer, carrierInfo)
                    // carrierInfo is the last element, at index 25, and sets bit 0x2000000. With
                    // every element present the mask is 0x3FFFFFF, which still fits in an Int.
                    seen = seen or 0x2000000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs only after DECODE_DONE, closing the structure opened by beginStructure
        // before the result is built.
        dec.endStructure(descriptor)
        // The mask goes first, then the 26 values in index order. These positional arguments must
        // follow the constructor's parameter order, because swapping two values of the same type,
        // such as two strings, would still compile.
        return ItineraryAirs(
        seen,
        adultNum,
        arvAirport,
        arvFltTime,
        boardingDate,
        carrier,
        carrierName,
        childNum,
        codeShareFlg,
        depAirport,
        depFltTime,
        flightNo,
        infantNum,
        partnerFlg,
        routeNo,
        turnNo,
        franchise,
        oldBoardingDate,
        oldDepAirport,
        oldDepFltTime,
        oldArvAirport,
        oldArvFltTime,
        seatClass,
        seatClassName,
        statusChange,
        codeShare,
        carrierInfo,
        )

    }

    /**
     * Writes every element in index order 0 to 25, null or not, through the same serializers that
     * childSerializers lists. Whether a null actually appears in the output is left to the
     * format's encoder.
     */
    override fun serialize(encoder: Encoder, value: ItineraryAirs) {
        val enc = encoder.beginStructure(descriptor)
        // Elements 0, 22, 23 and 24 read the underscore-prefixed properties _adultNum,
        // _seatClassName, _statusChange and _codeShare. The other elements read properties named
        // like the elements themselves.
        enc.encodeNullableSerializableElement(descriptor, 0, IntSerializer, value._adultNum)
        enc.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.arvAirport)
        enc.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.arvFltTime)
        enc.encodeNullableSerializableElement(descriptor, 3, LocalDateTimeSerializer, value.boardingDate)
        enc.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.carrier)
        enc.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.carrierName)
        enc.encodeNullableSerializableElement(descriptor, 6, IntSerializer, value.childNum)
        enc.encodeNullableSerializableElement(descriptor, 7, BooleanSerializer, value.codeShareFlg)
        enc.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.depAirport)
        enc.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.depFltTime)
        enc.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.flightNo)
        enc.encodeNullableSerializableElement(descriptor, 11, IntSerializer, value.infantNum)
        enc.encodeNullableSerializableElement(descriptor, 12, BooleanSerializer, value.partnerFlg)
        enc.encodeNullableSerializableElement(descriptor, 13, RouteNoTypeSerializer, value.routeNo)
        enc.encodeNullableSerializableElement(descriptor, 14, IntSerializer, value.turnNo)
        enc.encodeNullableSerializableElement(descriptor, 15, StringSerializer, value.franchise)
        enc.encodeNullableSerializableElement(descriptor, 16, LocalDateTimeSerializer, value.oldBoardingDate)
        enc.encodeNullableSerializableElement(descriptor, 17, StringSerializer, value.oldDepAirport)
        enc.encodeNullableSerializableElement(descriptor, 18, StringSerializer, value.oldDepFltTime)
        enc.encodeNullableSerializableElement(descriptor, 19, StringSerializer, value.oldArvAirport)
        enc.encodeNullableSerializableElement(descriptor, 20, StringSerializer, value.oldArvFltTime)
        enc.encodeNullableSerializableElement(descriptor, 21, StringSerializer, value.seatClass)
        enc.encodeNullableSerializableElement(descriptor, 22, StringSerializer, value._seatClassName)
        enc.encodeNullableSerializableElement(descriptor, 23, IntSerializer, value._statusChange)
        enc.encodeNullableSerializableElement(descriptor, 24, StringSerializer, value._codeShare)
        enc.encodeNullableSerializableElement(descriptor, 25, CarrierInfoSerializer, value.carrierInfo)

        // Closing the structure after the last element lets the format finish the encoded object.
        enc.endStructure(descriptor)
    }
}
