/*
 * Success outcome holding the review id and the anonymity flag, with a short toString.
 */
package app.review.compose

data class ReviewResultSuccess(
    val id: String,
    val isAnonymous: Boolean,
) : ReviewResult {
    override fun toString(): String = "Success(id=$id, isAnonymous=$isAnonymous)"
}
