package r10.one.auth

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import r10.one.auth.internal.Ed25519KeyPair
import r10.one.auth.internal.JsonKeys
import r10.one.auth.internal.base64.base64UrlSafe
import r10.one.auth.network.throwIfError
import r10.one.auth.telemetry.TelemetryTracer

/**
 * Has the authorization service encrypt a legacy (user id and password) credential for the
 * ephemeral key of a mediation, so the credential never travels in the clear in the authorize URL.
 */
internal class LegacyCredentialEncryptionService(
    private val serviceConfiguration: ServiceConfiguration,
    private val clientId: String,
    private val httpClient: HttpClient,
    private val telemetryTracer: TelemetryTracer
) {
    /** The encrypted credential, or null when the service gives none. */
    suspend fun encryptCredentials(
        legacyCredential: LegacyCredential,
        ed: Ed25519KeyPair
    ): CredentialEncryptionResponse? = runCatching {
        val response = httpClient.post("${serviceConfiguration.tokenAuthority}/api/v1/credential") {
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject {
                put("client_id", clientId)
                put("user_id", legacyCredential.userId)
                put("password", legacyCredential.password)
                put("epk", ed.publicKeyExchangeFormat())
            }.toString())
        }.throwIfError()
        JsonKeys.ignoreUnknownKeys.decodeFromString(CredentialEncryptionResponse.serializer(), response.bodyAsText())
    }.getOrNull()
}

/** The public key as sent to the service: base64url, no padding. */
internal fun Ed25519KeyPair.publicKeyExchangeFormat(): String = publicKey.base64UrlSafe()
