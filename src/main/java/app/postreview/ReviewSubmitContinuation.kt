/*
 * Takes one snapshot each of the UI state, the loaded review form and the media uploads, then
 * checks sections in a fixed order: uploads, ratings, title and comment, nickname, and answer
 * length. The first failing check writes an error or progress state to submitState and returns.
 * When every check passes and no submission is already under way, it sets Submitting and builds a
 * PostReviewRequest with 1-based orders for scores, questions and media. It then calls the update
 * or post use case according to navArgs. A failure shows a SubmitFailed pop-up; a success sends
 * UpdateNotification and then sets Submitted.
 */
package app.postreview

import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import navargs.EditWithReservationIdArgs
import navargs.EditWithReviewIdArgs
import navargs.PostNewReviewArgs
import app.review.media.ReviewItemCategory
import app.review.entity.Reservation
import review.responses.ReviewProvider
import review.postreview.data.PostReviewQuestionRequest
import review.postreview.data.PostReviewRequest
import review.postreview.data.PostReviewScoreRequest
import review.postreview.data.ReviewFormResponse
import jp.co.valvilio.travel.andro.common.mediaupload.data.MediaUploadResponse
import jp.co.valvilio.travel.andro.design.foundation.component.checkOverflow
import jp.co.valvilio.travel.andro.design.foundation.component.wordLength
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

/**
 * Validates the review form and, if every section is complete, posts or updates the review.
 */
class ReviewSubmitContinuation(
    viewModel: ReviewPostViewModel
) {
    private val viewModel: ReviewPostViewModel

    init {
        this.viewModel = viewModel
    }

    suspend fun CoroutineScope.invokeSuspend() {
        val uiState: PostReviewState = viewModel.uiState.first()

        // Only a loaded form yields data; idle, error or no emission leave it null, so later
        // fields fall back to not anonymous, no provider or reservation, and an empty review id.
        val reviewForm: ReviewFormResponse? = when (val formState = viewModel.reviewForm.firstOrNull()) {
            UploadAction.Idle -> null

            is UploadLoadedState -> formState.data

            is UploadErrorState -> null

            null -> null
        }

        val mediaUploads: PostReviewMediaUploadState = viewModel.mediaUploads.first()

        val (uploaded: Int, total: Int, hasFailures: Boolean) = viewModel.summarizeUploads(mediaUploads)

        // Uploads still running or failed
        if (uploaded != total) {
            // When hasFailures is set, the media section is reported invalid; otherwise progress
            // uploaded of total is shown.
            if (hasFailures) {
                viewModel.submitState.value = PopUpError(null, FieldNotValid(ReviewSection.MediaUploadSection))
            } else {
                viewModel.submitState.value = UploadProgress(uploaded, total)
            }
            return
        }

        val scores = uiState.categoryScore
        val travelInfo = uiState.travelInfo

        // Missing overall or required category score, or no purpose / companion selected
        val ratingIncomplete =
            (scores.isNotEmpty() &&
                (uiState.overallScore <= 0 || scores.any { it.isEnabled && it.isRequired && it.score == 0 })) ||
                travelInfo[ReviewItemCategory.PURPOSE]?.any { it.isSelected } != true ||
                travelInfo[ReviewItemCategory.COMPANION]?.any { it.isSelected } != true
        // Score checks apply only when category scores exist, so an overall score of 0 with no
        // categories passes that part. A purpose or companion key that is absent, or that has
        // nothing selected, still fails.
        if (ratingIncomplete) {
            viewModel.submitState.value = PopUpError(null, FieldNotValid(ReviewSection.RatingSection))
            return
        }

        val commentSection = uiState.commentSectionState
        if (commentSection.hasTitleError || commentSection.hasCommentError) {
            viewModel.submitState.value = PopUpError(null, FieldNotValid(ReviewSection.TitleCommentSection))
            return
        }

        val nickname = uiState.profileState?.nickname
        // An empty or whitespace-only nickname counts as missing.
        if (nickname == null || nickname.isBlank()) {
            viewModel.submitState.value = PopUpError(null, FieldNotValid(ReviewSection.ProfileSection))
            return
        }

        // Selected answers whose text exceeds the allowed length
        val hasOverflow = travelInfo.any { entry ->
            entry.value.any { item ->
                item.isSelected && item.travelInfo.value?.let { checkOverflow(wordLength(it), 20) } ?: false
            }
        }
        // Only selected answers with non-null text are measured against the limit of 20, so long
        // text on an unselected answer does not block submission.
        if (hasOverflow) {
            viewModel.submitState.value = PopUpError(null, FieldNotValid(ReviewSection.AdditionalInfoSection))
            return
        }

        // This guard runs after validation and stops a second request while one is loading,
        // submitting or already submitted, and also in the exit-confirmation and failed-upload
        // states.
        when (viewModel.submitState.firstOrNull()) {
            UploadStatus.Loading, UploadStatus.ConfirmingExit, is UploadStatus.Failed -> return

            Submitting, Submitted -> return

            is UploadProgress, is PopUpError, UploadStatus.Idle, UploadStatus.Cancelled, null -> Unit

            // Submitting and Submitted are matched above (by value)
            else -> Unit
        }

        // Set before the network call so that a repeated invocation hits the guard above.
        viewModel.submitState.value = Submitting

        val title = commentSection.title
        val isAnonymous = reviewForm?.review?.isAnonymous ?: false

        val provider: ReviewProvider? = reviewForm?.provider

        val reservation: Reservation? = reviewForm?.reservation

        // Order is the 1-based list position, and disabled categories send score 0; for example,
        // [A enabled 3, B disabled 5] becomes (A,1,3),(B,2,0).
        val post: MutableList<PostReviewScoreRequest> = uiState.categoryScore
            .mapIndexed { index, item ->
                PostReviewScoreRequest(
                    item.category,
                    index + 1,
                    if (item.isEnabled) item.score else 0
                )
            }
            .toMutableList()

        // Selected answers first get placeholder order 0, then are renumbered consecutively across
        // all categories in map iteration order. For example, two purpose answers and one
        // companion answer become orders 1, 2, 3. Null answer text is sent as an empty string.
        val questions: MutableList<PostReviewQuestionRequest> = uiState.travelInfo
            .entries
            .flatMap { entry: Map.Entry<ReviewItemCategory, List<TravelInfoWithSelection>> ->
                entry.value
                    .filter { it.isSelected }
                    .map {
                        PostReviewQuestionRequest(
                            it.travelInfo.category,
                            it.travelInfo.code,
                            0,
                            it.travelInfo.value ?: ""
                        )
                    }
            }
            .mapIndexed { index, question ->
                PostReviewQuestionRequest(
                    question.category,
                    question.code,
                    index + 1,
                    question.value
                )
            }
            .toMutableList()

        // Media order counts every item, including those without an upload response
        val media: List<MediaUploadResponse> = uiState.mediaUploadState.mediaList
            .mapIndexedNotNull { index, model -> model.mediaResponse?.copy(orderId = index + 1) }

        // Media comes from the UI state's list, not the mediaUploads snapshot checked above; three
        // items with the middle one lacking a response yield orderIds 1 and 3.
        val request = PostReviewRequest(
            title,
            commentSection.content,
            isAnonymous,
            provider,
            reservation,
            uiState.overallScore,
            post,
            questions,
            media
        )

        // Both edit variants update the review using the form's review id, falling back to an
        // empty string when no form was loaded; new-review args post instead.
        val result = when (viewModel.navArgs) {
            is EditWithReviewIdArgs, is EditWithReservationIdArgs -> {
                val reviewId = reviewForm?.review?.id ?: ""

                viewModel.updateReviewUseCase(reviewId, request)
            }
            is PostNewReviewArgs -> {
                viewModel.postReviewUseCase(request)
            }
        }

        when (result) {
            is Success -> Unit

            is Failure -> {
                // On failure the error is kept for the pop-up, and the notification update and
                // Submitted state are skipped.
                viewModel.submitState.value = PopUpError(result.error, SubmitFailed)
                return
            }
        }

        // The notification update is requested before Submitted is published.
        viewModel.onAction(UpdateNotification)
        viewModel.submitState.value = Submitted
    }
}
