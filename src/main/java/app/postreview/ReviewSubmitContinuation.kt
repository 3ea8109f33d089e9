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
        val h = this@ReviewSubmitContinuation.viewModel

        // Checks below run in section order and stop at the first failure, so each attempt reports
        // only one section.
        val d1: PostReviewState = h.uiState.first()

        // Only the loaded form supplies data; every other state leaves provider, reservation,
        // anonymity and review id unset.
        val e: ReviewFormResponse? = when (val k = h.reviewForm.firstOrNull()) {
            UploadAction.Idle -> null

            is UploadLoadedState -> k.data

            is UploadErrorState -> null

            null -> null
        }

        val m: PostReviewMediaUploadState = h.mediaUploads.first()

        val (c1: Int, c2: Int, v1: Boolean) = h.summarizeUploads(m)

        // Uploads still running or failed
        if (c1 != c2) {
            // When v1 is set, the media section is reported invalid; otherwise progress c1 of c2
            // is shown.
            if (v1) {
                h.submitState.value = PopUpError(null, FieldNotValid(ReviewSection.MediaUploadSection))
            } else {
                h.submitState.value = UploadProgress(c1, c2)
            }
            return
        }

        val scores = d1.categoryScore
        val travelInfo = d1.travelInfo

        // Missing overall or required category score, or no purpose / companion selected
        val ratingIncomplete =
            (scores.isNotEmpty() &&
                (d1.overallScore <= 0 || scores.any { it.isEnabled && it.isRequired && it.score == 0 })) ||
                travelInfo[ReviewItemCategory.PURPOSE]?.any { it.isSelected } != true ||
                travelInfo[ReviewItemCategory.COMPANION]?.any { it.isSelected } != true
        if (ratingIncomplete) {
            h.submitState.value = PopUpError(null, FieldNotValid(ReviewSection.RatingSection))
            return
        }

        val c = d1.commentSectionState
        if (c.hasTitleError || c.hasCommentError) {
            h.submitState.value = PopUpError(null, FieldNotValid(ReviewSection.TitleCommentSection))
            return
        }

        val nickname = d1.profileState?.nickname
        if (nickname == null || nickname.isBlank()) {
            h.submitState.value = PopUpError(null, FieldNotValid(ReviewSection.ProfileSection))
            return
        }

        // Selected answers whose text exceeds the allowed length
        val hasOverflow = travelInfo.any { entry ->
            entry.value.any { item ->
                item.isSelected && item.travelInfo.value?.let { checkOverflow(wordLength(it), 20) } ?: false
            }
        }
        if (hasOverflow) {
            h.submitState.value = PopUpError(null, FieldNotValid(ReviewSection.AdditionalInfoSection))
            return
        }

        // Blocks a repeat submit while uploading, submitting or already submitted. An earlier
        // error or progress state allows a retry.
        when (h.submitState.firstOrNull()) {
            UploadStatus.Loading, UploadStatus.ConfirmingExit, is UploadStatus.Failed -> return

            Submitting, Submitted -> return

            is UploadProgress, is PopUpError, UploadStatus.Idle, UploadStatus.Cancelled, null -> Unit

            // Submitting and Submitted are matched above (by value)
            else -> Unit
        }

        // Set before the request is built so a concurrent call stops at the guard above.
        h.submitState.value = Submitting

        val title = c.title
        val isAnonymous = e?.review?.isAnonymous ?: false

        val provider: ReviewProvider? = e?.provider

        val reservation: Reservation? = e?.reservation

        // Positions are 1-based in list order, and disabled categories keep their position but
        // send score 0. For example, with three categories and the second disabled, positions are
        // 1, 2, 3 and the second score is 0.
        val post: MutableList<PostReviewScoreRequest> = d1.categoryScore
            .mapIndexed { index, item ->
                PostReviewScoreRequest(
                    item.category,
                    index + 1,
                    if (item.isEnabled) item.score else 0
                )
            }
            .toMutableList()

        // Positions are numbered across all entries in map order, not per entry. For example, two
        // selected purpose answers and one companion answer get 1, 2, 3. The 0 set first is
        // replaced here.
        val questions: MutableList<PostReviewQuestionRequest> = d1.travelInfo
            .entries
            .flatMap { entry: Map.Entry<ReviewItemCategory, List<TravelInfoWithSelection>> ->
                entry.value
                    .filter { it.isSelected }
                    .map {
                        // Missing text is sent as an empty string.
                        PostReviewQuestionRequest(
                            it.travelInfo.category,
                            it.travelInfo.code,
                            0,
                            it.travelInfo.value ?: ""
                        )
                    }
            }
            .mapIndexed { i1, k3 ->
                PostReviewQuestionRequest(
                    k3.category,
                    k3.code,
                    i1 + 1,
                    k3.value
                )
            }
            .toMutableList()

        // Media order counts every item, including those without an upload response
        val media: List<MediaUploadResponse> = d1.mediaUploadState.mediaList
            .mapIndexedNotNull { index, model -> model.mediaResponse?.copy(orderId = index + 1) }

        val request = PostReviewRequest(
            title,
            c.content,
            isAnonymous,
            provider,
            reservation,
            d1.overallScore,
            post,
            questions,
            media
        )

        // Both edit entry points update the existing review; only new-post args create one.
        val result = when (h.navArgs) {
            is EditWithReviewIdArgs, is EditWithReservationIdArgs -> {
                val reviewId = e?.review?.id ?: ""

                h.updateReviewUseCase(reviewId, request)
            }
            is PostNewReviewArgs -> {
                h.postReviewUseCase(request)
            }
        }

        // On failure the error popup is shown and the completion listener is not called.
        when (result) {
            is Success -> Unit

            is Failure -> {
                h.submitState.value = PopUpError(result.error, SubmitFailed)
                return
            }
        }

        h.onAction(UpdateNotification)
        h.submitState.value = Submitted
    }
}
