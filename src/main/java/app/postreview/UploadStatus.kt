package app.postreview

import app.review.media.ErrorCode
import jp.co.valvilio.travel.andro.common.error.TravelError

/**
 * The post-review page's state. The tree names these states in several ways (UploadStatus.* in the
 * view model, PopUpError/UploadProgress/Submitting/Submitted in the submit continuation, obfuscated
 * names in the form handler); they are declared here once, under the view model's names, with the
 * other names pointing at them below. PopUpError's and UploadProgress's fields moved in here.
 */
sealed interface UploadStatus {
    /** The review form is being fetched. */
    data object Loading : UploadStatus

    /** The form is shown and can be edited. */
    data object Idle : UploadStatus

    /** A pop-up error: a section that failed validation (FieldNotValid) or a failed post (SubmitFailed). */
    data class SectionError(
        val travelError: TravelError?,
        val errorType: UploadResult,
    ) : UploadStatus

    /** The form could not be fetched; errorCode is the server's code when it sent one. */
    data class Failed(val errorCode: ErrorCode?) : UploadStatus

    /** The review is being sent. */
    data object Posting : UploadStatus

    /** The review was posted or saved. */
    data object Posted : UploadStatus

    /** The user chose to stay after the leave question. */
    data object Cancelled : UploadStatus

    /** The leave question is shown. */
    data object ConfirmingExit : UploadStatus

    /** A post waits for media uploads: currentProgress of totalMedia are done. */
    data class WaitingForUploads(val currentProgress: Int, val totalMedia: Int) : UploadStatus {
        // The printed label is ImageUploading, not the class name.
        override fun toString(): String = "ImageUploading(currentProgress=$currentProgress, totalMedia=$totalMedia)"
    }
}

typealias PopUpError = UploadStatus.SectionError
typealias UploadProgress = UploadStatus.WaitingForUploads
typealias Submitting = UploadStatus.Posting
typealias Submitted = UploadStatus.Posted
typealias SectionFocus = FieldNotValid

/** Pop-up kind: the post or update request failed. */
data object SubmitFailed : UploadResult

/*
 * The names the page frame (PostReviewScreenContent) and its section-error effect (CategoryStatusLambda) give the
 * states above. The frame's third pop-up kind, IdleState (a plain error dialog), is one that nothing in the tree
 * produces.
 */
typealias ReviewListKeys = UploadStatus
typealias ReviewFormState = UploadStatus.Idle
typealias SubmitState = UploadStatus.Posted
typealias DiscardState = UploadStatus.ConfirmingExit
typealias UploadProgressState = UploadStatus.Posting
typealias PostingState = UploadStatus.SectionError
typealias ErrorState = UploadStatus.WaitingForUploads
typealias OverlayState = UploadStatus.Failed
typealias FailedState = SubmitFailed
typealias OtherState = FieldNotValid

/** Pop-up kind named by the page frame (a plain error dialog); nothing in the tree produces it. */
data object IdleState : UploadResult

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
