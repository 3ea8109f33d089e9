package app.postreview

import app.review.media.ErrorCode

/*
 * The post-review page's states besides PopUpError and UploadProgress, declared nowhere in the tree
 * and written from their callers (ReviewPostViewModel, SectionEventHandler, ReviewSubmitContinuation).
 */

/** The review form is being fetched. */
data object Loading : UploadStatus

/** The form is shown and can be edited. */
data object Idle : UploadStatus

/** The form could not be fetched; errorCode is the server's code when it sent one. */
data class LoadFailed(val errorCode: ErrorCode?) : UploadStatus

/** The review is being sent. */
data object Submitting : UploadStatus

/** The review was posted or saved. */
data object Submitted : UploadStatus

/** The user chose to stay after the leave question. */
data object Cancelled : UploadStatus

/** The leave question is shown. */
data object ConfirmingExit : UploadStatus

/** Pop-up kind: the post or update request failed. */
data object SubmitFailed : UploadResult

/** The form's sections, in on-screen order (the list's item keys and the target of a validation error). */
enum class ReviewSection {
    TopSection,
    RatingSection,
    MediaUploadSection,
    TitleCommentSection,
    AdditionalInfoSection,
    ProfileSection,
    TermsAndConditionsSection,
}
