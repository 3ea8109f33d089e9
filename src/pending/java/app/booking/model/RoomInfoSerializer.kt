/*
 * Converts RoomInfo to and from any kotlinx.serialization format by hand, in the shape the
 * serialization plugin generates. The descriptor fixes 13 elements by index, and childSerializers,
 * deserialize and serialize all use those same index numbers, so reordering or adding a field
 * means changing all four together. Reading collects each element as it arrives and marks a bit
 * for its index, then refuses the result unless all 13 bits are set. Writing emits every element
 * in index order. Type, size unit, bathroom type, tags and features use serializers taken from
 * RoomInfo.fieldSerializers.
 */
package app.booking.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [RoomInfo].
 */
@OptIn(InternalSerializationApi::class)
object RoomInfoSerializer : kotlinx.serialization.internal.GeneratedSerializer<RoomInfo> {

    /**
     * The count 13 must equal the number of addElement calls; the serial name string is this
     * descriptor's serialName, whatever this object's package is.
     */
    override val descriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
        "jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.domain.data.RoomInfo",
        this,
        13
    ).apply {
        // Indices follow call order, so name is 0 and isNonSmoking is 12; passing false marks each
        // element as not optional.
        addElement("name", false)
        addElement("code", false)
        addElement("type", false)
        addElement("size", false)
        addElement("sizeUnit", false)
        addElement("description", false)
        addElement("minCapacity", false)
        addElement("maxCapacity", false)
        addElement("bathroomType", false)
        addElement("tags", false)
        addElement("featuresAndFacilities", false)
        addElement("isSmoking", false)
        addElement("isNonSmoking", false)
    }

    /**
     * The array position of each serializer must match its descriptor index; the nullable wrappers
     * sit on exactly the indices whose fields are nullable in RoomInfo.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        String.serializer(),  // name
        String.serializer(),  // code
        RoomInfo.fieldSerializers[2].nullable,  // type
        Double.serializer().nullable,  // size
        RoomInfo.fieldSerializers[4].nullable,  // sizeUnit
        String.serializer().nullable,  // description
        Int.serializer(),  // minCapacity
        Int.serializer(),  // maxCapacity
        RoomInfo.fieldSerializers[8].nullable,  // bathroomType
        RoomInfo.fieldSerializers[9].nullable,  // tags
        RoomInfo.fieldSerializers[10].nullable,  // featuresAndFacilities
        Boolean.serializer(),  // isSmoking
        Boolean.serializer()   // isNonSmoking
    )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): RoomInfo {
        // The structure decoder is named descoder; every element is read through it with the same
        // descriptor.
        val descoder = decoder.beginStructure(descriptor)

        // Name and code start null and are asserted non-null at the end; the bit check runs first,
        // so the assertion is reached only after both were decoded.
        var name: String? = null
        var code: String? = null
        var type: provider.data.RoomType? = null
        var size: Double? = null
        var sizeUnit: provider.data.RoomSizeUnit? = null
        var description: String? = null
        // These 0 and false defaults never reach the result, because a missing element throws
        // before construction.
        var minCapacity = 0
        var maxCapacity = 0
        var bathroomType: provider.data.BathroomType? = null
        var tags: List<String>? = null
        var featuresAndFacilities: List<String>? = null
        var isSmoking = false
        var isNonSmoking = false

        // Bit i stands for index i, e.g. minCapacity at index 6 sets 0x40 and isNonSmoking at 12
        // sets 0x1000.
        var bits = 0

        // Formats may hand back indices in any order, so each value is stored by index until the
        // decoder reports DECODE_DONE.
        while (true) {
            when (val index = descoder.decodeElementIndex(descriptor)) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    name = descoder.decodeStringElement(descriptor, 0)
                    bits = bits or 0x1
                }
                1 -> {
                    code = descoder.decodeStringElement(descriptor, 1)
                    bits = bits or 0x2
                }
                2 -> {
                    // The cast gives the result the field's type, since the serializer comes from
                    // RoomInfo.fieldSerializers rather than a typed builtin.
                    type = descoder.decodeNullableSerializableElement(descriptor, 2, RoomInfo.fieldSerializers[2], type) as provider.data.RoomType?
                    bits = bits or 0x4
                }
                3 -> {
                    size = descoder.decodeNullableSerializableElement(descriptor, 3, Double.serializer(), size)
                    bits = bits or 0x8
                }
                4 -> {
                    sizeUnit = descoder.decodeNullableSerializableElement(descriptor, 4, RoomInfo.fieldSerializers[4], sizeUnit) as provider.data.RoomSizeUnit?
                    bits = bits or 0x10
                }
                5 -> {
                    description = descoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), description)
                    bits = bits or 0x20
                }
                6 -> {
                    minCapacity = descoder.decodeIntElement(descriptor, 6)
                    bits = bits or 0x40
                }
                7 -> {
                    maxCapacity = descoder.decodeIntElement(descriptor, 7)
                    bits = bits or 0x80
                }
                8 -> {
                    bathroomType = descoder.decodeNullableSerializableElement(descriptor, 8, RoomInfo.fieldSerializers[8], bathroomType) as provider.data.BathroomType?
                    bits = bits or 0x100
                }
                9 -> {
                    // The cast is unchecked because the list's element type is not verified at
                    // runtime.
                    @Suppress("UNCHECKED_CAST")
                    tags = descoder.decodeNullableSerializableElement(descriptor, 9, RoomInfo.fieldSerializers[9], tags) as List<String>?
                    bits = bits or 0x200
                }
                10 -> {
                    @Suppress("UNCHECKED_CAST")
                    featuresAndFacilities = descoder.decodeNullableSerializableElement(descriptor, 10, RoomInfo.fieldSerializers[10], featuresAndFacilities) as List<String>?
                    bits = bits or 0x400
                }
                11 -> {
                    isSmoking = descoder.decodeBooleanElement(descriptor, 11)
                    bits = bits or 0x800
                }
                12 -> {
                    isNonSmoking = descoder.decodeBooleanElement(descriptor, 12)
                    bits = bits or 0x1000
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        // The structure is closed before the completeness check, so the decoder has consumed the
        // whole object even when an element turns out to be missing.
        descoder.endStructure(descriptor)

        // All 13 elements are required.
        if ((bits and 0x1FFF) != 0x1FFF) {
            // With code absent, bits is 0x1FFD; compared against the mask, the exception can name
            // each missing element from the descriptor.
            throwMissingFieldException(bits, 0x1FFF, descriptor)
        }

        // Reached only when every element was seen, so nullable fields hold either a decoded value
        // or an explicitly decoded null.
        return RoomInfo(
            name = name!!,
            code = code!!,
            type = type,
            size = size,
            sizeUnit = sizeUnit,
            description = description,
            minCapacity = minCapacity,
            maxCapacity = maxCapacity,
            bathroomType = bathroomType,
            tags = tags,
            featuresAndFacilities = featuresAndFacilities,
            isSmoking = isSmoking,
            isNonSmoking = isNonSmoking
        )
    }

    /**
     * Writes all 13 elements in index order, using the same serializers as deserialize, so
     * nullable fields are passed to the encoder even when null.
     */
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: RoomInfo) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.name)
        composite.encodeStringElement(descriptor, 1, value.code)
        composite.encodeNullableSerializableElement(descriptor, 2, RoomInfo.fieldSerializers[2], value.type)
        composite.encodeNullableSerializableElement(descriptor, 3, Double.serializer(), value.size)
        composite.encodeNullableSerializableElement(descriptor, 4, RoomInfo.fieldSerializers[4], value.sizeUnit)
        composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.description)
        composite.encodeIntElement(descriptor, 6, value.minCapacity)
        composite.encodeIntElement(descriptor, 7, value.maxCapacity)
        composite.encodeNullableSerializableElement(descriptor, 8, RoomInfo.fieldSerializers[8], value.bathroomType)
        composite.encodeNullableSerializableElement(descriptor, 9, RoomInfo.fieldSerializers[9], value.tags)
        composite.encodeNullableSerializableElement(descriptor, 10, RoomInfo.fieldSerializers[10], value.featuresAndFacilities)
        composite.encodeBooleanElement(descriptor, 11, value.isSmoking)
        composite.encodeBooleanElement(descriptor, 12, value.isNonSmoking)
        // Closing the structure ends the object for the encoder; no element may be written after
        // it.
        composite.endStructure(descriptor)
    }
}
