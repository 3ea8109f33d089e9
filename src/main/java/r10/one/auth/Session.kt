package r10.one.auth

import r10.one.auth.idtoken.IDToken
import r10.one.auth.telemetry.TelemetryTracer

/**
 * A signed-in session: its ID token, its refresh token lifetime, and the artifacts (exchange
 * tokens, cookies) it can obtain from the backend.
 */
interface Session {
    val request: SessionRequest
    val idToken: IDToken
    val revoked: Boolean
    val valid: Boolean
    val telemetryTracer: TelemetryTracer

    suspend fun artifacts(request: ArtifactRequest): ArtifactResponse

    fun getCurrentEphemeralKey(): Ed25519Signer?

    fun hasSecondsLeft(seconds: Long): Boolean

    fun hasTtlPercentageLeft(percentage: Double): Boolean

    suspend fun invalidate()

    suspend fun logout()

    suspend fun refresh()

    fun refreshInBackground()
}

/**
 * Whether this session can serve [request]: same client request, with every scope asked for.
 */
fun Session.matchRequest(request: SessionRequest): Boolean =
    valid && this.request.scopeWithOpenId().containsAll(request.scopeWithOpenId()) &&
        (request.requiredUserInfo == null || this.request.requiredUserInfo?.containsAll(request.requiredUserInfo) == true)

/**
 * Signs with a session's ephemeral Ed25519 key.
 */
interface Ed25519Signer {
    val publicKey: ByteArray

    fun sign(bytes: ByteArray): ByteArray
}
