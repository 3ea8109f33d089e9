/*
 * Suspending sequence that publishes the current toggle state, resets sorting to STANDARD, saves
 * the chosen search type, dates and guests, then calls onComplete.
 */
package app.search.filter

import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.utils.SortOrder
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType

class SearchAndNavigateCoroutine(
    private val viewModel: SearchViewModel,
    private val searchType: SearchType,
    private val checkInDate: LocalDate,
    private val checkOutDate: LocalDate,
    private val guests: Guests,
    private val onComplete: AfterSavedCallback,
) {
    /**
     * The steps run strictly in order, so onComplete runs only after the save returns, and an
     * exception in any step skips every step after it.
     */
    suspend operator fun invoke() {
        // 1. Publish the current toggle state
        viewModel.settingsRepository.localSource.toggleState.value = viewModel.uiState.isToggled
        // 2. Set sort order to standard
        viewModel.setSortOrderUseCase.execute(SortOrder.STANDARD, false)
        // 3. Save new search
        viewModel.saveNewSearchUseCase.execute(searchType, checkInDate, checkOutDate, guests)
        // 4. Notify completion
        onComplete()
    }
}
