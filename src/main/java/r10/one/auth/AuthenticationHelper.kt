/*
 * Assembles an OpenID authorization request for the "code" response type from the service
 * endpoints, a SessionRequest and MediationOptions. It also hands a result back through a
 * PendingIntent. buildAuthorizationRequest first fills a map of extra parameters, optionally
 * adding an encrypted legacy credential. Only then does it pass the map to the builder, together
 * with scopes, locales, prompts and login hint. The redirect URI is derived from the calling
 * activity's package name.
 */
package r10.one.auth

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import r10.one.auth.internal.Ed25519KeyPair
import r10.one.auth.internal.openid.authorization.AuthorizationRequest
import r10.one.auth.internal.openid.authorization.AuthorizationServiceConfiguration
import java.util.Locale

internal class AuthenticationHelper {

    /**
     * Both parameters are written only when encryption returns a result. A null result leaves the
     * map unchanged, so no public key is sent without a credential.
     */
    private suspend fun addEncryptedCredentials(
        legacyCredential: LegacyCredential,
        additionalParameters: MutableMap<String, String>,
        legacyCredentialEncryptionService: LegacyCredentialEncryptionService,
        ed: Ed25519KeyPair
    ) {
        legacyCredentialEncryptionService.encryptCredentials(
            legacyCredential,
            ed
        )?.let {
            additionalParameters["r10_credential"] = it.credential
            additionalParameters["r10_cepk"] = ed.publicKeyExchangeFormat()
        }
    }

    internal suspend fun buildAuthorizationRequest(
        clientId: String,
        serviceConfiguration: ServiceConfiguration,
        request: SessionRequest,
        activity: FragmentActivity,
        options: MediationOptions,
        legacyCredentialEncryptionService: LegacyCredentialEncryptionService?,
        ed: Ed25519KeyPair
    ): AuthorizationRequest {
        val config = AuthorizationServiceConfiguration(
            Uri.parse(serviceConfiguration.authorizationEndpoint),
            Uri.parse(serviceConfiguration.tokenEndpoint)
        )

        val additionalParameters = mutableMapOf(
            "max_age" to getMaxAge(activity).toString()
        )

        request.idToken?.let { additionalParameters["id_token_hint"] = it.raw }
        request.federatedToken?.let { additionalParameters["r10_federated_id_token"] = it.raw }
        request.requiredUserInfo?.let {
            additionalParameters["r10_required_claims"] = it.joinToString(" ")
        }
        options.requestedAuthenticationMethod?.let { additionalParameters["r10_preferred_authentication"] = it }
        // Encryption runs only when both the legacy credential and the encryption service are
        // present. Otherwise the request carries neither parameter.
        if (request.legacyCredential != null && legacyCredentialEncryptionService != null) {
            addEncryptedCredentials(request.legacyCredential, additionalParameters, legacyCredentialEncryptionService, ed)
        }
        // Without explicit locales, the device default tag (such as "en-US") is used. Multiple
        // tags are joined with spaces.
        val locale = options.locales ?: linkedSetOf(Locale.getDefault().toLanguageTag())
        val authRequest = AuthorizationRequest.Builder(
            config,
            clientId,
            "code",
            "${activity.packageName}://localhost/oauth-callback".toUri()
        ).setScopes(request.scopeWithOpenId())
            .setAdditionalParameters(additionalParameters)
            .setForceAccount(options.forceAccount)
            .setGuestLogin(options.guestLogin)
            .setLocales(
                locale.joinToString(" ")
            )


        // An empty prompt set leaves the prompt unset rather than sending an empty string.
        if (options.requiredPrompts.isNotEmpty()) {
            authRequest.setPrompt(options.requiredPrompts.joinToString(" "))
        }

        request.preferredAccount?.let { authRequest.setLoginHint(it) }
        return authRequest.build()
    }


    @Throws(PendingIntent.CanceledException::class)
    internal fun postAuthorizationCallbackIntent(
        sdkCompletionPendingIntent: PendingIntent,
        activity: Context,
        responseData: Intent
    ) {
        // Request code 0 is passed and responseData is supplied as the fill-in intent. If the
        // PendingIntent was canceled, send throws CanceledException.
        sdkCompletionPendingIntent.send(
            activity,
            0, responseData
        )
    }
}
