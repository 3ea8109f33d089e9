/*
 * Serializable scores with four required Ints; facility, bathroom and meals may be null.
 */
package app.provider.review

@kotlinx.serialization.Serializable
internal data class ProviderReviewScore(
    val overall: Int,
    val service: Int,
    val location: Int,
    val room: Int,
    val facility: Int?,
    val bathroom: Int?,
    val meals: Int?,
)
