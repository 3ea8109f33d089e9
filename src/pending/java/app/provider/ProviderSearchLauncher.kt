/*
 * Builds a provider detail search from the date pair, with first as check-in and second as
 * check-out, adds the guests, and hands it to the view model's use case when invoked.
 */
package app.provider

import java.time.LocalDate
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import kotlin.Pair

class ProviderSearchLauncher(
    private val viewModel: HotelListViewModel,
    private val param: Pair<LocalDate, LocalDate>,
    private val guests: Guests,
) {
    suspend operator fun invoke() {
        viewModel.setProviderDetailSearchUseCase.setProviderDetailSearch(
            ProviderDetailSearch(
                checkinDate = param.first,
                checkoutDate = param.second,
                guests = guests,
            ),
        )
    }
}
