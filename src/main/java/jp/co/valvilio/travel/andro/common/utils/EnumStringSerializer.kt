package jp.co.valvilio.travel.andro.common.utils

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import timber.log.Timber

/**
 * Custom serializer for Enum's, which will serialize/deserialize the enum's as a string.
 *
 * This makes the JSON much more readable, as opposed to storing as an int.
 *
 * e.g. [EnumStringSerializer], value is the enum's `name` property, e.g.
 * ```
 * enum class MyEnum {
 *  Value, SomethingElse
 * }
 * ```
 * - "Value" is `MyEnum.Value`
 * - "SomethingElse" is `MyEnum.SomethingElse`
 */
open class EnumStringSerializer<T : Enum<T>>(
    private val serialName: String,
    val values: Array<T>,
    private val defaultFallback: T,
) : KSerializer<T> {

    override fun serialize(encoder: Encoder, value: T) {
        // Writes name exactly, so renaming a constant changes the stored text.
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): T {
        return try {
            val value = decoder.decodeString()
            // Matching ignores case; an unknown name returns defaultFallback without reaching
            // Timber.e.
            values.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: defaultFallback
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            defaultFallback
        }
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING)
}
