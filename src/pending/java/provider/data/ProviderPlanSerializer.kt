/*
 * Converts ProviderPlan to and from any kotlinx.serialization format element by element, using
 * twenty elements numbered 0 to 19. The descriptor fixes each element's name, its index and
 * whether it may be left out, and serialize, childSerializers and deserialize all address elements
 * by those same indices, so the four lists must stay in step. serialize writes elements in index
 * order and skips three optional ones when they hold their default. deserialize accepts elements
 * in whatever order the decoder reports them and records each one it saw in a bit mask. That mask
 * goes into the ProviderPlan constructor together with the decoded values.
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
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

@InternalSerializationApi
object ProviderPlanSerializer : GeneratedSerializer<ProviderPlan> {
    /**
     * Each addElement call gets its position here, counting from 0, as its index, and the second
     * argument marks the element optional. Only paymentType, discountMembership and cancelPolicies
     * are optional, which is why serialize may omit exactly those three. The count of 20 passed to
     * the constructor must equal the number of elements added, and inserting or reordering an
     * entry shifts every later index, so the three methods below must change with it.
     */
    private val serialClassDescImpl: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        "jp.co.valvilio.travel.andro.provider.data.ProviderPlan", this, 20
    ).also {
        it.addElement("id", false)
        it.addElement("name", false)
        it.addElement("description", false)
        // Optional: serialize drops this element when it equals PaymentType.UNKNOWN.
        it.addElement("paymentType", true)
        it.addElement("media", false)
        it.addElement("isBreakfastIncluded", false)
        it.addElement("isDinnerIncluded", false)
        it.addElement("isAvailable", false)
        it.addElement("tags", false)
        it.addElement("status", false)
        it.addElement("minStay", false)
        it.addElement("maxStay", false)
        it.addElement("roomTotal", false)
        it.addElement("rooms", false)
        it.addElement("memberRankBenefit", false)
        it.addElement("discountMembership", true)
        it.addElement("cancelPolicies", true)
        it.addElement("salePlan", false)
        it.addElement("publicationStartDate", false)
        it.addElement("publicationEndDate", false)
    }

    /**
     * Shares the single descriptor instance built above, so formats and this object's methods see
     * the same element table.
     */
    override val descriptor: SerialDescriptor = ProviderPlanSerializer.serialClassDescImpl

    /**
     * Writes elements 0 through 19 in ascending index order inside one structure, using for each
     * index the serializer that childSerializers also reports.
     */
    override fun serialize(encoder: Encoder, value: ProviderPlan) {
        encoder.beginStructure(descriptor).also {
            val output: CompositeEncoder = it

            // planId may be null, so it goes through the nullable path, which lets the format
            // record an explicit null.
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                Int.serializer(),
                value.planId
            )
            // planName is not nullable, unlike planDescription just below, so it uses the non-null
            // path with the same HtmlStringSerializer.
            output.encodeSerializableElement(descriptor, 1, HtmlStringSerializer, value.planName)
            output.encodeNullableSerializableElement(
                descriptor,
                2,
                HtmlStringSerializer,
                value.planDescription
            )
            // The element is written when the format asks for defaults to be encoded or when the
            // value differs from PaymentType.UNKNOWN. For example, a plan whose paymentType is
            // UNKNOWN, under a format that does not encode defaults, has no paymentType entry at
            // all, and decoding that output leaves bit 8 of the mask clear.
            if (output.shouldEncodeElementDefault(
                    ProviderPlanSerializer.descriptor,
                    3
                ) || value.paymentType != PaymentType.UNKNOWN
            ) {
                // Non-null path: paymentType is never encoded as null, which matches the
                // non-nullable entry at index 3 of childSerializers.
                output.encodeSerializableElement(
                    descriptor,
                    3,
                    ProviderPlan.childSerializers[3],
                    value.paymentType
                )
            }
            // The elements at 4, 8, 9 and 13 take their serializers from
            // ProviderPlan.childSerializers at the same index, so changing one of these
            // properties' types means changing that array entry as well.
            output.encodeNullableSerializableElement(
                descriptor,
                4,
                ProviderPlan.childSerializers[4],
                value.planMedia
            )
            // Booleans and roomTotal use the primitive element calls, which have no null case, and
            // these elements are written every time.
            output.encodeBooleanElement(descriptor, 5, value.isBreakfastIncluded)
            output.encodeBooleanElement(descriptor, 6, value.isDinnerIncluded)
            output.encodeBooleanElement(descriptor, 7, value.isPlanAvailable)
            output.encodeNullableSerializableElement(
                descriptor,
                8,
                ProviderPlan.childSerializers[8],
                value.planTags
            )
            output.encodeNullableSerializableElement(
                descriptor,
                9,
                ProviderPlan.childSerializers[9],
                value.planStatus
            )
            output.encodeNullableSerializableElement(
                descriptor,
                10,
                Int.serializer(),
                value.minStay
            )
            output.encodeNullableSerializableElement(
                descriptor,
                11,
                Int.serializer(),
                value.maxStay
            )
            output.encodeIntElement(descriptor, 12, value.roomTotal)
            output.encodeNullableSerializableElement(
                descriptor,
                13,
                ProviderPlan.childSerializers[13],
                value.rooms
            )
            // memberRankBenefit uses MemberRankBenefitSerializer and is written even when null,
            // because its element is not optional.
            output.encodeNullableSerializableElement(
                descriptor,
                14,
                MemberRankBenefitSerializer,
                value.memberRankBenefit
            )
            // Same default rule as paymentType, with null as the default: a null
            // discountMembership is left out unless defaults are encoded, so a reader must cope
            // with the key being absent.
            if (output.shouldEncodeElementDefault(
                    ProviderPlanSerializer.descriptor,
                    15
                ) || value.discountMembership != null
            ) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    15,
                    DiscountMembership.serializer(),
                    value.discountMembership
                )
            }
            // cancelPolicies follows the same null-default rule as discountMembership.
            if (output.shouldEncodeElementDefault(
                    ProviderPlanSerializer.descriptor,
                    16
                ) || value.cancelPolicies != null
            ) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    16,
                    CancelPoliciesSerializer,
                    value.cancelPolicies
                )
            }
            output.encodeNullableSerializableElement(
                descriptor,
                17,
                SalePlan.serializer(),
                value.salePlan
            )
            // Both publication dates go through LocalDateSerializer and may be null.
            output.encodeNullableSerializableElement(
                descriptor,
                18,
                LocalDateSerializer,
                value.publicationStartDate
            )
            output.encodeNullableSerializableElement(
                descriptor,
                19,
                LocalDateSerializer,
                value.publicationEndDate
            )
            // Closes the structure opened by beginStructure; every element must be written before
            // this call.
            it.endStructure(descriptor)
        }
    }

    /**
     * Returns one serializer per element in index order. An entry is wrapped in nullable exactly
     * where serialize and deserialize use the nullable element calls, so indices 1, 3, 5, 6, 7 and
     * 12 stay non-nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer().nullable,
            HtmlStringSerializer,
            HtmlStringSerializer.nullable,
            ProviderPlan.childSerializers[3],
            ProviderPlan.childSerializers[4].nullable,
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            ProviderPlan.childSerializers[8].nullable,
            ProviderPlan.childSerializers[9].nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer(),
            ProviderPlan.childSerializers[13].nullable,
            MemberRankBenefitSerializer.nullable,
            DiscountMembership.serializer().nullable,
            CancelPoliciesSerializer.nullable,
            SalePlan.serializer().nullable,
            LocalDateSerializer.nullable,
            LocalDateSerializer.nullable
        )
    }

    /**
     * Reads elements in whatever order decodeElementIndex yields until it returns DECODE_DONE,
     * stores each in a local and sets bit 1 shl index in seen1. For example, input holding only
     * id, name and paymentType gives seen1 = 1 or 2 or 8 = 11, and every other local keeps its
     * starting value. Any index outside 0 to 19 raises UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): ProviderPlan {
        // One bit per element, so the twenty elements use bits 0 to 19 of this Int.
        var seen1 = 0
        var local_id: Int? = null
        var local_name: String? = null
        var local_description: String? = null
        var local_paymentType: PaymentType? = null
        var local_media: List<*>? = null
        // The boolean and roomTotal locals start at false and 0 rather than null, and only the
        // matching seen1 bit tells an absent element apart from a decoded false or 0.
        var local_isBreakfastIncluded = false
        var local_isDinnerIncluded = false
        var local_isAvailable = false
        var local_tags: List<*>? = null
        var local_status: List<*>? = null
        var local_minStay: Int? = null
        var local_maxStay: Int? = null
        var local_roomTotal = 0
        var local_rooms: List<*>? = null
        var local_memberRankBenefit: MemberRankBenefit? = null
        var local_discountMembership: DiscountMembership? = null
        var local_cancelPolicies: CancelPolicies? = null
        var local_salePlan: SalePlan? = null
        var local_publicationStartDate: LocalDate? = null
        var local_publicationEndDate: LocalDate? = null
        // beginStructure must come before any decodeElementIndex call and is matched by
        // endStructure after the loop.
        var input: CompositeDecoder = decoder.beginStructure(descriptor)
        var loop = true
        while (loop) {
            when (val index: Int = input.decodeElementIndex(ProviderPlanSerializer.descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    // If an index is reported twice, the later read overwrites the local, and the
                    // earlier value is passed in as the previous value.
                    local_id = input.decodeNullableSerializableElement(
                        ProviderPlanSerializer.descriptor,
                        0,
                        Int.serializer(),
                        local_id
                    )
                    seen1 = seen1 or 1
                }
                1 -> {
                    local_name = input.decodeSerializableElement(
                        ProviderPlanSerializer.descriptor,
                        1,
                        HtmlStringSerializer,
                        local_name
                    )
                    seen1 = seen1 or 2
                }
                2 -> {
                    local_description = input.decodeNullableSerializableElement(
                        ProviderPlanSerializer.descriptor,
                        2,
                        HtmlStringSerializer,
                        local_description
                    )
                    seen1 = seen1 or 4
                }
                3 -> {
                    // Uses the non-null call, which matches how serialize writes paymentType.
                    local_paymentType =
                        input.decodeSerializableElement(
                            ProviderPlanSerializer.descriptor,
                            3,
                            ProviderPlan.childSerializers[3],
                            local_paymentType
                        )
                    seen1 = seen1 or 8
                }
                4 -> {
                    local_media = input.decodeNullableSerializableElement(
                        ProviderPlanSerializer.descriptor,
                        4,
                        ProviderPlan.childSerializers[4],
                        local_media
                    )
                    seen1 = seen1 or 16
                }
                5 -> {
                    local_isBreakfastIncluded =
                        input.decodeBooleanElement(ProviderPlanSerializer.descriptor, 5)
                    seen1 = seen1 or 32
                }
                6 -> {
                    local_isDinnerIncluded =
                        input.decodeBooleanElement(ProviderPlanSerializer.descriptor, 6)
                    seen1 = seen1 or 64
                }
                7 -> {
                    local_isAvailable =
                        input.decodeBooleanElement(ProviderPlanSerializer.descriptor, 7)
                    seen1 = seen1 or 128
                }
                8 -> {
                    local_tags = input.decodeNullableSerializableElement(
                        ProviderPlanSerializer.descriptor,
                        8,
                        ProviderPlan.childSerializers[8],
                        local_tags
                    )
                    seen1 = seen1 or 256
                }
                9 -> {
                    local_status = input.decodeNullableSerializableElement(
                        ProviderPlanSerializer.descriptor,
                        9,
                        ProviderPlan.childSerializers[9],
                        local_status
                    )
                    seen1 = seen1 or 512
                }
                10 -> {
                    local_minStay = input.decodeNullableSerializableElement(
                        ProviderPlanSerializer.descriptor,
                        10,
                        Int.serializer(),
                        local_minStay
                    )
                    seen1 = seen1 or 1024
                }
                11 -> {
                    local_maxStay = input.decodeNullableSerializableElement(
                        ProviderPlanSerializer.descriptor,
                        11,
                        Int.serializer(),
                        local_maxStay
                    )
                    seen1 = seen1 or 2048
                }
                12 -> {
                    local_roomTotal = input.decodeIntElement(ProviderPlanSerializer.descriptor, 12)
                    seen1 = seen1 or 4096
                }
                13 -> {
                    local_rooms = input.decodeNullableSerializableElement(
                        ProviderPlanSerializer.descriptor,
                        13,
                        ProviderPlan.childSerializers[13],
                        local_rooms
                    )
                    seen1 = seen1 or 8192
                }
                14 -> {
                    local_memberRankBenefit = input.decodeNullableSerializableElement(
                        ProviderPlanSerializer.descriptor,
                        14,
                        MemberRankBenefitSerializer,
                        local_memberRankBenefit
                    )
                    seen1 = seen1 or 16384
                }
                15 -> {
                    local_discountMembership = input.decodeNullableSerializableElement(
                        ProviderPlanSerializer.descriptor,
                        15,
                        DiscountMembership.serializer(),
                        local_discountMembership
                    )
                    seen1 = seen1 or 32768
                }
                16 -> {
                    local_cancelPolicies = input.decodeNullableSerializableElement(
                        ProviderPlanSerializer.descriptor,
                        16,
                        CancelPoliciesSerializer,
                        local_cancelPolicies
                    )
                    seen1 = seen1 or 65536
                }
                17 -> {
                    local_salePlan = input.decodeNullableSerializableElement(
                        ProviderPlanSerializer.descriptor,
                        17,
                        SalePlan.serializer(),
                        local_salePlan
                    )
                    seen1 = seen1 or 131072
                }
                18 -> {
                    local_publicationStartDate = input.decodeNullableSerializableElement(
                        ProviderPlanSerializer.descriptor,
                        18,
                        LocalDateSerializer,
                        local_publicationStartDate
                    )
                    seen1 = seen1 or 262144
                }
                19 -> {
                    local_publicationEndDate = input.decodeNullableSerializableElement(
                        ProviderPlanSerializer.descriptor,
                        19,
                        LocalDateSerializer,
                        local_publicationEndDate
                    )
                    seen1 = seen1 or 524288
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure; the ProviderPlan is built only after this.
        input.endStructure(descriptor)
        // Arguments follow descriptor order with seen1 first, so the constructor receives the mask
        // alongside locals that may still hold their starting null, false or 0.
        return ProviderPlan(
            seen1,
            local_id,
            local_name,
            local_description,
            local_paymentType,
            local_media,
            local_isBreakfastIncluded,
            local_isDinnerIncluded,
            local_isAvailable,
            local_tags,
            local_status,
            local_minStay,
            local_maxStay,
            local_roomTotal,
            local_rooms,
            local_memberRankBenefit,
            local_discountMembership,
            local_cancelPolicies,
            local_salePlan,
            local_publicationStartDate,
            local_publicationEndDate
        )
    }
}
