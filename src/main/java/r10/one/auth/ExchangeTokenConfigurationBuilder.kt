package r10.one.auth

import kotlinx.serialization.json.JsonObject

/**
 * Builder class for configuration of an exchange token request
 */
@ArtifactRequestDsl
public class ExchangeTokenConfigurationBuilder {
    /**
     * Audience for token request
     */
    public lateinit var audience: String

    /**
     * Scopes that should be associated with the token
     */
    public var scope: Set<String>? = null

    /**
     * Nonce parameter to store as a claim on the token
     */
    public var nonce: String? = null

    /**
     * Replay object which should be used to navigate the user
     * to the last screen they were at in the previous session
     */
    public var replay: JsonObject? = null

    /**
     * Build the configuration instance for the token request
     */
    public fun build(): ExchangeTokenConfiguration = ExchangeTokenConfiguration(audience, scope, nonce, replay)
}
