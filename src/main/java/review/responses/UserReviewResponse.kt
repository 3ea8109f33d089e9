/*
 * Paged user review list; @Required makes offset, limit and total mandatory even at zero.
 */
package review.responses

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class UserReviewResponse(
    @Required val offset: Int = 0,
    @Required val limit: Int = 0,
    @Required val total: Int = 0,
    val contents: List<UserReview>
)
