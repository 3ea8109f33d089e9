package r10.one.auth.internal

import java.util.Date
import r10.one.auth.ExpiringArtifact

/**
 * Whole seconds until the artifact expires (negative once expired).
 */
val ExpiringArtifact.secondsLeft: Long
    get() = (validUntil - Date().time) / 1000

/**
 * Share of the artifact's lifetime still left, in percent (0 to 100).
 */
val ExpiringArtifact.ttlPercentageLeft: Double
    get() {
        val lifetime = validUntil - issuedAt
        if (lifetime <= 0) return 0.0
        return ((validUntil - Date().time).coerceAtLeast(0) * 100.0 / lifetime).coerceAtMost(100.0)
    }
