/*
 * Builds a provider detail search from the stored check-in and check-out dates and guests and
 * hands it to the view model when invoked.
 */
package app.provider

import java.time.LocalDate
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import kotlinx.coroutines.CoroutineScope

/**
 * Runs a provider detail search for the given dates and guests.
 */
class DetailSearchLambda(
    val viewModel: RoomViewModel,
    val dateRange: Pair<LocalDate, LocalDate>,
    val guests: Guests
) {
    /**
     * The date pair is read as first = check-in and second = check-out.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.setProviderDetailSearchUseCase(
            ProviderDetailSearch(
                checkInDate = dateRange.first,
                checkOutDate = dateRange.second,
                guests = guests
            )
        )
    }
}
