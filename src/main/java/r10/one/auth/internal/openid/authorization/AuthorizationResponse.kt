/*
 * Carries the redirect of an authorization request to the token exchange as intent extras. Builder
 * reads state and code from the redirect uri. toIntent adds the token endpoint and redirect uri of
 * the original request, which TokenRequestService reads back under the same keys.
 */
package r10.one.auth.internal.openid.authorization

import android.content.Intent
import android.net.Uri

/** The redirect of an authorization request: its code and echoed state. */
internal class AuthorizationResponse private constructor(
    val request: AuthorizationRequest,
    val state: String?,
    val authorizationCode: String?,
) {
    fun toIntent(): Intent = Intent()
        .putExtra(EXTRA_CODE, authorizationCode)
        .putExtra(EXTRA_STATE, state)
        .putExtra(EXTRA_TOKEN_ENDPOINT, request.configuration.tokenEndpoint.toString())
        .putExtra(EXTRA_REDIRECT_URI, request.redirectUri.toString())

    class Builder(private val request: AuthorizationRequest) {
        private var state: String? = null
        private var code: String? = null

        // A parameter missing from the uri stays null. When the code is null, TokenRequestService
        // fails with IDSR0004.
        fun fromUri(uri: Uri) = apply {
            state = uri.getQueryParameter("state")
            code = uri.getQueryParameter("code")
        }

        fun build() = AuthorizationResponse(request, state, code)
    }

    /**
     * TokenRequestService reads extras under these keys, so changing one breaks the exchange.
     */
    companion object {
        const val EXTRA_CODE = "r10.one.auth.authorization_code"
        const val EXTRA_STATE = "r10.one.auth.authorization_state"
        const val EXTRA_TOKEN_ENDPOINT = "r10.one.auth.token_endpoint"
        const val EXTRA_REDIRECT_URI = "r10.one.auth.redirect_uri"
    }
}
