/*
 * Serializable review page with limit, offset and total; overall and reviews may be null.
 */
package app.provider.review

@kotlinx.serialization.Serializable
internal data class ProviderReviewResponse(
    val providerId: Long,
    val providerName: String,
    val limit: Int,
    val offset: Int,
    val total: Int,
    val overall: ProviderReviewOverall?,
    val reviews: List<ProviderReviewItem>?,
)
