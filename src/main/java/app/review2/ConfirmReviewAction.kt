/*
 * Review report state holding one review id, printed as Confirm(reviewId=…).
 */
package app.review2

data class ConfirmReviewAction(val reviewId: String) : ReportReviewState {
    override fun toString(): String = "Confirm(reviewId=$reviewId)"
}
