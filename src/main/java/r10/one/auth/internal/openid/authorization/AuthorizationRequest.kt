/*
 * Models the authorization request of the code flow and turns it into the URL the browser opens.
 * Builder collects the fixed values (configuration, client id, response type, redirect uri) and
 * the optional ones. build adds a fresh random state, and toUri writes each set value as a query
 * parameter on the authorization endpoint.
 */
package r10.one.auth.internal.openid.authorization

import android.net.Uri
import java.security.SecureRandom
import r10.one.auth.internal.base64.base64UrlSafe

/**
 * An OpenID Connect authorization request (code flow); [toUri] is the URL the browser opens, with
 * a random [state] that the response must bring back unchanged.
 */
internal class AuthorizationRequest private constructor(
    val configuration: AuthorizationServiceConfiguration,
    val clientId: String,
    val responseType: String,
    val redirectUri: Uri,
    val scopes: Set<String>,
    val state: String?,
    val prompt: String?,
    val loginHint: String?,
    val locales: String?,
    val forceAccount: Boolean,
    val guestLogin: Boolean,
    val additionalParameters: Map<String, String>,
) {
    /**
     * toUri starts from the endpoint's own query and appends to it. Unset optionals and false
     * flags add nothing.
     */
    fun toUri(): Uri = configuration.authorizationEndpoint.buildUpon().apply {
        appendQueryParameter("client_id", clientId)
        appendQueryParameter("response_type", responseType)
        appendQueryParameter("redirect_uri", redirectUri.toString())
        // An empty scope set leaves the parameter out. {"openid", "profile"} is written as "openid
        // profile", in the set's iteration order.
        if (scopes.isNotEmpty()) appendQueryParameter("scope", scopes.joinToString(" "))
        // Requests made by Builder always have a state, so for them this parameter is always
        // present.
        state?.let { appendQueryParameter("state", it) }
        prompt?.let { appendQueryParameter("prompt", it) }
        loginHint?.let { appendQueryParameter("login_hint", it) }
        locales?.let { appendQueryParameter("ui_locales", it) }
        if (forceAccount) appendQueryParameter("r10_force_account", "true")
        if (guestLogin) appendQueryParameter("r10_guest_login", "true")
        // These are added last with appendQueryParameter, so a key already written above appears a
        // second time instead of being replaced.
        additionalParameters.forEach { (key, value) -> appendQueryParameter(key, value) }
    }.build()

    override fun toString(): String = toUri().toString()

    class Builder(
        private val configuration: AuthorizationServiceConfiguration,
        private val clientId: String,
        private val responseType: String,
        private val redirectUri: Uri,
    ) {
        private var scopes: Set<String> = emptySet()
        private var additionalParameters: Map<String, String> = emptyMap()
        private var forceAccount = false
        private var guestLogin = false
        private var locales: String? = null
        private var prompt: String? = null
        private var loginHint: String? = null

        // Each setter keeps only the last value given and returns the builder for chaining.
        fun setScopes(scopes: Set<String>) = apply { this.scopes = scopes }
        // The map is copied, so later changes to the caller's map do not reach the request.
        fun setAdditionalParameters(parameters: Map<String, String>) = apply { additionalParameters = parameters.toMap() }
        fun setForceAccount(forceAccount: Boolean) = apply { this.forceAccount = forceAccount }
        fun setGuestLogin(guestLogin: Boolean) = apply { this.guestLogin = guestLogin }
        fun setLocales(locales: String) = apply { this.locales = locales }
        fun setPrompt(prompt: String) = apply { this.prompt = prompt }
        fun setLoginHint(loginHint: String) = apply { this.loginHint = loginHint }

        // Each build draws a new state: 16 bytes from SecureRandom, base64url-encoded without
        // padding, which gives 22 characters. Two builds from one Builder differ only in their
        // state.
        fun build() = AuthorizationRequest(
            configuration, clientId, responseType, redirectUri, scopes,
            ByteArray(16).also { SecureRandom().nextBytes(it) }.base64UrlSafe(),
            prompt, loginHint, locales, forceAccount, guestLogin, additionalParameters,
        )
    }
}
