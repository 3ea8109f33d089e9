package r10.one.auth.internal

import java.util.Date
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

/**
 * Runs [block]; a missing element (NoSuchElementException) or a wrong JSON shape gives null.
 */
inline fun <R> Any?.catchingNotFound(block: () -> R): R? = try {
    block()
} catch (e: NoSuchElementException) {
    null
} catch (e: ClassCastException) {
    null
} catch (e: NullPointerException) {
    null
}

fun <T> fromJson(deserializer: DeserializationStrategy<T>, element: JsonElement): T =
    JsonKeys.ignoreUnknownKeys.decodeFromJsonElement(deserializer, element)

/**
 * A cookie as the backend returns it: the value and the full Set-Cookie text.
 */
@Serializable
data class CookieResponseModel(
    @SerialName("value") val value: String,
    @SerialName("full_value") val fullValue: String,
)

/**
 * Dates on the wire are epoch seconds.
 */
object DateSerializer : KSerializer<Date> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("r10.Date", PrimitiveKind.LONG)

    override fun serialize(encoder: Encoder, value: Date) = encoder.encodeLong(value.time / 1000)

    override fun deserialize(decoder: Decoder): Date = Date(decoder.decodeLong() * 1000)
}
