package app.postreview

/*
 * The review form's commands that the tree declares nowhere, written from their one caller
 * (ReviewPostViewModel.onAction). The commands with values are the UploadCommand classes beside
 * this file (UpdateComment, UpdateTitle, UpdateCategoryScore, SelectMedia, ...).
 */

/** The view model's name for the form's commands. */
typealias PostReviewAction = UploadCommand

/** Asks for the review form again. */
data object Reload : UploadCommand

/** Posts the review, or saves the edited one. */
data object Post : UploadCommand

/** Sets the overall score (1 to 5 stars). */
data class UpdateOverallScore(val score: Int) : UploadCommand

/** The view model's name for RetryMedia (the media tile's retry): the one first-commit command with no branch of its own. */
typealias EditTitle = RetryMedia

/** Back or close with the form shown: asks before leaving. */
data object RequestExit : UploadCommand

/** Stays on the form after the leave question. */
data object CancelPosting : UploadCommand

/** Keeps the entered review for later. */
data object SaveDraft : UploadCommand

/** Updates the review-request notification after a post. */
data object UpdateNotification : UploadCommand
