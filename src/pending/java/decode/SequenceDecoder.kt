package decode

import app.net.stream.DecodeException
import app.network.json.Json
import com.bumptech.glide.d_2
import coroutines.CoroutineLauncher
import dispatch.CoroutineScopes
import flow.Flow3
import io.ktor.utils.io.J_2
import io.ktor.utils.io.M_2
import kotlinx.serialization.KSerializer
import typeinfo.TypeInfo
import java.nio.charset.Charset
import kotlin.sequences.Sequence
import kotlin.text.Charsets

/**
 * Writes flows of values to byte channels and reads [Sequence] values back from them, using [decodeFlow] as the format.
 * Per-charset [DecodeEntry] instances are cached in [cache].
 */
internal class SequenceDecoder(val decodeFlow: Json) {
    /**
     * Filled lazily, one entry per charset, and reused by every later decode call with that
     * charset.
     */
    val cache = mutableMapOf<Charset, DecodeEntry>()

    suspend fun <T : Any> decode(
        flow: Flow3<T>,
        deserializer: KSerializer<T>,
        charset: Charset,
        channel: M_2,
    ) {
        // The entry is built only on the first call for this charset; later calls reuse the same
        // prefix and suffix.
        val cachedEntry = cache.getOrPut(charset) { DecodeEntry(charset) }

        // Leading bytes of the entry, then every collected element, then its trailing bytes.
        d_2.G(channel, cachedEntry.prefix)

        // Each element is written between the prefix and suffix, so an empty flow writes only
        // those two.
        flow.collect(DecodeCollector(channel, cachedEntry, this, deserializer, charset))

        d_2.G(channel, cachedEntry.suffix)
    }

    suspend fun deserialize(
        charset: Charset,
        info: TypeInfo,
        channel: J_2,
    ): Any? {
        return when {
            // Only UTF-8 input for a Sequence target is read here; any other case returns null.
            charset == Charsets.UTF_8 && info.type == Sequence::class -> {
                val json: Json = this@SequenceDecoder.decodeFlow
                try {
                    CoroutineLauncher.runInContext(CoroutineScopes.instance, SequenceDecodeBlock(channel, info, json, null))
                } catch (cause: Throwable) {
                    // Any failure while reading is rethrown as DecodeException, keeping the cause.
                    throw DecodeException("Illegal input: ${cause.message}", cause)
                }
            }

            else -> null
        }
    }
}
