/*
 * Encodes a set of GalleryScreens as a map from every enum constant to a Boolean that marks
 * membership. It decodes such a map back into the keys flagged true.
 */
package app.reservation.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EnumSetSerializer : KSerializer<Set<GalleryScreens>> {
    private val mapSerializer = MapSerializer(GalleryScreens.serializer(), Boolean.serializer())

    override val descriptor: SerialDescriptor = mapSerializer.descriptor

    override fun deserialize(decoder: Decoder): Set<GalleryScreens> {
        val sd = decoder.decodeSerializableValue(mapSerializer)
        // Keys that are false or missing are dropped, so {A: true, B: false} decodes to {A}.
        return sd.filter { it.value }.keys
    }

    override fun serialize(encoder: Encoder, value: Set<GalleryScreens>) {
        // Every constant is written, including those not in the set, which get false.
        val list = GalleryScreens.values().associateWith { it in value }
        encoder.encodeSerializableValue(mapSerializer, list)
    }
}
