// Builds on kotlinx.serialization's internal, plugin-facing serializers and descriptor.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.review.models

import jp.co.valvilio.travel.andro.common.datetime.enums.CustomMonths as ReviewStayedMonthsEnum
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Hand-written serializer in the shape the plugin generates: a structure with element 0 as the
 * month enum and element 1 as the boolean flag.
 */
@OptIn(InternalSerializationApi::class)
object AvailableMonthSerializer : GeneratedSerializer<AvailableMonth> {
    /**
     * The serial name is a fixed string rather than this class's package path, and the count 2
     * must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "jp.co.valvilio.travel.andro.review.common.data.models.Review.AvailableMonth",
        this, 2).apply {
            // false marks the element as required; indices follow the order of addition, so
            // "value" is 0 and "isAvailable" is 1.
            addElement("value", false)
            addElement("isAvailable", false)
        }
    override fun serialize(encoder: Encoder, value: AvailableMonth) {
        encoder.beginStructure(descriptor).apply {
            encodeSerializableElement(descriptor, 0, ReviewStayedMonthsEnum.serializer(), value.value)
            encodeBooleanElement(descriptor, 1, value.isAvailable)
        }.endStructure(descriptor)
    }

    /**
     * Order must match the descriptor's element indices: enum serializer at 0, Boolean at 1.
     */
    override fun childSerializers(): Array<KSerializer<out Any?>> =
        arrayOf(ReviewStayedMonthsEnum.serializer(),
            Boolean.serializer())

    override fun deserialize(decoder: Decoder): AvailableMonth {
        var monthsValue: ReviewStayedMonthsEnum? = null
        var monthsIsAvailable = false
        // Bit 1 records that element 0 was read and bit 2 that element 1 was read.
        var seenMask = 0
        decoder.beginStructure(descriptor).apply {
            while (true) {
                // Elements may arrive in any order; a repeated index simply overwrites the earlier
                // value.
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {
                        monthsValue = decodeSerializableElement(descriptor, 0, ReviewStayedMonthsEnum.serializer(), monthsValue)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        monthsIsAvailable = decodeBooleanElement(descriptor, 1)
                        seenMask = seenMask or 2
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(i)
                }
            }
        }.endStructure(descriptor)
        // Both elements are required.
        if ((seenMask and 3) != 3) {
            // Example: input with only isAvailable gives seenMask 2, so 2 and 3 is 2, not 3, and
            // the exception reports "value" as missing.
            throwMissingFieldException(seenMask, 3, descriptor)
        }
        // Getting here means bit 1 was set, so element 0 was decoded and monthsValue was assigned.
        return AvailableMonth(monthsValue!!, monthsIsAvailable)
    }
}
