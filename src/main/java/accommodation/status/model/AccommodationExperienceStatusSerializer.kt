/*
 * Converts AccommodationExperienceStatus to and from a structure with one optional element,
 * "status", using a hand-built serializer in the plugin's generated form. The descriptor,
 * childSerializers and both directions all use element index 0, so a new element has to be added
 * to each of them at the same index. Reading fills a missing status with NOT_FOUND. Writing drops
 * NOT_FOUND unless the format asks for defaults, so such a value round-trips through an absent
 * element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package accommodation.status.model

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AccommodationExperienceStatusSerializer : GeneratedSerializer<AccommodationExperienceStatus> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor(
        "jp.co.valvilio.travel.andro.provider.data.enums.AccommodationExperienceStatus",
        this,
        1,
    ).apply {
        addElement("status", isOptional = true)
    }

    /**
     * The order must match the descriptor's element indices: slot 0 here serves element 0,
     * "status".
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        AccommodationStatus.serializer(),
    )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): AccommodationExperienceStatus {
        val composite = decoder.beginStructure(descriptor)
        var status: AccommodationStatus? = null

        var index = 0
        // Reads elements in whatever order the format yields them until DECODE_DONE; index serves
        // only as the stop flag for this loop.
        while (index != -1) {
            val elementIndex = composite.decodeElementIndex(descriptor)
            when (elementIndex) {
                CompositeDecoder.DECODE_DONE -> index = -1
                // A repeated "status" key is decoded again, and the later value replaces the
                // earlier one.
                0 -> status = composite.decodeSerializableElement(
                    descriptor,
                    0,
                    AccommodationStatus.serializer(),
                    status
                )

                else -> throw UnknownFieldException(elementIndex)
            }
        }

        composite.endStructure(descriptor)
        // An absent "status" element keeps the default value
        return AccommodationExperienceStatus(1, status ?: AccommodationStatus.NOT_FOUND)
    }

    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: AccommodationExperienceStatus
    ) {
        val composite = encoder.beginStructure(descriptor)
        // Example: with default encoding off, NOT_FOUND writes no "status" at all, while any other
        // status is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.status != AccommodationStatus.NOT_FOUND) {
            composite.encodeSerializableElement(
                descriptor,
                0,
                AccommodationStatus.serializer(),
                value.status
            )
        }
        composite.endStructure(descriptor)
    }
}

/** AccommodationExperienceStatus's static Companion (declared nowhere): hands out its serializer. */
class AccommodationExperienceStatusCompanion {
    fun serializer(): kotlinx.serialization.KSerializer<AccommodationExperienceStatus> = AccommodationExperienceStatusSerializer
}
