/*
 * Carries one decoded page of reviews: offset, limit and total describe paging, and contents may
 * be null.
 */
package review.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReviewListResponse(
    @SerialName("offset")
    val offset: Int,
    @SerialName("limit")
    val limit: Int,
    @SerialName("total")
    val total: Int,
    @SerialName("contents")
    val contents: List<ReviewItemData>?
)
