/*
 * Converts BookmarkProvider to and from a 17-element structure in which each element is a named,
 * non-optional field paired with a serializer for its type. The descriptor fixes names and
 * indices, and childSerializers lists the element serializers in that index order. deserialize and
 * serialize address elements by the same indices, so all four must change together when a field is
 * added, removed or moved. Decoding gathers values and a presence mask, then builds the object in
 * one constructor call.
 */
package app.bookmark

import java.time.ZonedDateTime
import jp.co.valvilio.travel.andro.common.datetime.serializer.ZonedDateTimeSerializer
import jp.co.valvilio.travel.andro.common.utils.HtmlStringSerializer
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.ExperimentalSerializationApi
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

/**
 * The descriptor and serializer base types used here need these opt-ins, and reading
 * childSerializers[14] as a list serializer is an unchecked cast, which the suppression covers.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object BookmarkProviderSerializer : GeneratedSerializer<BookmarkProvider> {
    /**
     * The count 17 must equal the number of addElement calls below, and passing this lets the
     * descriptor take its element descriptors from childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "jp.co.valvilio.travel.andro.bookmark.BookmarkProvider",
        this,
        17
    ).apply {
        // Elements are numbered in call order from 0, so hotelNo is 0 and isAvailable is 16; false
        // records each one as not optional.
        addElement("hotelNo", false)
        addElement("hotelName", false)
        addElement("desc", false)
        addElement("longitude", false)
        addElement("latitude", false)
        addElement("hotelInfoUrl", false)
        addElement("thumbnail", false)
        addElement("bookmarkedDate", false)
        addElement("detailAreaName", false)
        addElement("ratingInfo", false)
        addElement("lowestPrice", false)
        addElement("lowestPriceDescription", false)
        addElement("lowestPriceNoTax", false)
        addElement("lowestPriceNoTaxDescription", false)
        addElement("media", false)
        addElement("tags", false)
        addElement("isAvailable", false)
    }

    /**
     * Array position equals element index. Entries without .nullable (hotelNo, hotelName,
     * bookmarkedDate, ratingInfo, isAvailable) describe non-null elements, and media reuses the
     * list serializer held at slot 14 of BookmarkProvider.childSerializers instead of building
     * another.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(), // hotelNo
            HtmlStringSerializer, // hotelName
            String.serializer().nullable, // desc
            Double.serializer().nullable, // longitude
            Double.serializer().nullable, // latitude
            String.serializer().nullable, // hotelInfoUrl
            ThumbnailSerializer.nullable, // thumbnail
            ZonedDateTimeSerializer, // bookmarkedDate
            String.serializer().nullable, // detailAreaName
            RatingInfoSerializer, // ratingInfo
            MoneyAsDoubleSerializer.nullable, // lowestPrice
            String.serializer().nullable, // lowestPriceDescription
            MoneyAsDoubleSerializer.nullable, // lowestPriceNoTax
            String.serializer().nullable, // lowestPriceNoTaxDescription
            (BookmarkProvider.childSerializers[14] as KSerializer<List<BookmarkMedia>>).nullable, // media
            SerializerProviderI2.nullable, // tags
            Boolean.serializer() // isAvailable
        )
    }

    /**
     * Reads element indices in the order the decoder reports them, not in index order, storing
     * each value in a temp variable and setting that index's bit in seen; nothing checks
     * completeness here, because the mask goes with the values into BookmarkProvider's
     * constructor.
     */
    override fun deserialize(decoder: Decoder): BookmarkProvider {
        // bit mask of the elements that were read
        var seen = 0
        // Primitives start at 0 and false and the rest at null, so an element absent from the
        // input keeps this starting value while its bit in seen stays clear.
        var temp0 = 0
        var temp1: String? = null
        var temp2: String? = null
        var temp3: Double? = null
        var temp4: Double? = null
        var temp5: String? = null
        var temp6: Thumbnail? = null
        var temp8: String? = null
        var temp9: RatingInfo? = null
        var temp10: Money? = null
        var temp11: String? = null
        var temp12: Money? = null
        var temp13: String? = null
        var temp14: List<BookmarkMedia>? = null
        var temp15: ProviderTags? = null
        var temp16 = false
        // Holds element 7, bookmarkedDate; there is no temp7, so temp numbers are not a reliable
        // guide to element indices.
        var temp17: ZonedDateTime? = null
        val dec = decoder.beginStructure(descriptor)
        while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    temp0 = dec.decodeIntElement(descriptor, index)
                    // Element n sets bit 1 shl n, so reading hotelNo and desc gives 0x1 or 0x4 =
                    // 0x5, and reading all 17 gives 0x1FFFF.
                    seen = seen or 0x1
                }
                1 -> {
                    // hotelName, bookmarkedDate and ratingInfo use the non-nullable decode call,
                    // so an explicit null for them is not accepted as a null value by this call.
                    temp1 = dec.decodeSerializableElement(descriptor, index, HtmlStringSerializer, temp1)
                    seen = seen or 0x2
                }
                2 -> {
                    temp2 = dec.decodeNullableSerializableElement(descriptor, index, String.serializer(), temp2)
                    seen = seen or 0x4
                }
                3 -> {
                    temp3 = dec.decodeNullableSerializableElement(descriptor, index, Double.serializer(), temp3)
                    seen = seen or 0x8
                }
                4 -> {
                    temp4 = dec.decodeNullableSerializableElement(descriptor, index, Double.serializer(), temp4)
                    seen = seen or 0x10
                }
                5 -> {
                    temp5 = dec.decodeNullableSerializableElement(descriptor, index, String.serializer(), temp5)
                    seen = seen or 0x20
                }
                6 -> {
                    temp6 = dec.decodeNullableSerializableElement(descriptor, index, ThumbnailSerializer, temp6)
                    seen = seen or 0x40
                }
                7 -> {
                    temp17 = dec.decodeSerializableElement(descriptor, index, ZonedDateTimeSerializer, temp17)
                    seen = seen or 0x80
                }
                8 -> {
                    temp8 = dec.decodeNullableSerializableElement(descriptor, index, String.serializer(), temp8)
                    seen = seen or 0x100
                }
                9 -> {
                    temp9 = dec.decodeSerializableElement(descriptor, index, RatingInfoSerializer, temp9)
                    seen = seen or 0x200
                }
                10 -> {
                    temp10 = dec.decodeNullableSerializableElement(descriptor, index, MoneyAsDoubleSerializer, temp10)
                    seen = seen or 0x400
                }
                11 -> {
                    temp11 = dec.decodeNullableSerializableElement(descriptor, index, String.serializer(), temp11)
                    seen = seen or 0x800
                }
                12 -> {
                    temp12 = dec.decodeNullableSerializableElement(descriptor, index, MoneyAsDoubleSerializer, temp12)
                    seen = seen or 0x1000
                }
                13 -> {
                    temp13 = dec.decodeNullableSerializableElement(descriptor, index, String.serializer(), temp13)
                    seen = seen or 0x2000
                }
                14 -> {
                    // This is the same cached list serializer as in childSerializers, cast
                    // unchecked to the media list type.
                    temp14 = dec.decodeNullableSerializableElement(descriptor, index, BookmarkProvider.childSerializers[14] as KSerializer<List<BookmarkMedia>>, temp14)
                    seen = seen or 0x4000
                }
                15 -> {
                    temp15 = dec.decodeNullableSerializableElement(descriptor, index, SerializerProviderI2, temp15)
                    seen = seen or 0x8000
                }
                16 -> {
                    temp16 = dec.decodeBooleanElement(descriptor, index)
                    // 0x10000 is bit 16, the last index, so the 17 elements occupy bits 0 through
                    // 16 without overlap.
                    seen = seen or 0x10000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // This is reached only after -1 ends the loop; if an element decode or the else branch
        // throws, the structure is left open.
        dec.endStructure(descriptor)
        // seen is passed positionally ahead of the named values. temp1, temp17 and temp9 can still
        // be null here although their elements are non-nullable, so the handling of a missing
        // required element depends on how BookmarkProvider uses the mask.
        return BookmarkProvider(
            seen,
            hotelNo = temp0,
            hotelName = temp1,
            desc = temp2,
            longitude = temp3,
            latitude = temp4,
            hotelInfoUrl = temp5,
            thumbnail = temp6,
            bookmarkedDate = temp17,
            detailAreaName = temp8,
            ratingInfo = temp9,
            lowestPrice = temp10,
            lowestPriceDescription = temp11,
            lowestPriceNoTax = temp12,
            lowestPriceNoTaxDescription = temp13,
            media = temp14,
            tags = temp15,
            isAvailable = temp16
        )
    }

    /**
     * Writes every one of the 17 elements in index order with the serializers used for decoding;
     * nullable fields go through encodeNullableSerializableElement whether or not they hold a
     * value.
     */
    override fun serialize(encoder: Encoder, value: BookmarkProvider) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeIntElement(descriptor, 0, value.hotelNo)
        enc.encodeSerializableElement(descriptor, 1, HtmlStringSerializer, value.hotelName)
        enc.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.desc)
        enc.encodeNullableSerializableElement(descriptor, 3, Double.serializer(), value.longitude)
        enc.encodeNullableSerializableElement(descriptor, 4, Double.serializer(), value.latitude)
        enc.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.hotelInfoUrl)
        enc.encodeNullableSerializableElement(descriptor, 6, ThumbnailSerializer, value.thumbnail)
        enc.encodeSerializableElement(descriptor, 7, ZonedDateTimeSerializer, value.bookmarkedDate)
        enc.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.detailAreaName)
        enc.encodeSerializableElement(descriptor, 9, RatingInfoSerializer, value.ratingInfo)
        enc.encodeNullableSerializableElement(descriptor, 10, MoneyAsDoubleSerializer, value.lowestPrice)
        enc.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.lowestPriceDescription)
        enc.encodeNullableSerializableElement(descriptor, 12, MoneyAsDoubleSerializer, value.lowestPriceNoTax)
        enc.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.lowestPriceNoTaxDescription)
        // This must use the same slot-14 serializer as decoding so that media is written in the
        // shape deserialize reads back.
        enc.encodeNullableSerializableElement(descriptor, 14, BookmarkProvider.childSerializers[14] as KSerializer<List<BookmarkMedia>>, value.media)
        enc.encodeNullableSerializableElement(descriptor, 15, SerializerProviderI2, value.tags)
        enc.encodeBooleanElement(descriptor, 16, value.isAvailable)
        enc.endStructure(descriptor)
    }
}
