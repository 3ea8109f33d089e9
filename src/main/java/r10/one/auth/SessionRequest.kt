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

    fun build(): SessionRequest =
        SessionRequest(scope = scope, requiredUserInfo = requiredUserInfo, preferredAccount = preferredAccount)
}
