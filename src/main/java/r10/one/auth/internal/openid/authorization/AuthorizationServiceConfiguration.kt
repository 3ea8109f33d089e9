package r10.one.auth.internal.openid.authorization

import android.net.Uri

/** The two endpoints an authorization code flow talks to. */
internal data class AuthorizationServiceConfiguration(
    val authorizationEndpoint: Uri,
    val tokenEndpoint: Uri,
)
