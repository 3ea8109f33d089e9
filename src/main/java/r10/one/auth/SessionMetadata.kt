package r10.one.auth

import android.content.Context
import java.security.Key
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.Serializable
import r10.one.auth.idtoken.IDToken
import r10.one.auth.internal.JsonKeys
import r10.one.auth.internal.SDKKeyStore
import r10.one.auth.internal.base64.base64UrlSafe
import r10.one.auth.internal.openid.authorization.Clock

/**
 * What is stored beside a session's tokens to find it again: client, granted scopes, the keyed
 * identifiers of its ID token (and federated token) identity, and when it was last refreshed.
 * The stored entries of one session share the prefix [id].
 */
@Serializable
internal data class SessionMetadata(
    val clientId: String,
    val scopes: Set<String>,
    val identifier: String,
    val federatedIdentifier: String?,
    var lastRefreshedTime: Long,
) {
    val id: String get() = "$PREFIX${"$clientId.$identifier.${federatedIdentifier.orEmpty()}".encodeToByteArray().base64UrlSafe()}"

    fun refreshTokenKey() = "$id.refresh_token"
    fun idTokenKey() = "$id.id_token"
    fun kidKey() = "$id.kid"
    fun metadataKey() = "$id$METADATA_SUFFIX"

    fun updateRefreshedTime(clock: Clock) {
        lastRefreshedTime = clock.currentTimeMillis
    }

    /** Whether this stored session can serve [request] of [clientId]: same client, every scope, same identity. */
    fun checkReusability(clientId: String, request: SessionRequest, metadataKey: Key): Boolean =
        this.clientId == clientId &&
            scopes.containsAll(request.scopeWithOpenId()) &&
            (request.idToken == null || identifier(request.idToken, ID_TOKEN_CORE_IDENTITY_CLAIMS, metadataKey) == identifier) &&
            (request.federatedToken == null ||
                identifier(request.federatedToken, CLAIMS_FOR_FEDERATED_TOKEN_HMAC, metadataKey) == federatedIdentifier)

    companion object {
        private const val PREFIX = "session."
        private const val METADATA_SUFFIX = ".metadata"
        val ID_TOKEN_CORE_IDENTITY_CLAIMS = listOf("iss", "sub")
        val CLAIMS_FOR_FEDERATED_TOKEN_HMAC = listOf("iss", "sub", "aud")

        fun isMetadataKey(key: String) = key.startsWith(PREFIX) && key.endsWith(METADATA_SUFFIX)
    }
}

/** HMAC-SHA256 (with the metadata key) of the token's [claims], so the store holds no plain identity. */
internal fun identifier(token: IDToken, claims: List<String>, key: Key): String =
    Mac.getInstance("HmacSHA256").run {
        init(SecretKeySpec(key.encoded, "HmacSHA256"))
        doFinal(claims.joinToString("\u0000") { token.claims[it]?.toString().orEmpty() }.encodeToByteArray())
    }.base64UrlSafe()

/** Every session stored in [storage]. */
internal fun fetchAllSessions(storage: Storage): List<SessionMetadata> =
    storage.keys().filter(SessionMetadata::isMetadataKey).mapNotNull { key ->
        storage.fetch(key)?.let { JsonKeys.ignoreUnknownKeys.decodeFromString(SessionMetadata.serializer(), it) }
    }

private fun removeSession(storage: Storage, metadata: SessionMetadata, keyStore: SDKKeyStore, context: Context) {
    storage.fetch(metadata.kidKey())?.let { keyStore.invalidateEphemeralKey(context, it) }
    listOf(metadata.refreshTokenKey(), metadata.idTokenKey(), metadata.kidKey(), metadata.metadataKey()).forEach(storage::remove)
}

/** Drops the other sessions of [clientId] that the new [pendingSession] replaces (other kid). */
internal fun invalidateIdleSessions(
    storage: Storage,
    clientId: String,
    keyStore: SDKKeyStore,
    pendingSession: PendingSession,
    context: Context,
) {
    fetchAllSessions(storage)
        .filter { it.clientId == clientId && storage.fetch(it.kidKey()) != pendingSession.kid }
        .forEach { removeSession(storage, it, keyStore, context) }
}

/** Drops every stored session and its ephemeral key. */
internal fun invalidateAllSessions(storage: Storage, keyStore: SDKKeyStore, context: Context) {
    fetchAllSessions(storage).forEach { removeSession(storage, it, keyStore, context) }
    keyStore.invalidateAllEphemeralKeys(context)
}
