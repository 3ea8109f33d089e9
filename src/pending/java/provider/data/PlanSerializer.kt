/*
 * Converts Plan to and from twenty numbered elements with kotlinx serialization. The descriptor
 * fixes each element's name and index and marks which elements are optional. childSerializers,
 * deserialize and serialize all pair each index with the same serializer. deserialize reads
 * elements in whatever order the decoder yields them, records each index it sees as one bit, and
 * passes those bits and all values to Plan's constructor. serialize writes indexes 0 to 19 in
 * order and can drop three optional elements when they hold their default.
 */
package provider.data

import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import jp.co.valvilio.travel.andro.common.utils.HtmlStringSerializer
import jp.co.valvilio.travel.andro.promotion.data.DiscountMembership
import jp.co.valvilio.travel.andro.promotion.data.SalePlan
import jp.co.valvilio.travel.andro.provider.data.CancelPolicies
import jp.co.valvilio.travel.andro.provider.data.MemberRankBenefit
import jp.co.valvilio.travel.andro.search.data.PaymentType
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

/**
 * Entries taken from Plan.serializers are cast to concrete KSerializer types, and those casts are
 * unchecked.
 */
@Suppress("UNCHECKED_CAST")
object PlanSerializer : GeneratedSerializer<Plan> {
    /**
     * The serial name and the element count of 20 must agree with the addElement calls below. An
     * element's position in this list is its index in every method of this object, so inserting or
     * reordering an element shifts the indexes used in childSerializers, deserialize and
     * serialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.Plan", this, 20).apply {
        addElement("id", false)
        addElement("name", false)
        addElement("status", false)
        addElement("description", false)
        addElement("tags", false)
        addElement("isBreakfastIncluded", false)
        addElement("isDinnerIncluded", false)
        // true marks paymentType as optional, so serialize may leave it out when it equals
        // PaymentType.UNKNOWN.
        addElement("paymentType", true)
        addElement("media", false)
        addElement("price", false)
        addElement("availabilityCount", false)
        addElement("undatedCalendarAdultNum", false)
        addElement("bookingStepUrl", false)
        addElement("childWithoutFreeNum", false)
        addElement("memberRankBenefit", false)
        // discountMembership and cancelPolicies are the other two optional elements; serialize
        // skips each of them when it is null, unless the format asks for defaults.
        addElement("discountMembership", true)
        addElement("cancelPolicies", true)
        addElement("salePlan", false)
        addElement("publicationStartDate", false)
        addElement("publicationEndDate", false)
    }

    /**
     * The array follows descriptor index order. Index 1 (name) and index 3 (description) share
     * HtmlStringSerializer, but only index 3 is wrapped with nullable. Indexes 5, 6 and 11 are
     * plain Boolean and Int serializers, and index 7 is used without a nullable wrapper.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Plan.serializers is read only at indexes 2, 4, 7 and 8, the same indexes as the elements
        // those serializers handle.
        val serializers = Plan.serializers
        return arrayOf(
            IntSerializer.nullable,
            HtmlStringSerializer,
            (serializers[2] as KSerializer<List<String?>>).nullable,
            HtmlStringSerializer.nullable,
            (serializers[4] as KSerializer<List<String?>>).nullable,
            BooleanSerializer,
            BooleanSerializer,
            serializers[7],
            (serializers[8] as KSerializer<List<PlanMedia?>>).nullable,
            PriceSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer,
            StringSerializer.nullable,
            IntSerializer.nullable,
            MemberRankBenefitSerializer.nullable,
            DiscountMembership.serializer().nullable,
            CancelPoliciesSerializer.nullable,
            SalePlan.serializer().nullable,
            LocalDateSerializer.nullable,
            LocalDateSerializer.nullable
        )
    }

    /**
     * Reads one Plan from the decoder. Each element's value goes into its own local and its bit
     * into mask0. Elements may arrive in any order, and an element that never appears leaves its
     * local at the initial value declared below.
     */
    override fun deserialize(decoder: Decoder): Plan {
        val input = decoder.beginStructure(descriptor)
        val serializers = Plan.serializers

        // Bit n is set once element n has been read. Example: input holding only id, name and
        // isBreakfastIncluded sets bits 0, 1 and 5, giving 0x1 or 0x2 or 0x20 = 0x23 (35).
        var mask0 = 0

        var planId: Int? = null
        var planName: String? = null
        var planStatus: List<String?>? = null
        var planDescription: String? = null
        var planTags: List<String?>? = null
        // The two booleans and undatedCalendarAdultNum start at false and 0, so they reach Plan
        // with those values when absent; every other local reaches Plan as null.
        var breakfastIncluded = false
        var dinnerIncluded = false
        var paymentType: PaymentType? = null
        var planMedia: List<PlanMedia?>? = null
        var price: Price? = null
        var availabilityCount: Int? = null
        var undatedCalendarAdultNum = 0
        var bookingStepUrl: String? = null
        var childWithoutFreeNum: Int? = null
        var memberRankBenefit: MemberRankBenefit? = null
        var discountMembership: DiscountMembership? = null
        var cancelPolicies: CancelPolicies? = null
        var salePlan: SalePlan? = null
        var publicationStartDate: LocalDate? = null
        var publicationEndDate: LocalDate? = null

        // Runs until the decoder reports DECODE_DONE; each pass handles exactly one element.
        loop@ while (true) {
            // Any index other than DECODE_DONE and 0 to 19 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The local's current value is handed back to the decoder as the previous
                    // value for this index; the same pattern repeats for every nullable element.
                    planId = input.decodeNullableSerializableElement(descriptor, 0, IntSerializer, planId)
                    mask0 = mask0 or 0x00000001
                }
                1 -> {
                    // name goes through decodeSerializableElement with the non-nullable
                    // HtmlStringSerializer, matching childSerializers, whereas description at
                    // index 3 uses the nullable path.
                    planName = input.decodeSerializableElement(descriptor, 1, HtmlStringSerializer, planName)
                    mask0 = mask0 or 0x00000002
                }
                2 -> {
                    planStatus = input.decodeNullableSerializableElement(descriptor, 2, serializers[2] as KSerializer<List<String?>>, planStatus)
                    mask0 = mask0 or 0x00000004
                }
                3 -> {
                    planDescription = input.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        HtmlStringSerializer,
                        planDescription
                    )
                    mask0 = mask0 or 0x00000008
                }
                4 -> {
                    planTags = input.decodeNullableSerializableElement(descriptor, 4, serializers[4] as KSerializer<List<String?>>, planTags)
                    mask0 = mask0 or 0x00000010
                }
                5 -> {
                    // Booleans and the Int at index 11 are read as primitives with no previous
                    // value, so if an element repeats, its later value replaces the earlier one.
                    breakfastIncluded = input.decodeBooleanElement(descriptor, 5)
                    mask0 = mask0 or 0x00000020
                }
                6 -> {
                    dinnerIncluded = input.decodeBooleanElement(descriptor, 6)
                    mask0 = mask0 or 0x00000040
                }
                7 -> {
                    // paymentType is optional but is decoded with the non-nullable serializers[7];
                    // when the element is absent, the local stays null.
                    paymentType = input.decodeSerializableElement(descriptor, 7, serializers[7] as KSerializer<PaymentType>, paymentType)
                    mask0 = mask0 or 0x00000080
                }
                8 -> {
                    planMedia = input.decodeNullableSerializableElement(descriptor, 8, serializers[8] as KSerializer<List<PlanMedia?>>, planMedia)
                    mask0 = mask0 or 0x00000100
                }
                9 -> {
                    price = input.decodeNullableSerializableElement(descriptor, 9, PriceSerializer, price)
                    mask0 = mask0 or 0x00000200
                }
                10 -> {
                    availabilityCount = input.decodeNullableSerializableElement(descriptor, 10, IntSerializer, availabilityCount)
                    mask0 = mask0 or 0x00000400
                }
                11 -> {
                    undatedCalendarAdultNum = input.decodeIntElement(descriptor, 11)
                    mask0 = mask0 or 0x00000800
                }
                12 -> {
                    bookingStepUrl = input.decodeNullableSerializableElement(descriptor, 12, StringSerializer, bookingStepUrl)
                    mask0 = mask0 or 0x00001000
                }
                13 -> {
                    childWithoutFreeNum = input.decodeNullableSerializableElement(
                        descriptor,
                        13,
                        IntSerializer,
                        childWithoutFreeNum
                    )
                    mask0 = mask0 or 0x00002000
                }
                14 -> {
                    memberRankBenefit = input.decodeNullableSerializableElement(
                        descriptor,
                        14,
                        MemberRankBenefitSerializer,
                        memberRankBenefit
                    )
                    mask0 = mask0 or 0x00004000
                }
                15 -> {
                    discountMembership = input.decodeNullableSerializableElement(
                        descriptor,
                        15,
                        DiscountMembership.serializer(),
                        discountMembership
                    )
                    mask0 = mask0 or 0x00008000
                }
                16 -> {
                    cancelPolicies = input.decodeNullableSerializableElement(
                        descriptor,
                        16,
                        CancelPoliciesSerializer,
                        cancelPolicies
                    )
                    mask0 = mask0 or 0x00010000
                }
                17 -> {
                    salePlan = input.decodeNullableSerializableElement(descriptor, 17, SalePlan.serializer(), salePlan)
                    mask0 = mask0 or 0x00020000
                }
                18 -> {
                    publicationStartDate = input.decodeNullableSerializableElement(
                        descriptor,
                        18,
                        LocalDateSerializer,
                        publicationStartDate
                    )
                    mask0 = mask0 or 0x00040000
                }
                19 -> {
                    publicationEndDate = input.decodeNullableSerializableElement(
                        descriptor,
                        19,
                        LocalDateSerializer,
                        publicationEndDate
                    )
                    mask0 = mask0 or 0x00080000
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure opened by beginStructure is closed before the Plan is built.
        input.endStructure(descriptor)
        // mask0 comes first, followed by the twenty values in descriptor index order. Arguments
        // are positional, so swapping two values of the same type, such as the two publication
        // dates, would still compile but would fill the wrong properties.
        return Plan(mask0,
            planId,
            planName,
            planStatus, planDescription,
            planTags,
            breakfastIncluded,
            dinnerIncluded,
            paymentType,
            planMedia,
            price,
            availabilityCount,
            undatedCalendarAdultNum,
            bookingStepUrl,
            childWithoutFreeNum,
            memberRankBenefit,
            discountMembership,
            cancelPolicies,
            salePlan,
            publicationStartDate,
            publicationEndDate)
    }

    /**
     * Writes elements 0 to 19 in index order within one structure. Every nullable element is
     * written even when it is null, except the three optional ones guarded by the if blocks.
     */
    @Suppress("DuplicatedCode")
    override fun serialize(encoder: Encoder, value: Plan) {
        val output = encoder.beginStructure(descriptor)
        val serializers = Plan.serializers

        output.encodeNullableSerializableElement(descriptor, 0, IntSerializer, value.planId)
        output.encodeSerializableElement(descriptor, 1, HtmlStringSerializer, value.planName)
        output.encodeNullableSerializableElement(descriptor, 2, serializers[2] as KSerializer<List<String?>>, value.planStatus)
        output.encodeNullableSerializableElement(descriptor, 3, HtmlStringSerializer, value.planDescription)
        output.encodeNullableSerializableElement(descriptor, 4, serializers[4] as KSerializer<List<String?>>, value.planTags)
        output.encodeBooleanElement(descriptor, 5, value.breakfastIncluded)
        output.encodeBooleanElement(descriptor, 6, value.dinnerIncluded)
        // paymentType is written when the format requests defaults or when it differs from
        // PaymentType.UNKNOWN, so under default settings an UNKNOWN value does not appear in the
        // output.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.paymentType != PaymentType.UNKNOWN) {
            output.encodeSerializableElement(descriptor, 7, serializers[7] as KSerializer<PaymentType>, value.paymentType)
        }
        output.encodeNullableSerializableElement(descriptor, 8, serializers[8] as KSerializer<List<PlanMedia?>>, value.planMedia)
        output.encodeNullableSerializableElement(descriptor, 9, PriceSerializer, value.price)
        output.encodeNullableSerializableElement(descriptor, 10, IntSerializer, value.availabilityCount)
        // undatedCalendarAdultNum is written as a non-null primitive, matching decodeIntElement in
        // deserialize.
        output.encodeIntElement(descriptor, 11, value.undatedCalendarAdultNum)
        output.encodeNullableSerializableElement(descriptor, 12, StringSerializer, value.bookingStepUrl)
        output.encodeNullableSerializableElement(descriptor, 13, IntSerializer, value.childWithoutFreeNum)
        output.encodeNullableSerializableElement(descriptor, 14, MemberRankBenefitSerializer, value.memberRankBenefit)
        // discountMembership and cancelPolicies follow the same rule with null as the default: a
        // null value is left out unless the format requests defaults.
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.discountMembership != null) {
            output.encodeNullableSerializableElement(descriptor, 15, DiscountMembership.serializer(), value.discountMembership)
        }
        if (output.shouldEncodeElementDefault(descriptor, 16) || value.cancelPolicies != null) {
            output.encodeNullableSerializableElement(descriptor, 16, CancelPoliciesSerializer, value.cancelPolicies)
        }
        // salePlan and both publication dates are not optional, so a null value is written out
        // explicitly.
        output.encodeNullableSerializableElement(descriptor, 17, SalePlan.serializer(), value.salePlan)
        output.encodeNullableSerializableElement(descriptor, 18, LocalDateSerializer, value.publicationStartDate)
        output.encodeNullableSerializableElement(descriptor, 19, LocalDateSerializer, value.publicationEndDate)
        // Every element must be written before the structure is closed.
        output.endStructure(descriptor)
    }
}
