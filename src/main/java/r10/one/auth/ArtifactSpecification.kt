package r10.one.auth

import kotlinx.serialization.SerializationStrategy

/**
 * The specification to request an artifact at the backend.
 * @property identifier The artifact identifier.
 * @property configuration The artifact configuration.
 * @property serializer The artifact configuration serializer.
 * @see [ArtifactRequest]
 */
public data class ArtifactSpecification<T : Any>(
    val identifier: String,
    val configuration: T,
    val serializer: SerializationStrategy<T>? = null,
    val allowSiblings: Boolean = false,
)
