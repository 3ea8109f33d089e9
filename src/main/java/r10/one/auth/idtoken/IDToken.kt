/*
 * Wraps a raw three-segment ID token string and parses it lazily. The string is split into
 * base64url segments, and the header and payload JSON are decoded into plain Kotlin maps that the
 * typed accessors read. Only `raw` is a constructor property, so it is the only value serialized
 * or parcelled; the parsed views are rebuilt on first access.
 */
package r10.one.auth.idtoken

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import r10.one.auth.internal.JsonKeys
import r10.one.auth.internal.base64.decodeBase64UrlSafe

@Serializable
@Parcelize
data class IDToken(val raw: String) : Parcelable {
    /**
     * Every segment is base64url-decoded before the count is checked. For example, "h.p.s" yields
     * three byte arrays, while a five-segment token fails the require.
     */
    private val _rawParts: List<ByteArray> by lazy {
        raw.split(".")
            .map(String::decodeBase64UrlSafe)
            .apply { require(size == 3) { "Token is either nested, encrypted or both" } }
    }

    /**
     * Index 0 holds the header map and index 1 the claims map; the third segment stays raw bytes
     * and is never parsed as JSON.
     */
    private val _payload: List<Map<String, *>> by lazy {
        _rawParts
            .take(2) // header + payload
            .map { part ->
                val elem = JsonKeys.ignoreUnknownKeys.decodeFromString<JsonElement>(
                    String(part)
                )
                require(elem is JsonObject) { "Not a JSON object" }
                // Primitives keep only their string content, so a numeric claim comes back as a
                // String.
                unbox(elem) as Map<String, *>
            }
    }

    // Converts a JSON element into plain Kotlin values, dropping null entries
    private fun unbox(element: JsonElement): Any? = when (element) {
        is JsonNull -> throw IllegalArgumentException("The token contains null values")
        is JsonPrimitive -> element.content
        is JsonArray -> element.filterNot { it is JsonNull }
            .map { unbox(it) }

        is JsonObject -> element.filterValues { it !is JsonNull }
            .mapValues { unbox(it.value) }
    }

    /**
     * Because T is reified, the cast is checked against T. A missing name or a value of another
     * type throws unless T is nullable or matches.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> header(name: String): T = headers[name] as T

    /* public accessors */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> get(name: String): T = claims[name] as T

    /**
     * Looks up the claim by the enum's toString text, so that text must equal the JSON key.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> get(standardClaim: StandardClaim): T = claims[standardClaim.toString()] as T

    /**
     * First access runs the lazy decode, which can throw on a malformed token.
     */
    val headers: Map<String, *> get() = _payload[0]

    val claims: Map<String, *> get() = _payload[1]

    /**
     * Returns this only when decoding succeeds and the header, claims and signature are all
     * non-empty. Any exception from the lazy parsing becomes null.
     */
    val parsable: IDToken?
        get() = runCatching {
            this.takeIf { headers.isNotEmpty() && claims.isNotEmpty() && signature.isNotEmpty() }
        }.getOrNull()

    val signature: ByteArray get() = _rawParts[2]

    /**
     * Returns null when the subject claim is absent or not a String, instead of throwing as get
     * can.
     */
    val subject: String?
        get() = claims.entries.firstOrNull {
            StandardClaim.SUBJECT.toString().contentEquals(it.key)
        }?.value as? String

    override fun toString(): String = raw
}
