package r10.one.auth

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Configuration class for exchange Code API
 */
@Serializable
public data class ExchangeTokenConfiguration(
    public val audience: String,
    public val scope: Set<String>? = null,
    public val nonce: String? = null,
    public val replay: JsonObject? = null,
)
