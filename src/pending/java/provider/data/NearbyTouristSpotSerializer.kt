/*
 * Serializes NearbyTouristSpot with a required name string at index 0 and an optional category at
 * index 1. The category serializer is taken from NearbyTouristSpot.serializers[1]. serialize
 * always writes the name, but writes the category only when the format asks for defaults or the
 * value differs from NearbyTouristSpotCategory.UNKNOWN. deserialize reads elements in any order,
 * records each in a mask bit, and passes the mask and values to NearbyTouristSpot's constructor.
 * serialize, deserialize and childSerializers all read the same serializers array, so its slot 1
 * has to remain the category serializer for all three to agree.
 */
package provider.data

import jp.co.valvilio.travel.andro.provider.data.NearbyTouristSpot
import jp.co.valvilio.travel.andro.provider.data.NearbyTouristSpotCategory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object NearbyTouristSpotSerializer : GeneratedSerializer<NearbyTouristSpot> {
    override val descriptor: SerialDescriptor
    init {
        val serialDesc = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.NearbyTouristSpot", this, 2)
        serialDesc.addElement("name", false)
        // The true flag marks category as optional, which is what allows serialize to leave it
        // out.
        serialDesc.addElement("category", true)
        descriptor = serialDesc
    }

    override fun serialize(encoder: Encoder, value: NearbyTouristSpot) {
        val output = encoder.beginStructure(descriptor)
        var processedName = value.name
        var processedCategory = value.category
        output.encodeStringElement(descriptor, 0, processedName) // Setup name
        // Asks the output whether index 1 must be written even when it holds its default value.
        var shouldEncodeDefault = output.shouldEncodeElementDefault(descriptor, 1)
        // The category is skipped when it still holds its default value
        if (shouldEncodeDefault || processedCategory != NearbyTouristSpotCategory.UNKNOWN) {
            // Only slot 1 of the shared array is used; name uses StringSerializer directly.
            val serializers = NearbyTouristSpot.serializers
            var categorySerializer = serializers[1]
            output.encodeSerializableElement(descriptor, 1, categorySerializer, processedCategory) // Setup category
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): NearbyTouristSpot {
        val output = decoder.beginStructure(descriptor)
        val serializers = NearbyTouristSpot.serializers
        // Bit i is set once element i has been read
        var mask = 0
        var name: String? = null
        var category: NearbyTouristSpotCategory? = null
        var inputLoop = true
        while (inputLoop) {
            var inputSwitch = output.decodeElementIndex(descriptor)
            when (inputSwitch) {
                -1 -> inputLoop = false
                0 -> {
                    name = output.decodeStringElement(descriptor, 0)
                    mask = mask or 0x1
                }
                1 -> {
                    // A missing category stays null with bit 0x2 clear, so input with only a name
                    // yields mask 0x1.
                    category = output.decodeSerializableElement(descriptor, 1, serializers[1], category) as NearbyTouristSpotCategory?
                    mask = mask or 0x2
                }
                else -> throw UnknownFieldException(inputSwitch)
            }
        }
        output.endStructure(descriptor)
        return NearbyTouristSpot(mask, name, category)
    }

    /**
     * Element order matches the descriptor: StringSerializer for name, then the category
     * serializer from the shared array.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = NearbyTouristSpot.serializers
        return arrayOf(StringSerializer,
            serializers[1])
    }
}
