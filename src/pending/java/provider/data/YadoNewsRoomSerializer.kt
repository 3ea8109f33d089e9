/*
 * Serializes YadoNewsRoom as six elements, none optional: four required strings (code, name,
 * priceCondition, unit), a Double price, and a nullable String imageUrl. serialize copies each
 * property into a local and writes them in index order. It uses the primitive encode calls for the
 * strings and the price, and the nullable path for imageUrl. deserialize reads elements in any
 * order the decoder reports, sets one mask bit per element, and passes the mask with the six
 * values to YadoNewsRoom's constructor. childSerializers lists the same six serializers in
 * descriptor order, with imageUrl as the only nullable one.
 */
package provider.data

import jp.co.valvilio.travel.andro.provider.data.YadoNewsRoom
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object YadoNewsRoomSerializer : GeneratedSerializer<YadoNewsRoom> {
    override val descriptor: SerialDescriptor
    init {
        // The six addElement calls fix indices 0 to 5; all flags are false, so no element is
        // declared optional.
        val serialDesc = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.YadoNewsRoom", this, 6)
        serialDesc.addElement("code", false)
        serialDesc.addElement("name", false)
        serialDesc.addElement("priceCondition", false)
        serialDesc.addElement("unit", false)
        serialDesc.addElement("price", false)
        serialDesc.addElement("imageUrl", false)
        descriptor = serialDesc
    }

    /**
     * Elements are written strictly in index order 0 to 5 within one structure, matching the
     * descriptor.
     */
    override fun serialize(encoder: Encoder, value: YadoNewsRoom) {
        val output = encoder.beginStructure(descriptor)
        var processedCode = value.code
        var processedName = value.name
        var processedPriceCondition = value.priceCondition
        var processedUnit = value.unit
        var processedPrice = value.price
        var processedImageUrl = value.imageUrl
        output.encodeStringElement(descriptor, 0, processedCode) // Setup code
        output.encodeStringElement(descriptor, 1, processedName) // Setup name
        output.encodeStringElement(descriptor, 2, processedPriceCondition) // Setup priceCondition
        output.encodeStringElement(descriptor, 3, processedUnit) // Setup unit
        // price goes through the primitive Double path, so it cannot be null on output.
        output.encodeDoubleElement(descriptor, 4, processedPrice) // Setup price
        // The nullable path lets a missing imageUrl be written as null rather than passed to
        // StringSerializer.
        output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, processedImageUrl)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): YadoNewsRoom {
        val output = decoder.beginStructure(descriptor)
        // Bit i is set once element i has been read
        var mask = 0
        var code: String? = null
        var name: String? = null
        var priceCondition: String? = null
        var unit: String? = null
        // price starts at 0.0, so an absent price looks the same as a real 0.0 except for its
        // clear 0x10 bit.
        var price: Double = 0.0
        var imageUrl: String? = null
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
                    name = output.decodeStringElement(descriptor, 1)
                    mask = mask or 0x2
                }
                2 -> {
                    priceCondition = output.decodeStringElement(descriptor, 2)
                    mask = mask or 0x4
                }
                3 -> {
                    unit = output.decodeStringElement(descriptor, 3)
                    mask = mask or 0x8
                }
                4 -> {
                    price = output.decodeDoubleElement(descriptor, 4)
                    mask = mask or 0x10
                }
                5 -> {
                    // imageUrl is the only element decoded through a nullable call, so a null
                    // value in the input is accepted here.
                    imageUrl = output.decodeNullableSerializableElement(descriptor, 5, StringSerializer, imageUrl) as String?
                    mask = mask or 0x20
                }
                else -> throw UnknownFieldException(inputSwitch)
            }
        }
        output.endStructure(descriptor)
        // A complete room sets all six bits for mask 0x3F; if imageUrl is missing, the mask is
        // 0x1F and imageUrl stays null.
        return YadoNewsRoom(mask, code, name, priceCondition, unit, price, imageUrl)
    }

    /**
     * Order and nullability mirror the decode calls: four strings, a Double, then a nullable
     * string for imageUrl.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer,
            DoubleSerializer, StringSerializer.nullable)
    }
}
