package app.review.ui

import app.review.compose.ReviewSubmissionState

/** Emits [state] to the like events. */
internal suspend fun UserProfileViewModel.emitReportState(state: ReviewSubmissionState) {
    // This suspends, so it must be called from a coroutine.
    _likeEvents.emit(state)
}
