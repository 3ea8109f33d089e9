package app.search.filter

import java.time.LocalDate

/**
 * Emits a date range into the view model's date range flow.
 */
internal class PairDispatchAction(
    private val viewModel: app.search.filter.SearchViewModel,
    private val dateRange: Pair<LocalDate?, LocalDate?>,
) {
    suspend operator fun invoke() {
        // emit is a suspend call, so this action must run inside a coroutine.
        viewModel.searchCondition.emit(dateRange)
    }
}
