/*
 * Serializes ProviderRoom as an 18-element structure; sizeUnit, bathroomType and
 * discountMembership are the only elements marked optional. serialize does not write elements
 * itself. It opens the structure and hands the output to ProviderRoom's write method. deserialize
 * decodes every element by index in any order, takes enum and list serializers from ProviderRoom's
 * $childSerializers array, and uses HtmlStringSerializer for name and description. It sets one
 * mask bit per element read and passes the mask and all values to ProviderRoom's constructor.
 * childSerializers has to follow the same index order and nullability as the decode calls.
 */
package provider.data

import jp.co.valvilio.travel.andro.common.utils.HtmlStringSerializer
import jp.co.valvilio.travel.andro.promotion.data.DiscountMembership
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ProviderRoomSerializer : GeneratedSerializer<ProviderRoom> {
    override val descriptor: SerialDescriptor
    init {
        // The addElement order defines indices 0 to 17 used by every when branch and by
        // childSerializers; the true flags mark indices 4, 7 and 17 as optional.
        val serialDesc = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.ProviderRoom", this, 18)
        serialDesc.addElement("code", false)
        serialDesc.addElement("name", false)
        serialDesc.addElement("type", false)
        serialDesc.addElement("size", false)
        serialDesc.addElement("sizeUnit", true)
        serialDesc.addElement("minCapacity", false)
        serialDesc.addElement("maxCapacity", false)
        serialDesc.addElement("bathroomType", true)
        serialDesc.addElement("isSmoking", false)
        serialDesc.addElement("isNonSmoking", false)
        serialDesc.addElement("tags", false)
        serialDesc.addElement("media", false)
        serialDesc.addElement("isAvailable", false)
        serialDesc.addElement("description", false)
        serialDesc.addElement("facilities", false)
        serialDesc.addElement("planTotal", false)
        serialDesc.addElement("plans", false)
        serialDesc.addElement("discountMembership", true)
        descriptor = serialDesc
    }

    override fun serialize(encoder: Encoder, value: ProviderRoom) {
        val output = encoder.beginStructure(descriptor)
        // What is written for each element, and in which order, is decided by ProviderRoom's write
        // method; this object only opens and closes the structure.
        ProviderRoom.`write$Self$data_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ProviderRoom {
        val output = decoder.beginStructure(descriptor)
        // Only slots 2, 4, 7, 10, 11, 14 and 16 are read from this array; the other elements use
        // fixed serializers.
        val serializers = ProviderRoom.`$childSerializers`
        // Bit i is set once element i has been read
        var mask = 0
        var code: String? = null
        var name: String? = null
        var type: RoomType? = null
        var size: Double? = null
        var sizeUnit: RoomSizeUnit? = null
        // Int and Boolean elements start at 0 or false rather than null, so only the mask tells an
        // absent minCapacity apart from a real 0.
        var minCapacity: Int = 0
        var maxCapacity: Int = 0
        var bathroomType: BathroomType? = null
        var isSmoking: Boolean = false
        var isNonSmoking: Boolean = false
        var tags: List<RoomTag>? = null
        var media: List<Media>? = null
        var isAvailable: Boolean = false
        var description: String? = null
        var facilities: List<RoomFacility>? = null
        var planTotal: Int = 0
        var plans: List<RoomPlan>? = null
        var discountMembership: DiscountMembership? = null
        var inputLoop = true
        while (inputLoop) {
            var inputSwitch = output.decodeElementIndex(descriptor)
            when (inputSwitch) {
                -1 -> inputLoop = false
                0 -> {
                    code = output.decodeStringElement(descriptor, 0)
                    mask = mask or 0x1
                }
                1 -> {
                    // name is decoded through HtmlStringSerializer without a null path, while
                    // description at index 13 uses the same serializer with one.
                    name = output.decodeSerializableElement(descriptor, 1, HtmlStringSerializer, name) as String?
                    mask = mask or 0x2
                }
                2 -> {
                    type = output.decodeNullableSerializableElement(descriptor, 2, serializers[2], type) as RoomType?
                    mask = mask or 0x4
                }
                3 -> {
                    // size is decoded as nullable, although the descriptor does not mark it
                    // optional.
                    size = output.decodeNullableSerializableElement(descriptor, 3, DoubleSerializer, size) as Double?
                    mask = mask or 0x8
                }
                4 -> {
                    sizeUnit = output.decodeNullableSerializableElement(descriptor, 4, serializers[4], sizeUnit) as RoomSizeUnit?
                    mask = mask or 0x10
                }
                5 -> {
                    minCapacity = output.decodeIntElement(descriptor, 5)
                    mask = mask or 0x20
                }
                6 -> {
                    maxCapacity = output.decodeIntElement(descriptor, 6)
                    mask = mask or 0x40
                }
                7 -> {
                    // bathroomType is optional in the descriptor but decoded without a null path,
                    // matching the non-nullable slot 7 in childSerializers.
                    bathroomType = output.decodeSerializableElement(descriptor, 7, serializers[7], bathroomType) as BathroomType?
                    mask = mask or 0x80
                }
                8 -> {
                    isSmoking = output.decodeBooleanElement(descriptor, 8)
                    mask = mask or 0x100
                }
                9 -> {
                    isNonSmoking = output.decodeBooleanElement(descriptor, 9)
                    mask = mask or 0x200
                }
                10 -> {
                    tags = output.decodeNullableSerializableElement(descriptor, 10, serializers[10], tags) as List<RoomTag>?
                    mask = mask or 0x400
                }
                11 -> {
                    media = output.decodeNullableSerializableElement(descriptor, 11, serializers[11], media) as List<Media>?
                    mask = mask or 0x800
                }
                12 -> {
                    isAvailable = output.decodeBooleanElement(descriptor, 12)
                    mask = mask or 0x1000
                }
                13 -> {
                    description = output.decodeNullableSerializableElement(descriptor, 13, HtmlStringSerializer, description) as String?
                    mask = mask or 0x2000
                }
                14 -> {
                    facilities = output.decodeNullableSerializableElement(descriptor, 14, serializers[14], facilities) as List<RoomFacility>?
                    mask = mask or 0x4000
                }
                15 -> {
                    planTotal = output.decodeIntElement(descriptor, 15)
                    mask = mask or 0x8000
                }
                16 -> {
                    plans = output.decodeNullableSerializableElement(descriptor, 16, serializers[16], plans) as List<RoomPlan>?
                    mask = mask or 0x10000
                }
                17 -> {
                    // discountMembership takes its serializer from DiscountMembership rather than
                    // from the shared array.
                    discountMembership = output.decodeNullableSerializableElement(descriptor, 17, DiscountMembership.`$serializer`, discountMembership) as DiscountMembership?
                    mask = mask or 0x20000
                }
                else -> throw UnknownFieldException(inputSwitch)
            }
        }
        output.endStructure(descriptor)
        // Each of the 18 elements owns one bit from 0x1 to 0x20000, so a fully populated room
        // gives mask 0x3FFFF, and one holding only code and name gives 0x3.
        return ProviderRoom(mask, code, name, type, size, sizeUnit, minCapacity, maxCapacity, bathroomType, isSmoking, isNonSmoking, tags, media, isAvailable, description, facilities, planTotal, plans, discountMembership, null)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ProviderRoom.`$childSerializers`
        // Nullable slots: type, size, sizeUnit, tags, media, description, facilities, plans and
        // discountMembership. Every other slot is non-null, which matches the decode calls above.
        return arrayOf(StringSerializer, HtmlStringSerializer, serializers[2].nullable, DoubleSerializer.nullable, serializers[4].nullable, IntSerializer, IntSerializer, serializers[7], BooleanSerializer, BooleanSerializer, serializers[10].nullable, serializers[11].nullable, BooleanSerializer, HtmlStringSerializer.nullable, serializers[14].nullable, IntSerializer, serializers[16].nullable,
            DiscountMembership.`$serializer`.nullable)
    }
}
