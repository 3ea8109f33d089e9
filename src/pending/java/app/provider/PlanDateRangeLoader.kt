package app.provider

import java.time.LocalDate

/**
 * Applies [selectedDateStart] and [selectedDateEnd] to [viewModel]'s search, then runs its refresh.
 */
suspend fun loadPlanDateRange(
    viewModel: SearchViewModel,
    selectedDateStart: LocalDate,
    selectedDateEnd: LocalDate,
) {
    // The dates must be applied before the refresh, or the refresh uses the previous range.
    viewModel.reSearchUtil.loadSearchFromMapScreen(selectedDateStart, selectedDateEnd)
    viewModel.reSearchUtil.refresh()
}
