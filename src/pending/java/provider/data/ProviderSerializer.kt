/*
 * Reads and writes Provider as a structure of 19 elements, indices 0 to 18, whose order is shared
 * by childSerializers, the descriptor and deserialize. deserialize collects each decoded value in
 * a typed local and sets bit 1 shl index in seen. It builds Provider only after every bit is
 * present. Nullable elements are decoded through nullable serializers and may be null, while the
 * rest are asserted non-null. serialize hands the element writes to Provider.writeSelf between
 * beginStructure and endStructure.
 */
package provider.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Provider のシリアライザー
 */
@OptIn(InternalSerializationApi::class)
object ProviderSerializer : GeneratedSerializer<Provider> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.Provider") {
        // The descriptor reuses childSerializers, so element i's descriptor always comes from
        // children[i]; inserting an element means updating both lists and every index in
        // deserialize.
        val children = childSerializers()
        element("id", children[0].descriptor)
        element("listingAdCode", children[1].descriptor)
        element("availabilityCount", children[2].descriptor)
        element("branoNex", children[3].descriptor)
        element("description", children[4].descriptor)
        element("areaName", children[5].descriptor)
        element("minPrice", children[6].descriptor)
        element("media", children[7].descriptor)
        element("name", children[8].descriptor)
        element("price", children[9].descriptor)
        element("reviewScore", children[10].descriptor)
        element("totalReviews", children[11].descriptor)
        element("latitude", children[12].descriptor)
        element("longitude", children[13].descriptor)
        element("tags", children[14].descriptor)
        element("roomPlan", children[15].descriptor)
        element("access", children[16].descriptor)
        element("membershipName", children[17].descriptor)
        element("mobileBanner", children[18].descriptor)
    }

    /**
     * Indices 7 and 14 take their serializers from Provider.childSerializers, cast to List<Any>
     * and Set<Any>; index 14 is wrapped in nullable, index 7 is not.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer(), String.serializer().nullable, Int.serializer().nullable, Boolean.serializer(), String.serializer().nullable, String.serializer().nullable, Double.serializer().nullable, Provider.childSerializers [7] as KSerializer<List<Any>>, String.serializer(), PriceSerializer.nullable, Double.serializer(), Int.serializer(), Double.serializer(), Double.serializer(), (Provider.childSerializers [14] as KSerializer<Set<Any>>).nullable, SuggestedRoomPlanSerializer.nullable, String.serializer().nullable, String.serializer().nullable, Boolean.serializer())

    override fun deserialize(decoder: Decoder): Provider {
        val decoder_ = decoder.beginStructure(descriptor)
        var field0: Long? = null
        var field1: String? = null
        var field2: Int? = null
        var field3: Boolean? = null
        var field4: String? = null
        var field5: String? = null
        var field6: Double? = null
        var field7: List<Any>? = null
        var field8: String? = null
        var field9: Price? = null
        var field10: Double? = null
        var field11: Int? = null
        var field12: Double? = null
        var field13: Double? = null
        var field14: Set<Any>? = null
        var field15: SuggestedRoomPlan? = null
        var field16: String? = null
        var field17: String? = null
        var field18: Boolean? = null
        // seen gets one bit per index: index 0 sets 0x1 and index 18 sets 0x40000, so all 19
        // elements present gives 0x7FFFF.
        var seen = 0
        var shouldContinue = true

        while (shouldContinue) {
            // decodeElementIndex returns -1 when no more elements remain, which ends the loop; any
            // other undefined index throws.
            val index = decoder_.decodeElementIndex(descriptor)
            when(index) {
                0 -> {
                    field0 = decoder_.decodeLongElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    // Nullable elements still set their bit, so listingAdCode may be null but its
                    // key must appear for the final check to pass.
                    field1 = decoder_.decodeNullableSerializableElement(descriptor, 1, String.serializer(), field1)
                    seen = seen or 0x2
                }
                2 -> {
                    field2 = decoder_.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), field2)
                    seen = seen or 0x4
                }
                3 -> {
                    // A null branoNex value fails here, since it is decoded as a plain
                    // Boolean.
                    field3 = decoder_.decodeBooleanElement(descriptor, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    field4 = decoder_.decodeNullableSerializableElement(descriptor, 4, String.serializer(), field4)
                    seen = seen or 0x10
                }
                5 -> {
                    field5 = decoder_.decodeNullableSerializableElement(descriptor, 5, String.serializer(), field5)
                    seen = seen or 0x20
                }
                6 -> {
                    field6 = decoder_.decodeNullableSerializableElement(descriptor, 6, Double.serializer(), field6)
                    seen = seen or 0x40
                }
                7 -> {
                    // media at index 7 is decoded with the non-nullable list serializer, so unlike
                    // tags it cannot be null.
                    field7 = decoder_.decodeSerializableElement(descriptor, 7, Provider.childSerializers [7] as KSerializer<List<Any>>, field7)
                    seen = seen or 0x80
                }
                8 -> {
                    field8 = decoder_.decodeStringElement(descriptor, 8)
                    seen = seen or 0x100
                }
                9 -> {
                    // PriceSerializer.nullable is passed to a nullable decode call, so a null
                    // price yields null in field9.
                    field9 = decoder_.decodeNullableSerializableElement(descriptor, 9, PriceSerializer.nullable, field9)
                    seen = seen or 0x200
                }
                10 -> {
                    field10 = decoder_.decodeDoubleElement(descriptor, 10)
                    seen = seen or 0x400
                }
                11 -> {
                    field11 = decoder_.decodeIntElement(descriptor, 11)
                    seen = seen or 0x800
                }
                12 -> {
                    field12 = decoder_.decodeDoubleElement(descriptor, 12)
                    seen = seen or 0x1000
                }
                13 -> {
                    field13 = decoder_.decodeDoubleElement(descriptor, 13)
                    seen = seen or 0x2000
                }
                14 -> {
                    // The cast is to KSerializer<Set<Any>?> so the nullable result can be stored
                    // in field14; null tags stay null.
                    field14 = decoder_.decodeNullableSerializableElement(descriptor, 14, Provider.childSerializers [14] as KSerializer<Set<Any>?>, field14)
                    seen = seen or 0x4000
                }
                15 -> {
                    field15 = decoder_.decodeNullableSerializableElement(descriptor, 15, SuggestedRoomPlanSerializer.nullable, field15)
                    seen = seen or 0x8000
                }
                16 -> {
                    field16 = decoder_.decodeNullableSerializableElement(descriptor, 16, String.serializer(), field16)
                    seen = seen or 0x10000
                }
                17 -> {
                    field17 = decoder_.decodeNullableSerializableElement(descriptor, 17, String.serializer(), field17)
                    seen = seen or 0x20000
                }
                18 -> {
                    // mobileBanner is decoded as a plain Boolean, so it must be present and
                    // non-null.
                    field18 = decoder_.decodeBooleanElement(descriptor, 18)
                    seen = seen or 0x40000
                }
                -1 -> shouldContinue = false
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        // Every beginStructure here is matched by this endStructure before the presence check
        // runs.
        decoder_.endStructure(descriptor)
        // 19 要素すべてが必須
        if (seen != 0x7FFFF) throwMissingFieldException(seen, 0x7FFFF, descriptor)
        // Example: input without the tags key leaves bit 0x4000 clear, so seen is 0x7BFFF and
        // throwMissingFieldException is called before this line. Past the check, each !! targets a
        // local set by a non-null decode call.
        return Provider(field0!!, field1, field2, field3!!, field4,
            field5, field6, field7!!, field8!!, field9,
            field10!!, field11!!, field12!!, field13!!, field14,
            field15, field16, field17, field18!!)
    }

    override fun serialize(encoder: Encoder, value: Provider) {
        val encoder_ = encoder.beginStructure(descriptor)
        // writeSelf writes through the already opened encoder_ with this descriptor, and
        // endStructure is called only after it returns.
        Provider.writeSelf(value, encoder_, descriptor)
        encoder_.endStructure(descriptor)
    }
}
