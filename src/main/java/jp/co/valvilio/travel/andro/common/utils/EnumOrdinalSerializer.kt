package jp.co.valvilio.travel.andro.common.utils

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import timber.log.Timber

/**
 * Custom serializer for Enum's, which will serialize/deserialize the enum's as an int ordinal
 * value. This differs from [EnumStringSerializer] for storing as a string.
 *
 * e.g. [EnumOrdinalSerializer], `0` is `MyEnum.Value`, `1` is `MyEnum.SomethingElse`, etc.
 *
 */
open class EnumOrdinalSerializer<T : Enum<T>>(
    private val serialName: String,
    val values: Array<T>,
    private val defaultFallback: T,
) : KSerializer<T> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(serialName, PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: T) {
        // The position in values is written, not Enum.ordinal, so reordering the array changes the
        // encoded numbers.
        val ordinal = values.indexOf(value)
        // A value missing from values cannot be encoded.
        if (ordinal == -1) throw SerializationException("$value is not a valid enum, must be on of ${values.contentToString()}")
        encoder.encodeInt(ordinal)
    }

    override fun deserialize(decoder: Decoder): T {
        val decodedInt = decoder.decodeInt()
        // Out-of-range input does not throw: the exception goes to Timber.e and defaultFallback is
        // returned.
        if (decodedInt in values.indices) {
            return values[decodedInt]
        }
        val exception = SerializationException("Invalid ordinal value $decodedInt for $serialName, must be in ${values.indices}")
        Timber.e(exception)
        return defaultFallback
    }

    override fun toString(): String {
        return "EnumOrdinalSerializer<$serialName>"
    }
}
