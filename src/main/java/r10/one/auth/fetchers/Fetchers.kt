package r10.one.auth.fetchers

import r10.one.auth.ExpiringArtifact
import r10.one.auth.Session
import r10.one.auth.Token

/**
 * Describes what an [ArtifactFetcher] obtains: a diagnostic id, a human-readable name (used in
 * log lines) and the targets the artifact is for.
 */
open class ArtifactDescriptor<A : ExpiringArtifact>(
    val diagnostic: String,
    val humanizedName: String,
    val targets: Set<String>,
)

/**
 * What a token is used for.
 */
enum class TokenPurpose {
    ACCESS,
    REFRESH
}

/**
 * Describes a token fetched by a [TokenFetcher].
 */
class TokenDescriptor(
    diagnostic: String,
    humanizedName: String,
    targets: Set<String>,
    val purpose: TokenPurpose,
) : ArtifactDescriptor<Token>(diagnostic, humanizedName, targets)

fun describeToken(
    diagnostic: String,
    description: String,
    targets: Set<String>,
    purpose: TokenPurpose,
): TokenDescriptor = TokenDescriptor(diagnostic, description, targets, purpose)

/**
 * Obtains one kind of artifact with a session.
 */
interface ArtifactFetcher<A : ExpiringArtifact> {
    val descriptor: ArtifactDescriptor<A>

    suspend fun fetch(session: Session): A
}

/**
 * Obtains a token with a session.
 */
interface TokenFetcher : ArtifactFetcher<Token> {
    override val descriptor: TokenDescriptor
}
