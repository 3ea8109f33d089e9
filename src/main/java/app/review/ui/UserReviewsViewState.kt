/*
 * Describes the review list as loading, failed, or its untyped rows.
 */
package app.review.ui

public data class UserReviewsViewState(
    val isLoading: Boolean = false,
    val isFailed: Boolean = false,
    val data: List<Any> = emptyList(),
)
