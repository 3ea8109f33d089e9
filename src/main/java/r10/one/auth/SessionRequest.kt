package r10.one.auth

import kotlinx.serialization.Serializable
import r10.one.auth.idtoken.IDToken

/**
 * What a session is asked for: its scopes, and optional hints for the authorization request.
 */
@Serializable
data class SessionRequest(
    val scope: Set<String> = emptySet(),
    val requiredUserInfo: Set<String>? = null,
    val idToken: IDToken? = null,
    val federatedToken: IDToken? = null,
    val preferredAccount: String? = null,
    val legacyCredential: LegacyCredential? = null,
    val clientAssertionProvider: ClientAssertionProviderConfig? = null,
) {
    /** The requested scopes with "openid" always included. */
    fun scopeWithOpenId(): Set<String> = scope + "openid"

    companion object {
        val DEFAULT: SessionRequest = SessionRequest()
    }
}

/**
 * Builder of [SessionRequest].
 */
@ClientRequestDsl
class SessionRequestBuilder {
    var scope: Set<String> = emptySet()
    var requiredUserInfo: Set<String>? = null
    var preferredAccount: String? = null
    private var clientAssertionProvider: ClientAssertionProviderConfig? = null

    /** Names the service (and its intent actions and extras) that supplies client assertions. */
    fun clientAssertionProvider(block: ClientAssertionProviderBuilder.() -> Unit) {
        clientAssertionProvider = ClientAssertionProviderBuilder().apply(block).build()
    }

    fun build(): SessionRequest =
        SessionRequest(
            scope = scope,
            requiredUserInfo = requiredUserInfo,
            preferredAccount = preferredAccount,
            clientAssertionProvider = clientAssertionProvider,
        )
}

/**
 * The service that answers client assertion requests: package and class, its configuration, the
 * request and response actions and the extra keys of the configuration and the assertion.
 */
@Serializable
data class ClientAssertionProviderConfig(
    val pkg: String,
    val cls: String,
    val config: Map<String, String>,
    val reqAction: String,
    val resAction: String,
    val configExtraKey: String,
    val clientAssertionExtraKey: String,
)

/**
 * Builder of [ClientAssertionProviderConfig]; every value must be set before build.
 */
@ClientRequestDsl
class ClientAssertionProviderBuilder {
    lateinit var pkg: String
    lateinit var cls: String
    var config: Map<String, String> = emptyMap()
    lateinit var reqAction: String
    lateinit var resAction: String
    lateinit var configExtraKey: String
    lateinit var clientAssertionExtraKey: String

    fun build(): ClientAssertionProviderConfig =
        ClientAssertionProviderConfig(pkg, cls, config, reqAction, resAction, configExtraKey, clientAssertionExtraKey)
}
