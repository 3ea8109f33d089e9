package r10.one.auth

/**
 * An artifact with a lifetime: both times are epoch milliseconds.
 */
interface ExpiringArtifact {
    val validUntil: Long
    val issuedAt: Long
}
