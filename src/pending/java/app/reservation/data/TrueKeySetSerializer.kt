package app.reservation.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a set of ticket types as a map from every ticket type to whether it is in the set,
 * and reads back only the keys mapped to true.
 */
object TrueKeySetSerializer : KSerializer<Set<TicketType>> {
    /**
     * Formats see this as a map from ticket type to Boolean, not as a list.
     */
    override val descriptor: SerialDescriptor = MapSerializer(TicketType.serializer(), Boolean.serializer()).descriptor

    /**
     * The output always has one entry per TicketType entry. For example, with three types and a
     * set of one, it writes three entries, one true and two false.
     */
    override fun serialize(encoder: Encoder, value: Set<TicketType>) =
        encoder.encodeSerializableValue(
            MapSerializer(TicketType.serializer(), Boolean.serializer()),
            TicketType.entries.associateWith { value.contains(it) }
        )

    /**
     * A key mapped to false and an absent key both leave that type out of the result.
     */
    override fun deserialize(decoder: Decoder): Set<TicketType> =
        decoder.decodeSerializableValue(MapSerializer(TicketType.serializer(), Boolean.serializer()))
            .filterValues { it }
            .keys
}
