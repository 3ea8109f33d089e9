/*
 * Turns a PaginationState of the provider list into one screen state and emits it to a flow
 * collector. Initial and Loading become ProviderListLoading. A Busy server error becomes
 * ProviderListBusy. Any other Loaded result, with or without an error, becomes
 * ProviderListContent, built from the view model's advertised providers plus the loaded page, with
 * the error carried along.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.utils.pagination.PaginationState
import jp.co.valvilio.travel.andro.provider.data.Provider
import jp.co.valvilio.travel.andro.search.data.FullSearch
import jp.co.valvilio.travel.andro.search.data.isDated
import kotlinx.coroutines.flow.FlowCollector
import model.ProviderItem

/**
 * Maps the pagination state of the provider list to the screen state and emits it.
 */
internal class PaginationStateMapper2(
    private val viewModel: HotelListViewModel,
    private val search: FullSearch,
) {
    suspend fun map(
        collector: FlowCollector<Any?>,
        state: PaginationState<*>,
    ) {
        // The when is exhaustive over the state kinds and the listed error types, so one result is
        // always built and exactly one emit follows.
        val result = when (state) {
            PaginationState.Initial, PaginationState.Loading -> ProviderListLoading
            is PaginationState.Loaded<*> -> {
                when (state.error) {
                    is TravelError.Network.ServerResponseError.Busy -> ProviderListBusy(state.error)
                    is TravelError.Network.ServerResponseError.General,
                    is TravelError.Network.ClientRequestError,
                    is TravelError.Network.RedirectResponseError,
                    is TravelError.Other,
                    null -> {
                        // The loaded page is made into a set first, so items repeated within the
                        // page collapse before being added to providerAdvertised.
                        val advertised = viewModel.providerAdvertised + state.data.toSet()
                        // Every element must be a Provider or the cast throws; each one is wrapped
                        // with the fixed arguments false, null, false, and toSet drops equal
                        // items.
                        val hotels = advertised
                            .map { ProviderItem(it as Provider, false, null, false) }.toSet()
                        ProviderListContent(
                            hotels = hotels,
                            isShowSearchByLocation = search.search.isDated(),
                            error = state.error,
                        )
                    }
                }
            }
        }

        collector.emit(result)
    }
}
