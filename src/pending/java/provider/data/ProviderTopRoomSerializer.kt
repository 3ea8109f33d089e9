/*
 * Reads and writes ProviderTopRoom as a structure of 17 indexed elements. childSerializers and
 * deserialize choose a serializer per index, several of them taken from ProviderTopRoom's
 * $childSerializers array at the same index. deserialize accepts elements in whatever order the
 * decoder returns them, keeps one local per element and sets bit i of a mask when element i
 * arrives, then passes the mask and all locals to ProviderTopRoom's constructor. serialize opens
 * the structure and leaves the element writes to ProviderTopRoom's write$Self.
 */
package provider.data

import jp.co.valvilio.travel.andro.common.utils.HtmlStringSerializer
import jp.co.valvilio.travel.andro.provider.data.ProviderTopRoom
import jp.co.valvilio.travel.andro.search.data.ChargeBy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ProviderTopRoomSerializer : GeneratedSerializer<ProviderTopRoom> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.ProviderTopRoom", this, 17).apply {
            addElement("code", false)
            addElement("name", false)
            addElement("type", false)
            addElement("size", false)
            addElement("sizeUnit", true)
            addElement("minCapacity", false)
            addElement("maxCapacity", false)
            addElement("bathroomType", true)
            addElement("isSmoking", false)
            addElement("isNonSmoking", false)
            addElement("tags", false)
            addElement("media", false)
            addElement("isAvailable", false)
            addElement("totalPrice", false)
            addElement("chargeBy", false)
            addElement("planTotal", false)
            addElement("plans", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries 2, 4, 7, 10, 11, 14 and 16 come from this array at the element's own index; all
        // of them except index 7 are wrapped as nullable.
        val serializers = ProviderTopRoom.`$childSerializers`
        // Nullability here mirrors deserialize: code, name, both capacities, the three booleans,
        // planTotal and bathroomType are decoded as non-null.
        return arrayOf(
            StringSerializer,
            HtmlStringSerializer,
            serializers[2].nullable,
            DoubleSerializer.nullable,
            serializers[4].nullable,
            IntSerializer,
            IntSerializer,
            serializers[7],
            BooleanSerializer,
            BooleanSerializer,
            serializers[10].nullable,
            serializers[11].nullable,
            BooleanSerializer,
            DoubleSerializer.nullable,
            serializers[14].nullable,
            IntSerializer,
            serializers[16].nullable,
        )
    }

    override fun deserialize(decoder: Decoder): ProviderTopRoom {
        val structure = decoder.beginStructure(descriptor)
        // This is the same array used in childSerializers, so serializers[n] is the serializer for
        // element n.
        val serializers = ProviderTopRoom.`$childSerializers`
        // bit mask of the elements that were present in the input
        var seen = 0
        var code: String? = null
        var name: String? = null
        var type: RoomType? = null
        var size: Double? = null
        var sizeUnit: RoomSizeUnit? = null
        // Primitive locals start at 0 or false; if their element is absent they reach the
        // constructor with that value and their mask bit unset.
        var minCapacity = 0
        var maxCapacity = 0
        var bathroomType: BathroomType? = null
        var isSmoking = false
        var isNonSmoking = false
        var tags: List<String>? = null
        var media: List<ProviderMedia>? = null
        var isAvailable = false
        var totalPrice: Double? = null
        var chargeBy: ChargeBy? = null
        var planTotal = 0
        var plans: List<ProviderTopPlan>? = null

        var loop = true
        while (loop) {
            when (val i = structure.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    // Decoded with a non-nullable string read, so this element cannot end up null
                    // even though the local is nullable.
                    code = structure.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    // HtmlStringSerializer is used non-nullable here, matching entry 1 of
                    // childSerializers.
                    name = structure.decodeSerializableElement(descriptor, 1, HtmlStringSerializer, name)
                    seen = seen or 0x2
                }
                2 -> {
                    // The array is typed KSerializer<*>, so the result is cast back to the element
                    // type; the current value is passed in as the previous one.
                    type = structure.decodeNullableSerializableElement(descriptor, 2, serializers[2], type) as RoomType?
                    seen = seen or 0x4
                }
                3 -> {
                    size = structure.decodeNullableSerializableElement(descriptor, 3, DoubleSerializer, size)
                    seen = seen or 0x8
                }
                4 -> {
                    sizeUnit = structure.decodeNullableSerializableElement(descriptor, 4, serializers[4], sizeUnit) as RoomSizeUnit?
                    seen = seen or 0x10
                }
                5 -> {
                    minCapacity = structure.decodeIntElement(descriptor, 5)
                    // Each bit value is 1 shl index: minCapacity at index 5 sets 0x20, which is
                    // 32.
                    seen = seen or 0x20
                }
                6 -> {
                    maxCapacity = structure.decodeIntElement(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    // Unlike the other array-backed elements, bathroomType uses the non-nullable
                    // decode, since serializers[7] is not wrapped as nullable in childSerializers.
                    bathroomType = structure.decodeSerializableElement(descriptor, 7, serializers[7], bathroomType) as BathroomType?
                    seen = seen or 0x80
                }
                8 -> {
                    isSmoking = structure.decodeBooleanElement(descriptor, 8)
                    seen = seen or 0x100
                }
                9 -> {
                    isNonSmoking = structure.decodeBooleanElement(descriptor, 9)
                    seen = seen or 0x200
                }
                10 -> {
                    tags = structure.decodeNullableSerializableElement(descriptor, 10, serializers[10], tags) as List<String>?
                    seen = seen or 0x400
                }
                11 -> {
                    media = structure.decodeNullableSerializableElement(descriptor, 11, serializers[11], media) as List<ProviderMedia>?
                    seen = seen or 0x800
                }
                12 -> {
                    isAvailable = structure.decodeBooleanElement(descriptor, 12)
                    seen = seen or 0x1000
                }
                13 -> {
                    totalPrice = structure.decodeNullableSerializableElement(descriptor, 13, DoubleSerializer, totalPrice)
                    seen = seen or 0x2000
                }
                14 -> {
                    chargeBy = structure.decodeNullableSerializableElement(descriptor, 14, serializers[14], chargeBy) as ChargeBy?
                    seen = seen or 0x4000
                }
                15 -> {
                    planTotal = structure.decodeIntElement(descriptor, 15)
                    seen = seen or 0x8000
                }
                16 -> {
                    // This is the highest bit, 0x10000 (1 shl 16); when all 17 elements are
                    // present, seen ends as 0x1FFFF.
                    plans = structure.decodeNullableSerializableElement(descriptor, 16, serializers[16], plans) as List<ProviderTopPlan>?
                    seen = seen or 0x10000
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // Reached only after the loop sees -1; an unknown index throws UnknownFieldException
        // before this point.
        structure.endStructure(descriptor)
        // The mask comes first, then the locals in descriptor order; the trailing null fills the
        // constructor's last parameter.
        return ProviderTopRoom(
            seen,
            code,
            name,
            type,
            size,
            sizeUnit,
            minCapacity,
            maxCapacity,
            bathroomType,
            isSmoking,
            isNonSmoking,
            tags,
            media,
            isAvailable,
            totalPrice,
            chargeBy,
            planTotal,
            plans,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: ProviderTopRoom) {
        val structure = encoder.beginStructure(descriptor)
        // write$Self fills the structure opened above, and that structure is closed only after
        // write$Self returns.
        ProviderTopRoom.`write$Self`(value, structure, descriptor)
        structure.endStructure(descriptor)
    }
}
