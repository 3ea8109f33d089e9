package app.provider

import app.result.ApiResults
import provider.data.GetYadoNewsFilterUseCase
import app.provider.YadoNewsFilterViewModel.YadoNewsFilterState
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.flow.FlowCollector

/**
 * Callable that runs one fetch for the request's yadoId on each invocation.
 */
internal class ResultStateCollector(
    private val source: GetYadoNewsFilterUseCase,
    private val request: YadoNewsFilterViewModel
) {

    /**
     * Fetches the filter tags for the configured [YadoNewsFilterViewModel] and emits the outcome.
     *
     * Success results are wrapped in [YadoNewsFilterState.Loaded] and failures in [YadoNewsFilterState.Error].
     *
     * @param collector the collector receiving the [YadoNewsFilterState] updates.
     */
    suspend operator fun invoke(collector: FlowCollector<YadoNewsFilterState>) {
        // The when is an expression, so every call emits exactly one state: tags on success, the
        // error on failure.
        when (
            val result = source.providerApiClient.fetchYadoNewsFilter(
                yadoId = request.yadoId
            )
        ) {
            is ApiResults.Success -> {
                val response = result.value
                YadoNewsFilterState.Loaded(filters = response.tags)
            }

            is ApiResults.Failure -> YadoNewsFilterState.Error(error = result.error as TravelError)
        }.also { collector.emit(it) }
    }
}
