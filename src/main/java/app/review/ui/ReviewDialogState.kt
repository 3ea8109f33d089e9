package app.review.ui

/**
 * The my-review page's delete dialogs (written from the page body's exhaustive when in
 * ReviewScreenContent; the states it names that this page does not use are left out).
 */
sealed interface ReviewDialogState {
    /** No dialog. */
    data object Idle : ReviewDialogState

    /** Asks to confirm deleting the review. */
    data class ConfirmReview(val reviewId: String) : ReviewDialogState

    /** The delete failed. */
    data object Error : ReviewDialogState
}
