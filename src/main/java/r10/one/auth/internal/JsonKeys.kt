package r10.one.auth.internal

import kotlinx.serialization.json.Json

/**
 * The JSON settings the SDK decodes server responses with.
 */
object JsonKeys {
    val ignoreUnknownKeys: Json = Json { ignoreUnknownKeys = true }
}
