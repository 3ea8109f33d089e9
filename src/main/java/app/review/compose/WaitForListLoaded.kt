/*
 * Carries one review id as a ReviewLikeAction and has no behavior of its own.
 */
package app.review.compose

data class WaitForListLoaded(val reviewId: String) : ReviewLikeAction
