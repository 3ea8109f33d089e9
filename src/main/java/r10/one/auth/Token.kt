package r10.one.auth

import java.util.Date
import kotlinx.serialization.Serializable

/**
 * A bearer token; validUntil and issuedAt are epoch milliseconds.
 */
@Serializable
data class Token(
    val value: String,
    override val validUntil: Long,
    override val issuedAt: Long = Date().time
) : ExpiringArtifact {
    val expired: Boolean
        get() = validUntil <= Date().time
}
