package jp.co.valvilio.travel.andro.common.utils

import android.text.Html

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Shared serializer for decoding/encoding an HTML `String`, line by line.
 *
 * This is used in combination with `@Serializable(with = HtmlStringSerializer::class)` on a
 * specific `String` value.
 */
object HtmlStringSerializer : KSerializer<String> {

    private const val SEPARATOR_STR = "\n"

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("HtmlStringSerializer", PrimitiveKind.STRING)

    /**
     * Lines are converted one by one so newlines survive; fromHtml alone would collapse them into
     * spaces.
     */
    override fun deserialize(decoder: Decoder): String {
        return decoder.decodeString()
            .split(SEPARATOR_STR)
            .map { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY).toString() }
            .joinToString(SEPARATOR_STR)
    }

    /**
     * The inverse of deserialize: "a<b" is written as "a&lt;b" and read back as "a<b".
     */
    override fun serialize(encoder: Encoder, value: String) {
        return encoder.encodeString(
            value.split(SEPARATOR_STR)
                .map { Html.escapeHtml(it) }
                .joinToString(SEPARATOR_STR),
        )
    }
}
