/*
 * Serializable room record; the one-argument constructor fills fixed code and name values.
 */
package app.provider.review

@kotlinx.serialization.Serializable
internal data class ProviderReviewRoom(
    val code: String,
    val name: String,
    val isAvailable: Boolean,
) {
    constructor(isAvailable: Boolean) : this("1", "Testing Room", isAvailable)
}
