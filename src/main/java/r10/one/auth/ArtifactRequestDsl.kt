package r10.one.auth

/**
 * Marks the builders of the artifact request DSL.
 */
@DslMarker
annotation class ArtifactRequestDsl

/**
 * Marks the builders of the client DSL.
 */
@DslMarker
annotation class ClientRequestDsl
