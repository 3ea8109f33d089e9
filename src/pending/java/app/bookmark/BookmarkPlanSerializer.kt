/*
 * Serializes and deserializes BookmarkPlan as a structure of 19 indexed elements. The descriptor
 * fixes each element's name and index, childSerializers supplies the serializer for each index,
 * and deserialize and serialize walk those same indices, so all four must stay aligned when an
 * element is added, removed or moved. Elements 2, 4, 9 and 10 reuse serializers taken by index
 * from BookmarkPlan.childSerializers. The name, money, date and sale-plan elements use dedicated
 * serializers. Decoding collects a bit mask of the elements it saw and passes it to BookmarkPlan's
 * constructor together with the values.
 */
package app.bookmark

import java.time.ZonedDateTime
import jp.co.valvilio.travel.andro.common.datetime.serializer.ZonedDateTimeSerializer
import jp.co.valvilio.travel.andro.common.utils.HtmlStringSerializer
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import jp.co.valvilio.travel.andro.promotion.data.SalePlan
import jp.co.valvilio.travel.andro.search.data.PaymentType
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
object BookmarkPlanSerializer : GeneratedSerializer<BookmarkPlan> {
    /**
     * Built once, on first access. Passing this lets the descriptor reach childSerializers for the
     * element descriptors.
     */
    override val descriptor: SerialDescriptor by lazy {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "jp.co.valvilio.travel.andro.bookmark.BookmarkPlan",
            this,
            19
        )
        // The second argument marks an element as optional. Only paymentMethod (index 9) is
        // flagged true, and formats read this through the descriptor's isElementOptional.
        serialDescriptor.addElement("id", false)
        serialDescriptor.addElement("name", false)
        serialDescriptor.addElement("statusTag", false)
        serialDescriptor.addElement("planInfoUrl", false)
        serialDescriptor.addElement("media", false)
        serialDescriptor.addElement("isBreakfastIncluded", false)
        serialDescriptor.addElement("isDinnerIncluded", false)
        serialDescriptor.addElement("isBreakfastSelectable", false)
        serialDescriptor.addElement("isDinnerSelectable", false)
        serialDescriptor.addElement("paymentMethod", true)
        serialDescriptor.addElement("tags", false)
        serialDescriptor.addElement("lowestPrice", false)
        serialDescriptor.addElement("lowestPriceUnit", false)
        serialDescriptor.addElement("lowestPriceDescription", false)
        serialDescriptor.addElement("lowestPriceNoTax", false)
        serialDescriptor.addElement("lowestPriceNoTaxUnit", false)
        serialDescriptor.addElement("lowestPriceNoTaxDescription", false)
        serialDescriptor.addElement("bookmarkedDate", false)
        serialDescriptor.addElement("salePlan", false)
        serialDescriptor
    }

    /**
     * Returns one serializer per element in index order. A nullable wrapper marks the elements
     * that accept null, while index 1 (HtmlStringSerializer) and index 17
     * (ZonedDateTimeSerializer) stay non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val kSerializerArrayChildSerializers = BookmarkPlan.childSerializers
        val kSerializerStringSerializer = String.serializer()
        // The cast to KSerializer<Any> is needed because nullable is only defined for serializers
        // of a non-null type, and the array holds KSerializer<*>.
        val nullableBookmarkStatusTag = (kSerializerArrayChildSerializers.get(2) as KSerializer<Any>).nullable
        val nullableBookmarkPlanMedias = (kSerializerArrayChildSerializers.get(4) as KSerializer<Any>).nullable
        val nullableBookmarkPaymentType = (kSerializerArrayChildSerializers.get(9) as KSerializer<Any>).nullable
        val nullableBookmarkPlanTags = (kSerializerArrayChildSerializers.get(10) as KSerializer<Any>).nullable
        val kotlinxSerializationJsonMoneyAsDoubleSerializer = MoneyAsDoubleSerializer
        val nullableMoney = kotlinxSerializationJsonMoneyAsDoubleSerializer.nullable
        val nullableStringSerializer = kSerializerStringSerializer.nullable
        // Each string element (12, 13, 15, 16) gets its own nullable wrapper around the same
        // String serializer.
        val nullableStringSerializer2 = kSerializerStringSerializer.nullable
        val nullableMoneyAsDoubleSerializer2 = kotlinxSerializationJsonMoneyAsDoubleSerializer.nullable
        val nullableStringSerializer3 = kSerializerStringSerializer.nullable
        val nullableStringSerializer4 = kSerializerStringSerializer.nullable
        val nullableSalePlanSerializer = SalePlan.serializer().nullable
        // Shared by the four boolean elements, indices 5 to 8.
        val booleanSerializer = Boolean.serializer()
        // The order here must match the addElement calls: the entry at position n is the
        // serializer for element n.
        return arrayOf(
            kSerializerStringSerializer,
            HtmlStringSerializer,
            nullableBookmarkStatusTag,
            kSerializerStringSerializer,
            nullableBookmarkPlanMedias,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            nullableBookmarkPaymentType,
            nullableBookmarkPlanTags,
            nullableMoney,
            nullableStringSerializer,
            nullableStringSerializer2,
            nullableMoneyAsDoubleSerializer2,
            nullableStringSerializer3,
            nullableStringSerializer4,
            ZonedDateTimeSerializer,
            nullableSalePlanSerializer
        )
    }

    /**
     * Reads elements in whatever order the decoder reports them and keeps each in a local. It
     * builds BookmarkPlan only after the decoder returns -1.
     */
    override fun deserialize(decoder: Decoder): BookmarkPlan {
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        val kSerializerArray = BookmarkPlan.childSerializers
        // An element missing from the input keeps its starting null or false, and its bit stays
        // clear.
        var id: String? = null
        var name: String? = null
        var statusTags: List<BookmarkStatusTag>? = null
        var planInfoUrl: String? = null
        var media: List<BookmarkMedia2>? = null
        var isBreakfastIncluded = false
        var isDinnerIncluded = false
        var isBreakfastSelectable = false
        var isDinnerSelectable = false
        var paymentMethod: PaymentType? = null
        var tags: List<BookmarkPlanTags>? = null
        var lowestPrice: Money? = null
        var lowestPriceUnit: String? = null
        var lowestPriceDescription: String? = null
        var lowestPriceNoTax: Money? = null
        var lowestPriceNoTaxUnit: String? = null
        var lowestPriceNoTaxDescription: String? = null
        var bookmarkedDate: ZonedDateTime? = null
        var salePlan: SalePlan? = null
        // Bit n is set when element n is decoded. For example, input with only id and name gives 1
        // or 2 = 3, and all 19 elements give 2^19 - 1 = 524287.
        var bitMask = 0
        var decoding = true

        while (decoding) {
            // Any index other than -1 or 0 to 18 throws UnknownFieldException, which leaves the
            // loop without reaching endStructure.
            val index = compositeDecoder.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    // Read as a plain string element, unlike the nullable elements further down.
                    id = compositeDecoder.decodeStringElement(serialDescriptor, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    // The earlier value is passed as previousValue, and the HtmlStringSerializer
                    // used here is the same one serialize writes with.
                    name = compositeDecoder.decodeSerializableElement(serialDescriptor, 1, HtmlStringSerializer, name)
                    bitMask = bitMask or 2
                }
                2 -> {
                    // Cast back from Any? because the serializer comes from the untyped array. A
                    // null in the input is stored as null but still sets bit 4.
                    statusTags = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, kSerializerArray[2], statusTags) as List<BookmarkStatusTag>?
                    bitMask = bitMask or 4
                }
                3 -> {
                    planInfoUrl = compositeDecoder.decodeStringElement(serialDescriptor, 3)
                    bitMask = bitMask or 8
                }
                4 -> {
                    media = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, kSerializerArray[4], media) as List<BookmarkMedia2>?
                    bitMask = bitMask or 16
                }
                5 -> {
                    // A boolean absent from the input stays false, and its bit stays clear.
                    isBreakfastIncluded = compositeDecoder.decodeBooleanElement(serialDescriptor, 5)
                    bitMask = bitMask or 32
                }
                6 -> {
                    isDinnerIncluded = compositeDecoder.decodeBooleanElement(serialDescriptor, 6)
                    bitMask = bitMask or 64
                }
                7 -> {
                    isBreakfastSelectable = compositeDecoder.decodeBooleanElement(serialDescriptor, 7)
                    bitMask = bitMask or 128
                }
                8 -> {
                    isDinnerSelectable = compositeDecoder.decodeBooleanElement(serialDescriptor, 8)
                    bitMask = bitMask or 256
                }
                9 -> {
                    paymentMethod = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, kSerializerArray[9], paymentMethod) as PaymentType?
                    bitMask = bitMask or 512
                }
                10 -> {
                    tags = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, kSerializerArray[10], tags) as List<BookmarkPlanTags>?
                    bitMask = bitMask or 1024
                }
                11 -> {
                    // Money elements 11 and 14 are read with MoneyAsDoubleSerializer, matching
                    // their entries in childSerializers.
                    lowestPrice = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, MoneyAsDoubleSerializer, lowestPrice)
                    bitMask = bitMask or 2048
                }
                12 -> {
                    // String.serializer() is looked up on each call; it is the same built-in
                    // serializer that childSerializers wraps.
                    lowestPriceUnit = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 12, String.serializer(), lowestPriceUnit)
                    bitMask = bitMask or 4096
                }
                13 -> {
                    lowestPriceDescription = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 13, String.serializer(), lowestPriceDescription)
                    bitMask = bitMask or 8192
                }
                14 -> {
                    lowestPriceNoTax = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 14, MoneyAsDoubleSerializer, lowestPriceNoTax)
                    bitMask = bitMask or 16384
                }
                15 -> {
                    lowestPriceNoTaxUnit = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 15, String.serializer(), lowestPriceNoTaxUnit)
                    bitMask = bitMask or 32768
                }
                16 -> {
                    lowestPriceNoTaxDescription = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 16, String.serializer(), lowestPriceNoTaxDescription)
                    bitMask = bitMask or 65536
                }
                17 -> {
                    // Decoded without a nullable wrapper, matching the non-null
                    // ZonedDateTimeSerializer entry in childSerializers.
                    bookmarkedDate = compositeDecoder.decodeSerializableElement(serialDescriptor, 17, ZonedDateTimeSerializer, bookmarkedDate)
                    bitMask = bitMask or 131072
                }
                18 -> {
                    salePlan = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 18, SalePlan.serializer(), salePlan)
                    bitMask = bitMask or 262144
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Reached only after the loop sees -1, and lets the decoder close the structure.
        compositeDecoder.endStructure(serialDescriptor)
       // The bit mask goes first, so the constructor receives which elements were present
       // alongside values that may still be at their starting null or false.
       return BookmarkPlan(
           bitMask,
           id,
           name,
           statusTags,
           planInfoUrl,
           media,
           isBreakfastIncluded,
           isDinnerIncluded,
           isBreakfastSelectable,
           isDinnerSelectable,
           paymentMethod,
           tags,
           lowestPrice,
           lowestPriceUnit,
           lowestPriceDescription,
           lowestPriceNoTax,
           lowestPriceNoTaxUnit,
           lowestPriceNoTaxDescription,
           bookmarkedDate,
           salePlan
       )
    }

    /**
     * Writes the elements in index order 0 to 18. Elements 0 and 1 take their values from planId
     * and planName, which differ from the element names id and name.
     */
    override fun serialize(encoder: Encoder, value: BookmarkPlan): kotlin.Unit {
        val serialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.planId)
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, HtmlStringSerializer, value.planName)
        val kSerializerArray = BookmarkPlan.childSerializers
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, kSerializerArray[2] as KSerializer<Any>, value.statusTags)
        compositeEncoder.encodeStringElement(serialDescriptor, 3, value.planInfoUrl)
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, kSerializerArray[4] as KSerializer<Any>, value.media)
        compositeEncoder.encodeBooleanElement(serialDescriptor, 5, value.isBreakfastIncluded)
        compositeEncoder.encodeBooleanElement(serialDescriptor, 6, value.isDinnerIncluded)
        compositeEncoder.encodeBooleanElement(serialDescriptor, 7, value.isBreakfastSelectable)
        compositeEncoder.encodeBooleanElement(serialDescriptor, 8, value.isDinnerSelectable)
        // paymentMethod is optional: written only when set or when defaults are encoded
        val booleanD = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9)
        val paymentType = value.paymentMethod
        if (booleanD || paymentType != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 9, kSerializerArray[9] as KSerializer<Any>, paymentType)
        }
        // The remaining nullable elements are passed to the encoder even when their value is null.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 10, kSerializerArray[10] as KSerializer<Any>, value.tags)
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 11, MoneyAsDoubleSerializer, value.lowestPrice)
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 12, String.serializer(), value.lowestPriceUnit)
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 13, String.serializer(), value.lowestPriceDescription)
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 14, MoneyAsDoubleSerializer, value.lowestPriceNoTax)
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 15, String.serializer(), value.lowestPriceNoTaxUnit)
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 16, String.serializer(), value.lowestPriceNoTaxDescription)
        compositeEncoder.encodeSerializableElement(serialDescriptor, 17, ZonedDateTimeSerializer, value.bookmarkedDate)
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 18, SalePlan.serializer(), value.salePlan)
        // Closes the structure opened by beginStructure, after all written elements.
        compositeEncoder.endStructure(serialDescriptor)
    }
}
