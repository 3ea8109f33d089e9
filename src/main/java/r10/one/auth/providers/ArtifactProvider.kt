package r10.one.auth.providers

import r10.one.auth.ExpiringArtifact
import r10.one.auth.session.SessionMediationOptions

/**
 * Keeps one kind of artifact (token, cookie) at hand for a web service.
 */
interface ArtifactProvider<out A : ExpiringArtifact> {
    /** The artifact held now, without fetching. */
    fun getArtifact(): A?

    /** A valid artifact, fetched (with the mediation allowed) when none is held. */
    suspend fun artifact(mediation: SessionMediationOptions): Result<A>
}
