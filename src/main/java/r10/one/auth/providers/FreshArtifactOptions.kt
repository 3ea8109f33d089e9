/*
 * Groups a session provider, a typed fetcher and two refresh settings with defaults into one
 * immutable value.
 */
package r10.one.auth.providers

import r10.one.auth.ExpiringArtifact
import r10.one.auth.fetchers.ArtifactFetcher
import r10.one.auth.session.SessionProvider

/**
 * F must fetch A, and its concrete type is kept.
 */
data class FreshArtifactOptions<A : ExpiringArtifact, F : ArtifactFetcher<A>>(
	val sessionProvider: SessionProvider,
	val fetcher: F,
	val refreshTtlPercentage: Double = 20.0,
	val minSecondsBeforeBlockingRefresh: Long = 60L,
)
