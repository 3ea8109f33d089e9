/*
 * Runs one re-search through the view model's saveReSearchUseCase with the stored type, dates and
 * guests, then hands the result to onSuccess.
 */
package app.provider

import app.ui.dispatch.MultiActionLambda
import java.time.LocalDate
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType

class SearchResultLoader(
    private val onSuccess: MultiActionLambda,
    private val viewModel: SearchViewModel,
    private val searchType: SearchType,
    private val checkInDate: LocalDate,
    private val checkOutDate: LocalDate,
    private val guests: Guests,
) {
    suspend fun load() {
        val result = viewModel.saveReSearchUseCase.executeSearch(
            searchType = searchType,
            checkInDate = checkInDate,
            checkOutDate = checkOutDate,
            guests = guests,
        )
        // Reached only if executeSearch returns; a thrown exception skips onSuccess and propagates
        // to the caller.
        onSuccess(result)
    }
}
