/*
 * Holds the three values that PostSuccessScreenDestination writes into its route and reads back
 * from it.
 */
package app.review.nav

public data class PostSuccessScreenDestinationNavArgs(
    val pageName: String,
    val isFromMyReviewPage: Boolean,
    val useNativeMyReview: Boolean,
)
