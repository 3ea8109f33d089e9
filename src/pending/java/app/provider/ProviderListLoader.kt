/*
 * Fetches one page of provider availability through the owner's use case, records tracking
 * parameters and refreshes bookmarks on the owner, then returns that page's regular providers. The
 * pagination state is written before the failure check, so a failed fetch still stores a zero
 * total and an empty id list. Every piece of state it changes lives on the owner view model.
 */
package app.provider

import app.result.ApiResults
import jp.co.valvilio.travel.andro.provider.data.Provider
import jp.co.valvilio.travel.andro.search.data.FullSearch

import kotlin.Pair

class ProviderListLoader(
    private val owner: HotelListViewModel,
) {
    suspend fun load(
        adults: Int,
        children: Int,
        search: FullSearch,
    ): ApiResults<List<Provider>> {
        val result = owner.getProviderSummariesUseCase.fetchAvailability(
            search = search,
            sortType = adults,
            filterId = children,
        )

        // In a bookmark search only regular providers are tracked; otherwise advertising providers
        // come first, so two ads and three regular providers give five id pairs with the ads at
        // positions 0 and 1.
        val (total, providerIds) = when (result) {
            is ApiResults.Success -> {
                val value = result.value
                val ids = if (owner.isBookmarkSearch) {
                    value.providers.map { it.id to it.listingAdCode }
                } else {
                    val advertising = value.advertisingProviders
                    val regular = value.providers
                    (advertising + regular).map { it.id to it.listingAdCode }
                }
                value.total to ids
            }
            is ApiResults.Failure -> 0 to emptyList<Pair<Long, String?>>()
        }

        owner.paginationState = PvTrackParams(
            adults = adults,
            children = children,
            total = total,
            providerIds = providerIds,
            searchType = search.search.type,
        )
        owner.refreshBookmarks()

        // A failure is returned unchanged, after tracking and the bookmark refresh have already
        // run.
        if (result is ApiResults.Failure) return result
        val value = (result as ApiResults.Success).value

        // The first page resets the providers collected so far
        if (adults == 0) {
            owner.loadedProviderIds.clear()
            owner.loadingKeys.clear()
            if (!owner.isBookmarkSearch) {
                // Advertising providers are seeded only on the first page of non-bookmark
                // searches, while the returned list never includes them.
                owner.loadedProviderIds.addAll(value.advertisingProviders)
            }
            owner.pendingProvider.emit(value.hometownTaxSetting)
        }
        // The total is emitted on every successful page, not only the first.
        owner.pageNumber.emit(value.total)
        return ApiResults.Success(value.providers.toList())
    }
}
