package app.review.ui2

/**
 * Suspends for as long as the emit does, so callers need a coroutine.
 */
internal suspend fun ProviderReviewViewModel.emitFilterState() {
    filterEvents.emit(ProviderReviewViewModel.FilterEvents.FilterState)
}
