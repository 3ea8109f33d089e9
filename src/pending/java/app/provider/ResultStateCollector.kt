package app.provider

import app.search.HolidayDataSource
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.flow.FlowCollector

/**
 * Callable that runs one fetch for the request's yadoId on each invocation.
 */
internal class ResultStateCollector(
    private val source: HolidayDataSource,
    private val request: YadoNewsFilterViewModel
) {

    /**
     * Fetches the filter tags for the configured [YadoNewsFilterViewModel] and emits the outcome.
     *
     * Success results are wrapped in [TagsLoadedState] and failures in [ErrorState].
     *
     * @param collector the collector receiving the [UiState] updates.
     */
    suspend operator fun invoke(collector: FlowCollector<UiState>) {
        // The when is an expression, so every call emits exactly one state: tags on success, the
        // error on failure.
        when (
            val result = source.providerApiClient.fetchYadoNewsFilter(
                yadoId = request.yadoId
            )
        ) {
            is ApiResults.Success -> {
                val response = result.value
                TagsLoadedState(tags = response.tags)
            }

            is ApiResults.Failure -> ErrorState(error = result.value as TravelError)
        }.also { collector.emit(it) }
    }
}
