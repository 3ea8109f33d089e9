/*
 * Builds artifact requests that ask for a "token::refresh" artifact with a lifetime string, and
 * reads the resulting token back from a response.
 */
package r10.one.auth.internal

import r10.one.auth.ArtifactRequest
import r10.one.auth.ArtifactResponse
import r10.one.auth.ArtifactSpecification
import r10.one.auth.Token
import r10.one.auth.annotations.InternalIdSdkApi
import r10.one.auth.artifacts
import r10.one.auth.token
import kotlinx.serialization.json.JsonElement

var internalRefreshTokenRequestTtl: ArtifactRequest = artifacts {
    val specification = ArtifactSpecification(
        "token::refresh",
        RefreshTokenConfiguration("365d"),
        RefreshTokenConfiguration.serializer()
    )
    add(specification.serializer ?: RefreshTokenConfiguration.serializer(), specification)
}

/**
 * A getter, so it returns whatever request internalRefreshTokenRequestTtl holds at each read, 365
 * days unless reassigned.
 */
val internalRefreshTokenRequest: ArtifactRequest
    get() = internalRefreshTokenRequestTtl

val ArtifactResponse.refreshToken: Token?
    get() = artifacts.catchingNotFound {
        fromJson(
            TokenResponseModel.serializer(),
            this@refreshToken.artifacts["token::refresh"] as JsonElement
        ).token
    }

/**
 * Same request as the default but with the caller's lifetime string, which is sent under the JSON
 * key ttl.
 */
@InternalIdSdkApi
fun internalRefreshTokenRequestTtl(
    maxAge: String
) =
    artifacts {
        val specification = ArtifactSpecification(
            "token::refresh",
            RefreshTokenConfiguration(maxAge),
            RefreshTokenConfiguration.serializer()
        )
        add(specification.serializer ?: RefreshTokenConfiguration.serializer(), specification)
    }
