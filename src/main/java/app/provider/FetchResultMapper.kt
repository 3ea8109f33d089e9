/*
 * Fetches the provider detail for the view model's hotel number through the repository's API
 * client, turns a success into a loaded state and a failure into an error state, and emits that
 * state to the collector.
 */
package app.provider

import app.provider.BasicInfoState.Loaded
import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import provider.data.GetYadoNewsFilterUseCase
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.flow.FlowCollector

class FetchResultMapper(val repository: GetYadoNewsFilterUseCase, val viewModel: ProviderDetailViewModel) {
    suspend operator fun invoke(flowCollector: FlowCollector<Any?>) {
        // Both branches build a BasicInfoState, so the when's value goes to one emit call.
        when (val result = repository.providerApiClient.fetchProviderDetail(viewModel.hotelNo)) {
            is Success -> Loaded(result.value)
            is Failure -> BasicInfoState.Error(result.error as TravelError)
        }.let { flowCollector.emit(it) }
    }
}
