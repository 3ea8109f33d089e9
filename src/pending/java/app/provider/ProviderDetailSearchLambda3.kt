/*
 * Stores a new search built from the date range's first and second dates and the guests in the
 * view model's search repository. It then emits false on isRestricted, in that order. The scope is
 * unused.
 */
package app.provider

import java.time.LocalDate
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import kotlinx.coroutines.CoroutineScope

class ProviderDetailSearchLambda3(
    private val loader: PlanDetailViewModel,
    private val dateRange: Pair<LocalDate, LocalDate>,
    private val guests: Guests,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loader.searchRepository.updateSearch(
            ProviderDetailSearch(dateRange.first, dateRange.second, guests)
        )
        loader.isRestricted.emit(false)
    }
}
