/*
 * Emits FilterState into reviewFilters; it suspends, so it needs a coroutine.
 */
package app.review.ui2

internal suspend fun ProviderReviewViewModel.emitFilterState() {
    reviewFilters.emit(ProviderReviewViewModel.FilterEvents.FilterState)
}
