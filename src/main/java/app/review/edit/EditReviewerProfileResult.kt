package app.review.edit

import kotlinx.serialization.Serializable

/**
 * The result an edit screen sends back (serial name EditReviewerProfileResultArgs): Success or
 * ForMyReview. Written from its implementations and the result handlers.
 */
@Serializable
sealed interface EditReviewerProfileResult : java.io.Serializable
