/*
 * Serializable pairing of a bookmarked provider with its bookmarked plans.
 */
package app.bookmark

import kotlinx.serialization.Serializable

@Serializable
data class BookmarkProviderPlan(
    val provider: BookmarkPlanProvider,
    val planList: List<BookmarkPlan>
)
