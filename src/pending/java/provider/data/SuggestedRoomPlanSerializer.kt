/*
 * Hand-written kotlinx serializer for SuggestedRoomPlan's 19 elements, covering plan identity,
 * room details, meal and smoking flags, payment, discount, sale, member-rank and status data.
 * Decoding collects each element into a local in whatever order keys arrive. It then builds the
 * plan, using fallbacks for roomType, bathroomType, paymentType and status when they are missing.
 * Encoding writes indices 0 to 18 in order but leaves out optional elements whose value equals
 * that fallback, so a round trip restores the same values. The enum and list serializers come from
 * SuggestedRoomPlan.serializers by index, so that array shares the descriptor's numbering.
 */
package provider.data

import jp.co.valvilio.travel.andro.promotion.data.DiscountMembership
import jp.co.valvilio.travel.andro.promotion.data.SalePlan
import jp.co.valvilio.travel.andro.provider.data.ProviderListMemberRankBenefit
import jp.co.valvilio.travel.andro.search.data.PaymentType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object SuggestedRoomPlanSerializer : GeneratedSerializer<SuggestedRoomPlan> {
    override fun deserialize(decoder: Decoder): SuggestedRoomPlan =
        decoder.decodeStructure(descriptor) {
            // Only indices 4, 6, 11, 12 and 18 of this array are used here, each cast to the type
            // of its element.
            val serializers = SuggestedRoomPlan.serializers
            var planId: Int? = null
            var planName: String? = null
            var roomCode: String? = null
            var roomName: String? = null
            var roomType: RoomType? = null
            var roomSize: Double? = null
            var roomSizeUnit: RoomSizeUnit? = null
            // The four flags start false, so an absent flag decodes as false.
            var breakfastIncluded: Boolean = false
            var dinnerIncluded: Boolean = false
            var isSmoking: Boolean = false
            var isNonSmoking: Boolean = false
            var bathroomType: BathroomType? = null
            var paymentType: PaymentType? = null
            var childWithoutFreeNum: Int? = null
            var discountMembership: DiscountMembership? = null
            var salePlan: SalePlan? = null
            var memberRankBenefit: ProviderListMemberRankBenefit? = null
            var bookingStepUrl: String? = null
            var status: List<ProviderListPlanStatus>? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // A duplicate key overwrites the earlier local, and an index outside 0..18
                    // raises UnknownFieldException.
                    0 -> { decodeNullableSerializableElement(descriptor, 0, Int.serializer(), planId).also { planId = it } }
                    1 -> { decodeNullableSerializableElement(descriptor, 1, String.serializer(), planName).also { planName = it } }
                    2 -> { decodeStringElement(descriptor, 2).also { roomCode = it } }
                    3 -> { decodeStringElement(descriptor, 3).also { roomName = it } }
                    // roomType is read with a nullable serializer, so an explicit null and a
                    // missing key both end up as RoomType.UNKNOWN below.
                    4 -> { decodeNullableSerializableElement(descriptor, 4, serializers[4] as KSerializer<RoomType>, roomType).also { roomType = it } }
                    5 -> { decodeNullableSerializableElement(descriptor, 5, Double.serializer(), roomSize).also { roomSize = it } }
                    6 -> { decodeNullableSerializableElement(descriptor, 6, serializers[6] as KSerializer<RoomSizeUnit>, roomSizeUnit).also { roomSizeUnit = it } }
                    7 -> { decodeBooleanElement(descriptor, 7).also { breakfastIncluded = it } }
                    8 -> { decodeBooleanElement(descriptor, 8).also { dinnerIncluded = it } }
                    9 -> { decodeBooleanElement(descriptor, 9).also { isSmoking = it } }
                    10 -> { decodeBooleanElement(descriptor, 10).also { isNonSmoking = it } }
                    // bathroomType and paymentType use non-null decoding; only their absence
                    // triggers the fallback.
                    11 -> { decodeSerializableElement(descriptor, 11, serializers[11] as KSerializer<BathroomType>, bathroomType).also { bathroomType = it } }
                    12 -> { decodeSerializableElement(descriptor, 12, serializers[12] as KSerializer<PaymentType>, paymentType).also { paymentType = it } }
                    13 -> { decodeNullableSerializableElement(descriptor, 13, Int.serializer(), childWithoutFreeNum).also { childWithoutFreeNum = it } }
                    // DiscountMembership and SalePlan use their companion serializer() functions
                    // rather than the index array.
                    14 -> { decodeNullableSerializableElement(descriptor, 14, DiscountMembership.serializer(), discountMembership).also { discountMembership = it } }
                    15 -> { decodeNullableSerializableElement(descriptor, 15, SalePlan.serializer(), salePlan).also { salePlan = it } }
                    // memberRankBenefit is decoded with ProviderListMemberRankBenefitSerializer
                    // directly rather than through the serializer array.
                    16 -> { decodeNullableSerializableElement(descriptor, 16, ProviderListMemberRankBenefitSerializer, memberRankBenefit).also { memberRankBenefit = it } }
                    17 -> { decodeNullableSerializableElement(descriptor, 17, String.serializer(), bookingStepUrl).also { bookingStepUrl = it } }
                    18 -> { decodeSerializableElement(descriptor, 18, serializers[18] as KSerializer<List<ProviderListPlanStatus>>, status).also { status = it } }
                    else -> throw UnknownFieldException(index)
                }
            }
            // roomCode and roomName are required: a null left in either makes its String cast
            // throw. planId, planName and the other nullable fields pass through as null when
            // missing.
            @Suppress("UNCHECKED_CAST")
            SuggestedRoomPlan(
                planId,
                planName,
                roomCode as String,
                roomName as String,
                roomType ?: RoomType.UNKNOWN,
                roomSize,
                roomSizeUnit,
                breakfastIncluded,
                dinnerIncluded,
                isSmoking,
                isNonSmoking,
                bathroomType ?: BathroomType.NO_BATH_TOILET,
                paymentType ?: PaymentType.UNKNOWN,
                childWithoutFreeNum,
                discountMembership,
                salePlan,
                memberRankBenefit,
                bookingStepUrl,
                status ?: listOf()
            )
        }

    override fun serialize(encoder: Encoder, value: SuggestedRoomPlan) =
        encoder.encodeStructure(descriptor){

            // planId and planName are non-optional in the descriptor, so they are written even
            // when null.
            encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.planId)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.planName)
            encodeStringElement(descriptor, 2, value.roomCode )
            encodeStringElement(descriptor, 3, value.roomName )
            val serializers = SuggestedRoomPlan.serializers
            // Example of the omission rule: with roomType = UNKNOWN under Json with encodeDefaults
            // = false, shouldEncodeElementDefault is false and the value equals the fallback, so
            // key 4 is left out. Decoding then finds no roomType and restores UNKNOWN. Any other
            // value, or a format that encodes defaults, writes the key.
            if (shouldEncodeElementDefault(descriptor, 4) || value.roomType != RoomType.UNKNOWN)
                encodeNullableSerializableElement(descriptor, 4, serializers[4] as KSerializer<RoomType>, value.roomType)
            encodeNullableSerializableElement(descriptor, 5, Double.serializer(), value.roomSize)
            // roomSizeUnit has no fallback on decode; it is left out only when null, which decodes
            // back to null.
            if (shouldEncodeElementDefault(descriptor, 6) || value.roomSizeUnit != null)
                encodeNullableSerializableElement(descriptor, 6, serializers[6] as KSerializer<RoomSizeUnit>, value.roomSizeUnit)
            encodeBooleanElement(descriptor, 7, value.breakfastIncluded )
            encodeBooleanElement(descriptor, 8, value.dinnerIncluded )
            encodeBooleanElement(descriptor, 9, value.isSmoking )
            encodeBooleanElement(descriptor, 10, value.isNonSmoking )
            // The same rule covers bathroomType, with fallback NO_BATH_TOILET, and then
            // paymentType, with fallback UNKNOWN.
            if (shouldEncodeElementDefault(descriptor, 11) || value.bathroomType != BathroomType.NO_BATH_TOILET)
                encodeSerializableElement(descriptor, 11, serializers[11] as KSerializer<BathroomType>, value.bathroomType)
            if (shouldEncodeElementDefault(descriptor, 12) || value.paymentType != PaymentType.UNKNOWN)
                encodeSerializableElement(descriptor, 12, serializers[12] as KSerializer<PaymentType>, value.paymentType)
            encodeNullableSerializableElement(descriptor, 13, Int.serializer(), value.childWithoutFreeNum)
            encodeNullableSerializableElement(descriptor, 14, DiscountMembership.serializer(), value.discountMembership)
            encodeNullableSerializableElement(descriptor, 15, SalePlan.serializer(), value.salePlan)
            encodeNullableSerializableElement(descriptor, 16, ProviderListMemberRankBenefitSerializer, value.memberRankBenefit)
            encodeNullableSerializableElement(descriptor, 17, String.serializer(), value.bookingStepUrl)
            // List equality compares contents, so any empty status list counts as the default and
            // is left out; decoding an absent status gives listOf() again.
            if (shouldEncodeElementDefault(descriptor, 18) || value.status != listOf<ProviderListPlanStatus>())
                encodeSerializableElement(descriptor, 18, serializers[18] as KSerializer<List<ProviderListPlanStatus>>, value.status)

        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = SuggestedRoomPlan.serializers
        // The order must match the element indices. Elements 4 and 6 get nullable wrappers because
        // the decoder accepts null for them; 11, 12 and 18 use the stored serializers unchanged,
        // matching their non-null decoding.
        return arrayOf(Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer(),
            String.serializer(),
            (serializers[4] as KSerializer<RoomType>).nullable,
            Double.serializer().nullable,
            (serializers[6] as KSerializer<RoomSizeUnit>).nullable,
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            serializers[11],
            serializers[12],
            Int.serializer().nullable,
            DiscountMembership.serializer().nullable,
            SalePlan.serializer().nullable,
            ProviderListMemberRankBenefitSerializer.nullable,
            String.serializer().nullable,
            serializers[18]
        )
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "jp.co.valvilio.travel.andro.provider.data.SuggestedRoomPlan",
        generatedSerializer = this,
        elementsCount = 19 
    ).apply {
        // The order of the addElement calls defines indices 0 to 18, which every method in this
        // object uses.
        addElement("planId", false)
        addElement("planName", false)
        addElement("roomCode", false)
        addElement("roomName", false)
        // The true flags on roomType, roomSizeUnit, bathroomType, paymentType and status mark
        // exactly the elements that serialize may leave out.
        addElement("roomType", true)
        addElement("roomSize", false)
        addElement("roomSizeUnit", true)
        addElement("breakfastIncluded", false)
        addElement("dinnerIncluded", false)
        addElement("isSmoking", false)
        addElement("isNonSmoking", false)
        addElement("bathroomType", true)
        addElement("paymentType", true)
        // childWithoutFreeNum through bookingStepUrl are nullable but non-optional, so serialize
        // always writes them, whether null or not.
        addElement("childWithoutFreeNum", false)
        addElement("discountMembership", false)
        addElement("salePlan", false)
        addElement("memberRankBenefit", false)
        addElement("bookingStepUrl", false)
        addElement("status", true)
    }
}
