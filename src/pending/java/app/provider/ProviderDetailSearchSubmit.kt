/*
 * Runs as a coroutine block to apply a new stay search on the provider detail screen. It resets
 * both lazy loaders of the view model before storing the new search in its repository.
 */
package app.provider

import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.utils.LazyLoader
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import kotlinx.coroutines.CoroutineScope

/** Clears the [ProviderDetailViewModel] loaders, then passes the search dates and guests on as a [ProviderDetailSearch]. */
internal class ProviderDetailSearchSubmit(
    private val viewModel: ProviderDetailViewModel,
    private val searchDate: Pair<LocalDate, LocalDate>,
    private val guests: Guests,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val primaryLoader: LazyLoader = viewModel.primaryLoader
        primaryLoader.clear()
        val secondaryLoader: LazyLoader = viewModel.secondaryLoader
        secondaryLoader.clear()
        // The date pair splits into start and end dates; the scope argument is not used.
        viewModel.searchRepository.setProviderDetailSearch(ProviderDetailSearch(searchDate.first, searchDate.second, guests))
    }
}
