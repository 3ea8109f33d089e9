package app.promotion.usecase

import app.result.ApiResults
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import provider.data.Price
import provider.data.ProviderApiClient

/**
 * The lowest member price of an accommodation for a search: the cheapest priced plan with a
 * membership discount, among the rooms for the search's dates and guests. Null when no plan has
 * one or the rooms fail to load.
 */
class GetBestMemberRateUseCase(
    private val providerApiClient: ProviderApiClient,
) {
    suspend fun getProviderBestAvailablePlanMemberDetailPrice(providerId: Long, search: ProviderDetailSearch): Price? {
        val result = providerApiClient.fetchProviderRooms(
            providerId, search.checkInDate?.toString(), search.checkOutDate?.toString(),
            search.guests.nAdults, search.guests.nRooms,
        )
        return (result as? ApiResults.Success)?.value.orEmpty()
            .flatMap { room -> room.plans.orEmpty().filter { it.discountMembership ?: room.discountMembership != null } }
            .mapNotNull { it.price }
            .minByOrNull { it.total.amount }
    }
}
